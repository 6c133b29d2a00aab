/*
 * A source of one typed value, read through getValue, which LazyValue implements.
 */
package veltedex.backup;

public interface Provider<T> {
    T getValue();
}

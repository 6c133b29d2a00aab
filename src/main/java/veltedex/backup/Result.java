/*
 * A namespace for Getter, a call with no arguments that returns an untyped result.
 */
package veltedex.backup;

public interface Result {
    interface Getter {
        Object call();
    }
}

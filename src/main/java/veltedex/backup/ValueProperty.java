/*
 * A property whose value is read by calling the Result.Getter it returns.
 */
package veltedex.backup;

public interface ValueProperty {
    Result.Getter getGetter();
}

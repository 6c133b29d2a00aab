/*
 * An unchecked exception with no message; AbstractProviderTest expects it from a self-targeting
 * getProvider.
 */
package veltedex.backup;

public class UnsupportedException extends RuntimeException {
    public UnsupportedException() {
    }
}

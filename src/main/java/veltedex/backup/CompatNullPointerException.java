/*
 * A NullPointerException subtype with no message, which ErrorsTest expects from Errors.throwEmpty.
 */
package veltedex.backup;

public class CompatNullPointerException extends NullPointerException {
    public CompatNullPointerException() {
    }
}

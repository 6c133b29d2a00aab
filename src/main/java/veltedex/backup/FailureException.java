/*
 * An unchecked exception that carries a message, which ErrorsTest expects from Errors.fail.
 */
package veltedex.backup;

public class FailureException extends RuntimeException {
    public FailureException(String message) {
        super(message);
    }
}

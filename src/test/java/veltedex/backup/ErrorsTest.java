/*
 * Tests Errors. fail must throw FailureException with a stack trace that starts at the caller.
 * requireNonNull must pass a non-null value and turn null into IllegalStateException.
 * throwWithCaller must name the class and method two frames up, and trimStackTrace must cut every
 * frame through the last frame of Errors itself. equalsNullSafe must compare values with nulls
 * allowed.
 */
package veltedex.backup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ErrorsTest {
    /**
     * Adds one frame between the test and throwWithCaller, as reportNullParameter does, so the
     * reported name must be the test method, not this helper.
     */
    private static void callerOfThrowWithCaller() {
        Errors.throwWithCaller("label");
    }

    @Test
    public void failAndRequireNonNullAndThrowEmpty() {
        FailureException failure = assertThrows(FailureException.class, () -> Errors.fail("name"));
        assertTrue(failure.getMessage().contains("name"));
        // Frame 0 must belong to this test class, so fail has to remove its own frames from the
        // trace.
        assertEquals(ErrorsTest.class.getName(), failure.getStackTrace()[0].getClassName());

        Errors.requireNonNull("value", "message");
        IllegalStateException state = assertThrows(IllegalStateException.class,
                () -> Errors.requireNonNull(null, "message"));
        // The given message must lead the text; whatever follows it is left open.
        assertTrue(state.getMessage().startsWith("message"));

        assertThrows(CompatNullPointerException.class, Errors::throwEmpty);
    }

    @Test
    public void throwWithCallerNamesTheCallingClassAndMethod() {
        IllegalArgumentException thrown = assertThrows(IllegalArgumentException.class,
                () -> callerOfThrowWithCaller());
        String message = thrown.getMessage();
        assertTrue(message, message.contains(ErrorsTest.class.getName()));
        assertTrue(message, message.contains("throwWithCallerNamesTheCallingClassAndMethod"));
        assertTrue(message.endsWith("label"));
    }

    @Test
    public void trimStackTraceDropsFramesUpToTheLastOfErrors() {
        StackTraceElement mine = new StackTraceElement("a.Mine", "m", null, 1);
        StackTraceElement errors = new StackTraceElement(Errors.class.getName(), "e", null, 2);
        StackTraceElement nested = new StackTraceElement(Errors.class.getName() + "$Inner", "n", null, 3);
        Exception exception = new Exception();

        // Frames: Errors, Mine, Errors, Errors$Inner, Mine. Cutting through the last frame of
        // Errors itself keeps Inner and the final Mine, so a nested class of Errors does not count
        // as Errors.
        exception.setStackTrace(new StackTraceElement[]{errors, mine, errors, nested, mine});
        assertSame(exception, Errors.trimStackTrace(exception));
        assertArrayEquals(new StackTraceElement[]{nested, mine}, exception.getStackTrace());

        // With no Errors frame present, the trace is kept whole.
        exception.setStackTrace(new StackTraceElement[]{mine});
        assertArrayEquals(new StackTraceElement[]{mine}, Errors.trimStackTrace(exception).getStackTrace());
    }

    @Test
    public void equalsNullSafe() {
        assertTrue(Errors.equalsNullSafe(null, null));
        assertFalse(Errors.equalsNullSafe(null, "a"));
        assertFalse(Errors.equalsNullSafe("a", null));
        // A distinct but equal String passes, so equality goes by equals, not identity.
        assertTrue(Errors.equalsNullSafe("a", new String("a")));
    }
}

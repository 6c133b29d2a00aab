/*
 * Helpers that build and throw exceptions whose stack traces begin at the code that called into
 * this class. The message text for fail, requireNonNull and throwWithCaller is assembled from
 * pieces of encodedStrings returned by RecoveryKt.decode. The arguments to decode are computed at
 * run time by XOR-ing constants with RecoveryKt.keyOf results. Each throwing helper passes its
 * exception through trimStackTrace before throwing it, so frames of this class are left out of the
 * reported trace.
 */
package veltedex.backup;

import java.util.Arrays;

public class Errors {
    public static int offset = -11;
    private static final short[] encodedStrings = {411, 470, 462, 456, 463, 411, 469, 468, 463, 411, 473, 478, 411,
            469, 462, 471, 471, 928, 913, 898, 913, 925, 917, 900, 917, 898, 976, 899, 896, 917, 915, 921, 918, 921,
            917, 916, 976, 913, 899, 976, 926, 927, 926, 989, 926, 901, 924, 924, 976, 921, 899, 976, 926, 901, 924,
            924, 970, 976, 925, 917, 900, 920, 927, 916, 976, 506, 3003, 2999, 3047, 3062, 3045, 3062, 3066, 3058,
            3043, 3058, 3045, 2999, 3070, 3059, 3046, 3063, 3067, 3068, 3067, 3046, 2994, 3042, 3040, 3069, 3042, 3063,
            3040, 3046, 3051, 2994, 2751, 2807, 2814, 2796, 2751, 2801, 2800, 2795, 2751, 2813, 2810, 2810, 2801, 2751,
            2806, 2801, 2806, 2795, 2806, 2814, 2803, 2806, 2789, 2810, 2811};

    // Drops every stack frame up to and including the last one that belongs to this class.
    public static <T extends Throwable> T trimStackTrace(T exception) {
        String ownClassName = Errors.class.getName();
        StackTraceElement[] elements = exception.getStackTrace();
        int total = elements.length;
        // Stays -1 when no frame belongs to this class, so the copy from start + 1 = 0 keeps the
        // full trace.
        int start = -1;
        for (int index = 0; index < total; index++) {
            // The loop has no break, so it keeps the last matching index: frames [Errors, Errors,
            // Caller] give start 1 and a trace of just [Caller].
            if (ownClassName.equals(elements[index].getClassName())) {
                start = index;
            }
        }

        exception.setStackTrace(Arrays.copyOfRange(elements, start + 1, total));
        return exception;
    }

    /**
     * Always throws FailureException, with a decoded prefix, then name, then a decoded suffix as
     * its message.
     */
    public static void fail(String name) {
        int prefixCount = 0x1a8c74 ^ RecoveryKt.keyOf("\u06d7\u06d6\u06e5");
        String prefix = RecoveryKt.decode(encodedStrings, 0x1abd60 ^ RecoveryKt.keyOf("\u06e5\u06dc\u06e5"),
                0x1ad358 ^ RecoveryKt.keyOf("\u06eb\u06d9\u06d8"), prefixCount);
        int suffixCount = 0x1a9388 ^ RecoveryKt.keyOf("\u06db\u06e8\u06e4");
        String message = prefix + name + RecoveryKt.decode(encodedStrings,
                0x1ad477 ^ RecoveryKt.keyOf("\u06eb\u06df\u06eb"),
                0x1abeea ^ RecoveryKt.keyOf("\u06e5\u06eb\u06d9"), suffixCount);
        throw trimStackTrace(new FailureException(message));
    }

    public Errors() {
    }

    /**
     * Two nulls count as equal and null against non-null is false; otherwise a's equals decides.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    /**
     * Returns quietly for a non-null value; otherwise throws IllegalStateException with a decoded
     * suffix appended to message.
     */
    public static void requireNonNull(Object value, String message) {
        if (value != null) {
            return;
        }
        int suffixCount = 0x1ac9ae ^ RecoveryKt.keyOf("\u06e8\u06d9\u06e6");
        throw trimStackTrace(new IllegalStateException(message + RecoveryKt.decode(encodedStrings,
                0x1ac202 ^ RecoveryKt.keyOf("\u06e6\u06e5\u06e1"),
                0x1ac43b ^ RecoveryKt.keyOf("\u06e7\u06d8\u06db"), suffixCount)));
    }

    public static void throwEmpty() {
        throw trimStackTrace(new CompatNullPointerException());
    }

    public static void throwWithCaller(String message) {
        // Index 3 skips the frames for getStackTrace, for this method and for its direct caller,
        // so the class and method named are one call further up.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
        String callerClass = caller.getClassName();
        String callerMethod = caller.getMethodName();
        int prefixCount = 0x1a9f5e ^ RecoveryKt.keyOf("\u06dc\u06e7\u06d9");
        String prefix = RecoveryKt.decode(encodedStrings, 0x1ad416 ^ RecoveryKt.keyOf("\u06eb\u06df\u06db"),
                0x1a8808 ^ RecoveryKt.keyOf("\u06d7\u06d9\u06da"), prefixCount);
        int separatorCount = 0x1a8ea9 ^ RecoveryKt.keyOf("\u06d9\u06d7\u06db");
        String separator = RecoveryKt.decode(encodedStrings, 0x1ac4ca ^ RecoveryKt.keyOf("\u06e7\u06db\u06df"),
                0x1a8cc1 ^ RecoveryKt.keyOf("\u06d8\u06df\u06e7"), separatorCount);
        int labelCount = 0x1aa27d ^ RecoveryKt.keyOf("\u06e0\u06d8\u06e2");
        // The message joins, in order, a decoded prefix, the caller class, a decoded separator,
        // the caller method, a decoded label and message.
        throw trimStackTrace(new IllegalArgumentException(prefix + callerClass + separator + callerMethod
                + RecoveryKt.decode(encodedStrings, 0x1abee0 ^ RecoveryKt.keyOf("\u06e5\u06e8\u06e5"),
                0x1aba9a ^ RecoveryKt.keyOf("\u06e4\u06e6\u06d8"), labelCount) + message));
    }

    public static int sentinelValue() {
        return 94;
    }
}

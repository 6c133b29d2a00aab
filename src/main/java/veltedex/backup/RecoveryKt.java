package veltedex.backup;

/**
 * Stand-in: the project's hidden strings and numbers are not recovered here. Each member returns
 * at once for any argument, without reading the table, so callers go on with "" or 0.
 */
public final class RecoveryKt {
    private RecoveryKt() {
    }

    public static int decodeInt(String key) {
        return 0;
    }

    public static String decodeString(short[] table, int start, int length, int mask) {
        return "";
    }

    public static int keyOf(String key) {
        return 0;
    }

    public static String decode(short[] table, int start, int length, int mask) {
        return "";
    }
}

/*
 * Describes one preference: its key, its default value and the preferences file it lives in, plus
 * a SharedPreferencesProvider bound to this key that opens that file.
 */
package veltedex.backup;

public final class PreferenceKey<T> {
    public static boolean flag = false;
    private static final short[] encodedStrings = {2281, 2257, 2262, 2271, 2241, 2265, 2262, 2298, 2265, 2267, 2259,
            2253, 2248, 597, 576, 582};

    public final String key;

    public final T defaultValue;

    public final String fileName;

    public final Provider lazyPrefs;

    public PreferenceKey(String key, Object defaultValue, String fileName, int defaultsMask) {
        String resolvedFileName;
        // Bit 4 of defaultsMask discards the fileName argument and uses the built-in default name.
        if ((defaultsMask & 4) != 0) {
            int nameCount = 0x1acd4f ^ RecoveryKt.keyOf("\u06e7\u06e7\u06d7");
            resolvedFileName = RecoveryKt.decode(encodedStrings, 0x1aaed8 ^ RecoveryKt.keyOf("\u06e1\u06e2\u06d9"),
                    0x1a98b8 ^ RecoveryKt.keyOf("\u06db\u06e5\u06df"), nameCount);
        } else {
            resolvedFileName = fileName;
        }
        // Catches both a null fileName argument and a null decoded default name; throwWithCaller
        // always throws, so no key is ever built without a file name.
        if (resolvedFileName == null) {
            int nameCount = 0x1abfff ^ RecoveryKt.keyOf("\u06e5\u06e2\u06db");
            Errors.throwWithCaller(RecoveryKt.decode(encodedStrings,
                    0x1aa68d ^ RecoveryKt.keyOf("\u06df\u06db\u06dc"),
                    0x1aa7d8 ^ RecoveryKt.keyOf("\u06df\u06e6\u06e2"), nameCount));
            throw null;
        }
        this.key = key;
        // The cast is unchecked, so a default of the wrong type is not caught here, only later
        // where it is used as T.
        this.defaultValue = (T) defaultValue;
        this.fileName = resolvedFileName;
        // Assigned last, after fileName, so the provider that is handed this object always sees
        // the resolved file name.
        this.lazyPrefs = new LazyValue<>(new SharedPreferencesProvider(this), null, 2);
    }

    public static int sentinelValue() {
        return 35;
    }
}

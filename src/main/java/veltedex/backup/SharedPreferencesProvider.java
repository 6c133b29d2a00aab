/*
 * Supplies the SharedPreferences file named by a PreferenceKey, opening it from
 * BackupUtils.fallbackContext in private mode on each get call.
 */
package veltedex.backup;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider extends Base implements Supplier<SharedPreferences> {
    private static final short[] encodedNames = {2303, 2281, 2252, 2272, 2273, 2299, 2282, 2295, 2299};
    public final PreferenceKey entry;

    @Override
    public Object get() {
        Context context = BackupUtils.fallbackContext;
        // Without a context nothing can be opened: Errors.fail always throws, so the throw that
        // follows it is never reached.
        if (context != null) {
            return context.getSharedPreferences(entry.fileName, Context.MODE_PRIVATE);
        }
        int nameCount = 0x1a9b4c ^ RecoveryKt.keyOf("\u06da\u06db\u06e4");
        Errors.fail(RecoveryKt.decode(encodedNames, 0x1aaee4 ^ RecoveryKt.keyOf("\u06e1\u06e2\u06e5"),
                0x1a86c9 ^ RecoveryKt.keyOf("\u06d6\u06ec\u06d6"), nameCount));
        throw null;
    }

    public SharedPreferencesProvider(PreferenceKey entry) {
        super(0);
        this.entry = entry;
    }
}

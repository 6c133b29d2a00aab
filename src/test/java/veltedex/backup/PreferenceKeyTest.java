/*
 * Tests PreferenceKey under Robolectric. lazyPrefs must open the named SharedPreferences file
 * once, through BackupUtils.fallbackContext. A null file name is accepted only with bit 4 set in
 * the last argument, and fetching with no context must fail.
 */
package veltedex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceKeyTest {
    @After
    public void clearContext() {
        // fallbackContext is static, so it is cleared after each test to keep one test's context
        // from reaching the next.
        BackupUtils.fallbackContext = null;
    }

    @Test
    public void lazyPrefsOpensTheNamedFileOnce() {
        Context context = RuntimeEnvironment.getApplication();
        BackupUtils.fallbackContext = context;
        PreferenceKey<Integer> key = new PreferenceKey<>("count", 1, "backup_prefs", 0);

        SharedPreferences prefs = (SharedPreferences) key.lazyPrefs.getValue();
        // The value is written through the fetched object and read back through the context, which
        // shows that both reach the same named file.
        prefs.edit().putInt(key.key, 5).commit();

        assertEquals(5, context.getSharedPreferences("backup_prefs", Context.MODE_PRIVATE).getInt("count", 0));
        // The second fetch must return the same object, since the lazy value is created once.
        assertSame(prefs, key.lazyPrefs.getValue());
    }

    @Test
    public void fileNameRulesAndMissingContext() {
        assertThrows(IllegalArgumentException.class, () -> new PreferenceKey<>("count", 1, null, 0));
        // With bit 4 set, the null name is replaced, so fileName is not null.
        assertNotNull(new PreferenceKey<>("count", 1, null, 4).fileName);

        PreferenceKey<Integer> key = new PreferenceKey<>("count", 1, "backup_prefs", 0);
        // fallbackContext is null here, so construction succeeds and only the fetch fails with
        // FailureException.
        assertThrows(FailureException.class, () -> key.lazyPrefs.getValue());
    }
}

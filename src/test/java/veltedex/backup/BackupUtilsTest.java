/*
 * Tests BackupUtils. unzipTo must extract a ZIP stream into a folder, create the folder when it is
 * absent, overwrite existing files, and refuse entries whose paths lead outside it. boxedClassOf
 * must unwrap a TypeToken, and null arguments must raise IllegalArgumentException naming the
 * method. The remaining tests trace small string, size, capacity and modulo helpers. Archives are
 * built in memory by zip and checked with read.
 */
package veltedex.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BackupUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds an archive from alternating entry names and UTF-8 texts, so the argument count must
     * be even; a name ending in "/" marks a directory entry.
     */
    private static ZipInputStream zip(String... namesAndTexts) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        // The stream is read back only after the try block closes the writer, which finishes the
        // archive.
        return new ZipInputStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void unzipToExtractsEveryEntry() throws IOException {
        File dest = new File(tmp.getRoot(), "out");
        dest.mkdirs();
        // The existing file is longer than the new text, so extraction must replace the file whole
        // rather than overwrite just its first bytes.
        Files.write(new File(dest, "old.txt").toPath(), "previous, longer content".getBytes(StandardCharsets.UTF_8));

        // "b/c/two.txt" has no directory entries of its own, so its parent folders must be created
        // from the file path alone.
        BackupUtils.unzipTo(zip("a/", "", "a/one.txt", "first", "b/c/two.txt", "second", "old.txt", "new"),
                dest.getPath());

        assertEquals("first", read(new File(dest, "a/one.txt")));
        assertEquals("second", read(new File(dest, "b/c/two.txt")));
        assertEquals("new", read(new File(dest, "old.txt")));
    }

    @Test
    public void unzipToMakesAnAbsentDestination() throws IOException {
        File dest = new File(tmp.getRoot(), "new/dir");
        // Neither "new" nor "dir" exists yet, so unzipTo must create the whole chain of folders.
        BackupUtils.unzipTo(zip("f.txt", "x"), dest.getPath());
        assertEquals("x", read(new File(dest, "f.txt")));
    }

    @Test
    public void unzipToRefusesEntriesOutsideTheFolderAndAFileAsDestination() throws IOException {
        File dest = new File(tmp.getRoot(), "out");
        assertThrows(IOException.class, () -> BackupUtils.unzipTo(zip("../x", "escaped"), dest.getPath()));
        // The escaped file must not exist afterwards, so the check has to run before anything is
        // written.
        assertFalse(new File(tmp.getRoot(), "x").exists());
        // This path resolves to a sibling folder "out2", whose path text begins with the
        // destination's, so the check must compare whole path components, not string prefixes.
        assertThrows(IOException.class, () -> BackupUtils.unzipTo(zip("../out2/y", "escaped"), dest.getPath()));
        assertFalse(new File(tmp.getRoot(), "out2").exists());

        File file = tmp.newFile("plain");
        // A regular file used as the destination fails with an unchecked exception rather than an
        // IOException.
        assertThrows(RuntimeException.class, () -> BackupUtils.unzipTo(zip("f.txt", "x"), file.getPath()));
    }

    @Test
    public void boxedClassOfGivesANonPrimitiveClassBack() {
        assertSame(String.class, BackupUtils.boxedClassOf(new TypeToken<>(String.class)));
    }

    @Test
    public void nullArgumentsNameTheMethodThatGotThem() {
        IllegalArgumentException boxed = assertThrows(IllegalArgumentException.class,
                () -> BackupUtils.boxedClassOf(null));
        // The expected text joins the class name and the method name directly, with no separator
        // between them.
        assertTrue(boxed.getMessage(), boxed.getMessage().contains(BackupUtils.class.getName() + "boxedClassOf"));

        IllegalArgumentException region = assertThrows(IllegalArgumentException.class,
                () -> BackupUtils.regionMatchesAt("a", 0, null, 0, 1, false));
        assertTrue(region.getMessage().contains("regionMatchesAt"));
        // A null in either string argument is also rejected.
        assertThrows(IllegalArgumentException.class, () -> BackupUtils.regionMatchesAt(null, 0, "a", 0, 1, false));
    }

    @Test
    public void smallHelpers() {
        // Compares "Hello", taken from offset 1 of "xHello", with "HELLO" over 5 chars; it matches
        // only when case is ignored.
        assertTrue(BackupUtils.regionMatchesAt("xHello", 1, "HELLO", 0, 5, true));
        assertFalse(BackupUtils.regionMatchesAt("xHello", 1, "HELLO", 0, 5, false));
        // Offset 2 leaves only one char of "abc", too few for a length of 3, so the result is
        // false rather than an exception.
        assertFalse(BackupUtils.regionMatchesAt("abc", 2, "abc", 0, 3, true));

        assertTrue(BackupUtils.charsEqual('q', 'Q', true));
        assertFalse(BackupUtils.charsEqual('q', 'Q', false));
        // Dotless i matches I only through the upper-case mapping.
        assertTrue(BackupUtils.charsEqual('\u0131', 'i', true));

        // A Collection reports its own size, but a bare Iterable lambda has none, so the default 7
        // comes back.
        assertEquals(3, BackupUtils.sizeOrDefault(Arrays.asList(1, 2, 3), 7));
        assertEquals(7, BackupUtils.sizeOrDefault(() -> Arrays.asList(1, 2, 3).iterator(), 7));

        // Both 12 → 17 and 2 → 3 fit n + n/3 + 1 (12+4+1, 2+0+1); 1 << 30 is capped at
        // Integer.MAX_VALUE, and a negative count comes back unchanged.
        assertEquals(17, BackupUtils.hashCapacityFor(12));
        assertEquals(3, BackupUtils.hashCapacityFor(2));
        assertEquals(Integer.MAX_VALUE, BackupUtils.hashCapacityFor(1 << 30));
        assertEquals(-4, BackupUtils.hashCapacityFor(-4));

        // The result takes the sign of the divisor: -7 = -3·3 + 2 gives 2, 7 = (-3)(-3) - 2 gives
        // -2, and -7 = 2·(-3) - 1 gives -1.
        assertEquals(2, BackupUtils.floorMod(-7, 3));
        assertEquals(0, BackupUtils.floorMod(-6, 3));
        assertEquals(-2, BackupUtils.floorMod(7, -3));
        assertEquals(-1, BackupUtils.floorMod(-7, -3));
        assertThrows(ArithmeticException.class, () -> BackupUtils.floorMod(1, 0));
    }
}

/*
 * Helpers for the backup code: mapping a primitive class to its wrapper, null-checked string
 * region and char comparison, extracting a ZipInputStream into a directory, and small numeric
 * helpers for hash capacity and floor modulo. The methods are static and do not call one another,
 * except that unzipTo resolves every entry name through entryFile before anything is created or
 * written. Shared state is limited to lookupTable, which feeds every RecoveryKt.decodeString call
 * here, and three public static fields.
 */
package veltedex.backup;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Utility functions for backups: file operations, type checking, etc.
 */
public final class BackupUtils {

    /**
     * Passed as the first argument to every RecoveryKt.decodeString call in this class. Each call
     * also takes two ints and a mask, each formed by XOR-ing a constant with a
     * RecoveryKt.decodeInt result.
     */
    private static final short[] lookupTable = new short[]{
            (short) 2895, (short) 2900, (short) 2899, (short) 2894, (short) 2888, (short) 3146, (short) 3136, (short) 3139, (short) 3149, (short) 3160,
            (short) 3113, (short) 3108, (short) 3108, (short) 3111, (short) 3118, (short) 3114, (short) 3109, (short) 416, (short) 441, (short) 447,
            (short) 434, (short) 756, (short) 759, (short) 758, (short) 767, (short) 1019, (short) 1008, (short) 1017, (short) 1002, (short) 3046,
            (short) 3069, (short) 3056, (short) 3041, (short) 2547, (short) 2548, (short) 2542, (short) 1569, (short) 1578, (short) 1584, (short) 1575,
            (short) 1577, (short) 1568, (short) 2886, (short) 2838, (short) 2826, (short) 2827, (short) 2833, (short) 2886, (short) 2824, (short) 2819,
            (short) 2836, (short) 2819, (short) 2861, (short) 2816, (short) 2824, (short) 2823, (short) 2817, (short) 2838, (short) 2870, (short) 2843,
            (short) 2834, (short) 2823, (short) 1729, (short) 1754, (short) 1734, (short) 1739, (short) 1756, (short) 2139, (short) 2059, (short) 2071,
            (short) 2070, (short) 2060, (short) 2139, (short) 2061, (short) 2074, (short) 2072, (short) 2070, (short) 2064, (short) 2065, (short) 2098,
            (short) 2078, (short) 2059, (short) 2076, (short) 2071, (short) 2074, (short) 2060, (short) 21613, (short) 22668, (short) 25585, (short) 18560,
            (short) 24399, (short) 24391, (short) -29869, (short) -28809, (short) 23836, (short) 19605, (short) -32155, (short) 25783, (short) 26399, (short) 19566,
    };
    /**
     * Public, non-final static fields: any code in the process can assign them, and no
     * synchronization guards them.
     */
    public static Context applicationContext;
    public static boolean ready = false;
    public static Context fallbackContext;

    /**
     * Returns the wrapper class for a primitive TypeToken and returns any non-primitive class
     * unchanged. A null token goes to NullChecks.reportNullParameter, and the method then ends
     * with a throw instead of returning.
     */
    public static final <T> Class<T> boxedClassOf(TypeToken<T> c) {
        if (c == null) {
            int mask = 1759472 ^ RecoveryKt.decodeInt("\u06eb\u06db\u06e2");
            NullChecks.reportNullParameter(RecoveryKt.decodeString(lookupTable, 1741248 ^ RecoveryKt.decodeInt("\u06d9\u06eb\u06dc"), 1758418 ^ RecoveryKt.decodeInt("\u06eb\u06e5\u06e0"), mask));
            throw null;
        }

        Class clz = c.getJavaClass();
        if (!clz.isPrimitive()) {
            return clz;
        }

        // The switch on name.hashCode() only narrows the candidates. Each case then confirms the
        // match with equals against a decoded string before returning a wrapper class. A colliding
        // hash that fails equals breaks out to the final return.
        String name = clz.getName();
        switch (name.hashCode()) {
            case -1325958191: {
                int mask = 1753958 ^ RecoveryKt.decodeInt("\u06e7\u06e0\u06dc");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1759482 ^ RecoveryKt.decodeInt("\u06ec\u06e8\u06da"), 1742605 ^ RecoveryKt.decodeInt("\u06db\u06d7\u06e7"), mask))) {
                    return (Class) Double.class;
                }
                break;
            }
            case 104431: {
                int mask = 1737188 ^ RecoveryKt.decodeInt("\u06d7\u06db\u06e2");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1752568 ^ RecoveryKt.decodeInt("\u06e5\u06e2\u06d6"), 1753442 ^ RecoveryKt.decodeInt("\u06e6\u06e0\u06db"), mask))) {
                    return (Class) Integer.class;
                }
                break;
            }
            case 3039496: {
                int mask = 1753532 ^ RecoveryKt.decodeInt("\u06e8\u06eb\u06db");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1751890 ^ RecoveryKt.decodeInt("\u06e4\u06ec\u06d7"), 1739790 ^ RecoveryKt.decodeInt("\u06d8\u06d9\u06eb"), mask))) {
                    return (Class) Byte.class;
                }
                break;
            }
            case 3052374: {
                int mask = 1754109 ^ RecoveryKt.decodeInt("\u06e6\u06d8\u06d7");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1741773 ^ RecoveryKt.decodeInt("\u06da\u06dc\u06d6"), 1752864 ^ RecoveryKt.decodeInt("\u06e5\u06ec\u06eb"), mask))) {
                    return (Class) Character.class;
                }
                break;
            }
            case 3327612: {
                int mask = 1749636 ^ RecoveryKt.decodeInt("\u06e1\u06ec\u06e7");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1740994 ^ RecoveryKt.decodeInt("\u06d9\u06e2\u06e0"), 1759286 ^ RecoveryKt.decodeInt("\u06ec\u06e2\u06e8"), mask))) {
                    return (Class) Long.class;
                }
                break;
            }
            case 3625364: {
                int mask = 1752370 ^ RecoveryKt.decodeInt("\u06e5\u06da\u06d9");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1743989 ^ RecoveryKt.decodeInt("\u06dc\u06e4\u06ec"), 1742153 ^ RecoveryKt.decodeInt("\u06da\u06e8\u06db"), mask))) {
                    return (Class) Void.class;
                }
                break;
            }
            case 64711720: {
                int mask = 1739007 ^ RecoveryKt.decodeInt("\u06d6\u06db\u06d9");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1740019 ^ RecoveryKt.decodeInt("\u06d8\u06e1\u06e2"), 1741645 ^ RecoveryKt.decodeInt("\u06da\u06d7\u06e7"), mask))) {
                    return (Class) Boolean.class;
                }
                break;
            }
            case 97526364: {
                int mask = 1749678 ^ RecoveryKt.decodeInt("\u06e5\u06e7\u06e4");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1752473 ^ RecoveryKt.decodeInt("\u06e5\u06e0\u06d7"), 1755556 ^ RecoveryKt.decodeInt("\u06e8\u06e6\u06df"), mask))) {
                    return (Class) Float.class;
                }
                break;
            }
            case 109413500: {
                int mask = 1753967 ^ RecoveryKt.decodeInt("\u06e8\u06db\u06e6");
                if (name.equals(RecoveryKt.decodeString(lookupTable, 1746497 ^ RecoveryKt.decodeInt("\u06df\u06d9\u06db"), 1737878 ^ RecoveryKt.decodeInt("\u06d6\u06da\u06d7"), mask))) {
                    return (Class) Short.class;
                }
                break;
            }
            default:
                break;
        }

        // Reached by a primitive whose name matched no case, or failed its case's equals check.
        // The primitive class itself is returned, so callers can get a primitive class back.
        return clz;
    }

    /**
     * Null-checks both strings the same way boxedClassOf checks its token, then delegates to
     * String.regionMatches. As with that method, an out-of-range offset or length gives false
     * rather than an exception.
     */
    public static final boolean regionMatchesAt(String text, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        if (text == null) {
            int mask = 1751721 ^ RecoveryKt.decodeInt("\u06e2\u06e4\u06d8");
            NullChecks.reportNullParameter(RecoveryKt.decodeString(lookupTable, 1748786 ^ RecoveryKt.decodeInt("\u06e1\u06e7\u06d7"), 1740363 ^ RecoveryKt.decodeInt("\u06d8\u06ec\u06ec"), mask));
            throw null;
        }
        if (other == null) {
            int mask = 1742185 ^ RecoveryKt.decodeInt("\u06da\u06db\u06e8");
            NullChecks.reportNullParameter(RecoveryKt.decodeString(lookupTable, 1744112 ^ RecoveryKt.decodeInt("\u06dc\u06e8\u06da"), 1740214 ^ RecoveryKt.decodeInt("\u06d8\u06e7\u06e2"), mask));
            throw null;
        }
        // Only the five-argument overload honours ignoreCase. The case-sensitive branch uses the
        // four-argument form, which compares exactly.
        return ignoreCase ? text.regionMatches(ignoreCase, thisOffset, other, otherOffset, length) : text.regionMatches(thisOffset, other, otherOffset, length);
    }

    /**
     * Extracts every entry of an already-positioned ZipInputStream under destPath, creating
     * directories as needed and overwriting existing files. The caller owns zipStream, and this
     * method does not close it.
     */
    public static final void unzipTo(ZipInputStream zipStream, String destPath) throws IOException {
        File dir = new File(destPath);
        // A destination that exists as a regular file cannot hold entries, so extraction stops
        // before reading the stream. A missing directory is created, and a failed mkdirs also
        // stops with a RuntimeException.
        if (dir.isFile()) {
            int mask = 1742930 ^ RecoveryKt.decodeInt("\u06dc\u06d7\u06e5");
            String message = RecoveryKt.decodeString(lookupTable, 1747855 ^ RecoveryKt.decodeInt("\u06e0\u06e8\u06da"), 1747470 ^ RecoveryKt.decodeInt("\u06e0\u06d9\u06e2"), mask);
            throw new RuntimeException(message);
        } else {
            if (!dir.exists()) {
                boolean created = dir.mkdirs();
                if (!created) {
                    int mask = 1741446 ^ RecoveryKt.decodeInt("\u06da\u06e5\u06db");
                    String message = RecoveryKt.decodeString(lookupTable, 1748923 ^ RecoveryKt.decodeInt("\u06e1\u06eb\u06d7"), 1738748 ^ RecoveryKt.decodeInt("\u06d7\u06d7\u06db"), mask);
                    throw new RuntimeException(message);
                }
            }

            ZipEntry entry;
            // getNextEntry moves to the next entry, and the stream then reads only that entry's
            // bytes until it returns -1. That lets the copy loop below stop at the entry boundary.
            while ((entry = zipStream.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    entryFile(dir, destPath, entry.getName()).mkdirs();
                } else {
                    // Resolved through entryFile, so a name that escapes dir throws IOException
                    // and stops the whole extraction.
                    File file = entryFile(dir, destPath, entry.getName());
                    if (!file.exists()) {
                        if (file.getParentFile().exists()) {
                            file.createNewFile();
                        } else if (file.getParentFile().mkdirs()) {
                            file.createNewFile();
                        }
                    }

                    // FileOutputStream truncates an existing file, so a re-extracted entry
                    // replaces the old contents.
                    FileOutputStream outputStream = new FileOutputStream(file);
                    try {
                        byte[] buff = new byte[8192];
                        // The buffered wrapper around zipStream is deliberately never closed.
                        // Closing it would close zipStream, and the next getNextEntry call would
                        // fail.
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(zipStream, 8192);
                        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(outputStream, 8192);
                        int count = 0;

                        while ((count = bufferedInputStream.read(buff)) != -1) {
                            bufferedOutputStream.write(buff, 0, count);
                        }

                        // Flushing is required because only outputStream is closed in the finally
                        // block. Without the flush, up to 8192 bytes held in bufferedOutputStream
                        // would be lost.
                        bufferedOutputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                }
            }

        }
    }

    /**
     * Builds destPath + "/" + entryName and accepts it only if its canonical path is dir itself or
     * lies beneath it. For example, with dir at /data/out, the entry "../x" resolves to /data/x
     * and throws.
     */
    private static File entryFile(File dir, String destPath, String entryName) throws IOException {
        File target = new File(destPath + "/" + entryName);
        String base = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/out2 from passing a plain
        // startsWith check against /data/out. The separator is not added twice when base already
        // ends with one.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = target.getCanonicalPath();
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    /**
     * Gives the exact size for a Collection without iterating. Any other Iterable yields
     * defaultValue, so the result is only a sizing hint there.
     */
    public static final <T> int sizeOrDefault(Iterable<? extends T> iterable, int defaultValue) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultValue;
    }

    /**
     * With ignoreCase set, both upper-case and lower-case forms are compared, because some
     * characters agree only after one of the two mappings.
     */
    public static final boolean charsEqual(char first, char other, boolean ignoreCase) {
        if (!ignoreCase) {
            return first == other;
        } else {
            return Character.toUpperCase(first) == Character.toUpperCase(other)
                    || Character.toLowerCase(first) == Character.toLowerCase(other);
        }
    }

    /**
     * Converts an expected element count into a capacity large enough to stay under a 0.75 load
     * factor. For example, 0 becomes 1, 2 becomes 3, 3 becomes (int)(3/0.75 + 1) = 5, and 12
     * becomes 17. Counts of 2^30 and above give Integer.MAX_VALUE, which avoids overflow in the
     * division step.
     */
    public static final int hashCapacityFor(int x) {
        if (x < 0) {
            return x;
        } else {
            if (x < 3) {
                x++;
            } else if (x < 1073741824) {
                x = (int) ((float) x / 0.75F + 1.0F);
            } else {
                x = Integer.MAX_VALUE;
            }

            return x;
        }
    }

    /**
     * Gives a result with the sign of y, unlike %, which follows x. For example, -7 % 3 = -1;
     * since -1 and 3 differ in sign the XOR is negative, so 3 is added and the result is 2.
     * Likewise 7 mod -3 gives 1 + (-3) = -2. A y of 0 throws ArithmeticException from %.
     */
    public static final int floorMod(int x, int y) {
        int mod = x % y;
        if (mod != 0 && (mod ^ y) < 0) {
            mod += y;
        }

        return mod;
    }

    /**
     * Constant false with no side effects.
     */
    public static boolean alwaysFalse() {
        return false;
    }
}

package app.nativelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Provides convenience methods for finding loadable native libraries.
 *
 */
public final class NativeLibraries implements NativeLibSource {

    /**
     * Searches the application's APKs for a native library with the specified
     * name and for any of the specified ABIs.
     *
     * @param context   Application context.
     * @param supported Supported application binary interfaces.
     * @param libName   The name of the library.
     * @param log       Logging instance.
     * @return Extracted entry if found in the APK, or null otherwise.
     */
    public static ApkEntry findNativeLibrary(Context context,
                                             String[] supported,
                                             String libName,
                                             NativeLibLogger log) {
        // The base APK path comes first, so it is searched before any split APKs.
        String[] apks = getApkPaths(context);
        ZipFile apk = null;
        // Try up to 5 times to open each APK.
        for (String path : apks) {
            // Opening is retried up to 5 times on IOException, and the first success leaves the
            // loop.
            for (int i = 0; i < 5; i++) {
                try {
                    apk = new ZipFile(new File(path), ZipFile.OPEN_READ);
                } catch (IOException e) {
                    continue;
                }
                break;
            }
            if (apk != null) {
                for (int i = 0; i < 5; i++) {
                    for (String abi : supported) {
                        // The entry path is lib/<abi>/<libName>, and File.separatorChar is '/' on
                        // Android, matching zip entry names. ABIs are tried in the given order, so
                        // the first listed match wins.
                        String path1 = "lib" + File.separatorChar + abi + File.separatorChar + libName;
                        NativeLibLogger.log("Looking for %s in APK %s...", path1, path);
                        ZipEntry entry = apk.getEntry(path1);
                        if (entry != null) {
                            // The ZipFile stays open on success, and the caller owns the returned
                            // entry and must close its file.
                            return new ApkEntry(apk, entry);
                        }
                    }
                }

                // When no ABI matches, the APK is closed and any close failure is ignored.
                try {
                    apk.close();
                } catch (IOException e) {
                }
                apk = null;
            }
        }
        // Returns null when no APK holds the library under any given ABI.
        return null;
    }

    /**
     * Returns ABIs supported by the (multiarch)APK that contain the given library.
     *
     * @return A string array for all ABIs that contain the given library.
     */
    public static String[] findAbisWithLibrary(final Context ctx, String libName) {
        // Group 1 captures a single path segment without separators, which is the ABI directory.
        // libName goes in unquoted, so a '.' in it matches any character.
        final Pattern pattern =
                Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                        + File.separatorChar + libName);
        // The set drops duplicate ABIs that appear in several APKs, and it keeps no order.
        HashSet<String> matched = new HashSet<String>();
        for (String path : getApkPaths(ctx)) {
            ZipFile apk;
            try {
                apk = new ZipFile(new File(path), ZipFile.OPEN_READ);
            } catch (IOException e) {
                // An APK that fails to open is skipped here with no retry.
                continue;
            }
            for (Enumeration<? extends ZipEntry> i=apk.entries();i.hasMoreElements();) {
                ZipEntry e = i.nextElement();
                Matcher matcher = pattern.matcher(e.getName());
                if (matcher.matches()) {
                    matched.add(matcher.group(1));
                }
            }
            closeQuietly(apk);
        }
        return matched.toArray(new String[matched.size()]);
    }

    /**
     * Returns the paths to loadable (when extracted) APKs. No validation is
     * performed as to which of the returned paths is actually a valid APK, if
     * any.
     *
     * @param context The context against which to resolve the paths. May not be
     *                {@code null}.
     * @return An array of one or more paths to APKs.
     */
    public static String[] getApkPaths(Context context) {
        android.content.pm.ApplicationInfo appInfo = context.getApplicationInfo();
        final String[] splitPaths;
        // splitSourceDirs can be null when there are no splits, and that case is treated as empty.
        if (appInfo.splitSourceDirs != null && appInfo.splitSourceDirs.length > 0){
            splitPaths = appInfo.splitSourceDirs;
        } else {
            splitPaths = new String[0];
        }
        // The result always has at least one element: sourceDir, then any split paths. For
        // example, 2 splits give a length of 3.
        final String[] result = new String[splitPaths.length + 1];
        result[0] = appInfo.sourceDir;
        System.arraycopy(splitPaths, 0, result, 1, splitPaths.length);
        return result;
    }

    /**
     * Closes any closeable open resources and suppresses any exceptions.
     *
     * @param c The closeable to close. May be {@code null}.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            }
            catch (IOException e) { }
        }
    }

    /**
     * A ZipEntry together with the APK ZipFile that holds it.
     */
    public static final class ApkEntry {
        public ZipFile file;
        public ZipEntry entry;
       public ApkEntry(ZipFile file, ZipEntry entry) {
            this.file = file;
            this.entry = entry;
       }
    } 
}

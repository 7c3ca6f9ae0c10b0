/*
 * Static front over the default SharedPreferences, shared by every caller through two static
 * fields. init stores the Context and opens the preferences; each getter and putter falls back to
 * init(context) while preferences is still null, so a Context must be set first. Writes use
 * commit, which saves on the calling thread before returning.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class SharedPrefsUtil {

  public static SharedPreferences preferences ;
  public static Context context;

  public static boolean getBoolean(final String key, final boolean defaultValue) {
    if (preferences == null)
      init(context);
    return preferences.getBoolean(key, defaultValue);
  }

  public static long getLong(final String key, final long defaultValue) {
    if (preferences == null)
      init(context);
    return preferences.getLong(key, defaultValue);
  }

  public static String getString(final String key, final String defaultValue) {
    if (preferences == null)
      init(context);
    return preferences.getString(key, defaultValue);
  }

  /**
   * Every call replaces the stored Context, but only a call made while preferences is unset opens
   * the preferences, so passing a later Context does not switch to another file.
   */
  public static void init(final Context ctx) {
    context = ctx;
    if (preferences == null) {
      preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
    }
  }

  public static void putBoolean(String key, boolean value) {
    if (preferences == null)
      init(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putBoolean(key, value);
    editor.commit();
  }

  public static void putLong(String key, long value) {
    if (preferences == null)
      init(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(key, value);
    editor.commit();
  }

  public static void putString(String key, String value) {
    if (preferences == null)
      init(context);
    SharedPreferences.Editor editor = preferences.edit();
    editor.putString(key, value);
    editor.commit();
  }
}

/*
 * Holds the default SharedPreferences in a static field. init must run before setBoolean or any
 * other reader of preferences, which is null until then.
 */
package app.common.data.store.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preference store: the default shared preferences, set up by CleanMasterApp.
 */
public final class DebugLogger {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * apply updates memory at once and writes to disk in the background.
     */
    public static void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}

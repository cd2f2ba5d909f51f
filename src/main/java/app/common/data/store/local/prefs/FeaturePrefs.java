/*
 * Reads and writes feature state in the preferences held by DebugLogger, whose init must run
 * first. Per-feature keys join a fixed prefix with the enum constant's name, so renaming a
 * ChargerAction constant loses its stored values. All writes use apply.
 */
package app.common.data.store.local.prefs;

import app.util.ChargerActions.ChargerAction;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static app.common.data.store.local.prefs.DebugLogger.preferences;

/** Feature state kept in the app's preferences: cool-downs, guides, cleaner apps, next reminder. */
public final class FeaturePrefs {
    public static final long COOL_DOWN = TimeUnit.MINUTES.toMillis(5);

    /** True when the feature has not run within the cool-down. */
    public static boolean isCoolDownOver(ChargerAction action) {
        // With no stored time, the default 0 makes a never-run feature count as cooled down. A run
        // 3 minutes ago gives 180000 ms, under the 300000 ms cool-down, so it returns false.
        return System.currentTimeMillis() - preferences.getLong("last run " + action.name(), 0) >= COOL_DOWN;
    }

    public static void saveRunTime(ChargerAction action) {
        preferences.edit().putLong("last run " + action.name(), System.currentTimeMillis()).apply();
    }

    /** True while the feature's guide has not been shown. */
    public static boolean isGuidePending(ChargerAction action) {
        return !preferences.getBoolean("guide shown " + action.name(), false);
    }

    public static void setGuideShown(ChargerAction action) {
        preferences.edit().putBoolean("guide shown " + action.name(), true).apply();
    }

    /** How many apps the notification cleaner has saved as selected. */
    public static int getCleanPackageCount() {
        return getCleanPackages().size();
    }

    public static Set<String> getCleanPackages() {
        // Copied because the set returned by getStringSet must not be modified; callers may change
        // this copy freely.
        return new HashSet<>(preferences.getStringSet("notification clean apps", new HashSet<String>()));
    }

    public static void setCleanPackages(Collection<String> packages) {
        // Stored as a new HashSet, so later changes to the caller's collection do not reach the
        // stored value.
        preferences.edit().putStringSet("notification clean apps", new HashSet<>(packages)).apply();
    }

    public static boolean isCleanerOn() {
        return preferences.getBoolean("notification cleaner on", false);
    }

    public static void setCleanerOn(boolean on) {
        preferences.edit().putBoolean("notification cleaner on", on).apply();
    }

    /** Stores the time (now + delay) at which the next reminder is due. */
    public static void setNextAlarmIn(long delay) {
        // Stores an absolute time: a delay of 3600000 ms at time T stores T + 3600000.
        preferences.edit().putLong("time next alarm", System.currentTimeMillis() + delay).apply();
    }

    public static long getNextAlarmTime() {
        // Returns 0 when no reminder time was ever stored.
        return preferences.getLong("time next alarm", 0);
    }
}

/*
 * Defines the app's feature catalogue as an enum, one entry per tool, and groups those entries
 * into fixed lists that screens show. Each entry carries an integer code plus string and drawable
 * resource ids for its title and icon. fromId turns a stored code back into its entry. The file
 * also holds a package whitelist and a small title/content pair used for permission rows.
 */
package app.util;

import com.security.mastercleanboost.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app's features.
 */
public final class ChargerActions {
    /**
     * Codes run 1 to 13 in declaration order and are unique, which fromId relies on. GAME_SPACE
     * and DEEP_CLEAN reuse the icons of GAME_BOOST and JUNK_FILES.
     */
    public enum ChargerAction {
        JUNK_FILES(1, R.string.action_junk_files, R.drawable.ic_junk_files),
        PHONE_BOOST(2, R.string.action_phone_boost, R.drawable.ic_phone_boost),
        CPU_COOLER(3, R.string.action_cpu_cooler, R.drawable.ic_cpu_cooler),
        ANTIVIRUS(4, R.string.action_antivirus, R.drawable.ic_antivirus),
        POWER_SAVING(5, R.string.action_power_saving, R.drawable.ic_power_saving),
        GAME_BOOST(6, R.string.action_game_boost, R.drawable.ic_game_boost),
        APP_LOCK(7, R.string.action_app_lock, R.drawable.ic_app_lock),
        SMART_CHARGE(8, R.string.action_smart_charge, R.drawable.ic_smart_charge),
        DUPLICATE_FILES(9, R.string.action_duplicate_files, R.drawable.ic_duplicate_files),
        APP_MANAGER(10, R.string.action_app_manager, R.drawable.ic_app_manager),
        GAME_SPACE(11, R.string.action_game_space, R.drawable.ic_game_boost),
        NOTIFICATION_CLEANER(12, R.string.action_notification_cleaner, R.drawable.ic_notification_cleaner),
        DEEP_CLEAN(13, R.string.action_deep_clean, R.drawable.ic_junk_files);

        /**
         * Stable integer key looked up by fromId. No entry uses 0, so 0 always maps to null.
         */
        public final int code;
        /**
         * title and icon are resource ids, not text or images; a Context is needed to resolve
         * them.
         */
        public final int title;
        public final int icon;

        ChargerAction(int code, int title, int icon) {
            this.code = code;
            this.title = title;
            this.icon = icon;
        }
    }

    // Features that end on the result screen, and the other tools.
    public static final List<ChargerAction> RESULT_ACTIONS = Arrays.asList(ChargerAction.JUNK_FILES, ChargerAction.PHONE_BOOST,
            ChargerAction.CPU_COOLER, ChargerAction.POWER_SAVING, ChargerAction.ANTIVIRUS, ChargerAction.NOTIFICATION_CLEANER);
    /**
     * Arrays.asList gives fixed-size lists shared by every caller: set changes the list for
     * everyone, while add or remove throws UnsupportedOperationException.
     */
    public static final List<ChargerAction> FUNCTION_ACTIONS = Arrays.asList(ChargerAction.GAME_BOOST, ChargerAction.APP_LOCK,
            ChargerAction.SMART_CHARGE, ChargerAction.DUPLICATE_FILES, ChargerAction.APP_MANAGER, ChargerAction.GAME_SPACE);
    /**
     * These groupings overlap the two above; for example JUNK_FILES is in both RESULT_ACTIONS and
     * CLEAN_BOOST. DEEP_CLEAN is in none of the four lists.
     */
    public static final List<ChargerAction> CLEAN_BOOST = Arrays.asList(ChargerAction.JUNK_FILES, ChargerAction.PHONE_BOOST,
            ChargerAction.CPU_COOLER, ChargerAction.POWER_SAVING, ChargerAction.GAME_BOOST, ChargerAction.DUPLICATE_FILES,
            ChargerAction.APP_MANAGER, ChargerAction.NOTIFICATION_CLEANER);
    public static final List<ChargerAction> SECURITY = Arrays.asList(ChargerAction.ANTIVIRUS, ChargerAction.APP_LOCK,
            ChargerAction.SMART_CHARGE);

    // Messaging and network apps: the notification cleaner's "network" group.
    public static final String[] whitelistedPackages = {"com.whatsapp", "com.facebook.orca", "com.facebook.katana",
            "org.telegram.messenger", "com.viber.voip", "com.skype.raider", "com.instagram.android", "com.twitter.android",
            "com.google.android.gm", "jp.naver.line.android", "com.snapchat.android", "com.tencent.mm", "com.zing.zalo",
            "com.google.android.apps.messaging", "com.discord"};

    /** Returns the action with that code, or null for 0 or an unknown code. */
    public static ChargerAction fromId(int code) {
        // Linear scan over values(), which builds a new array on each call. For example fromId(6)
        // returns GAME_BOOST and fromId(14) falls through to null.
        for (ChargerAction action : ChargerAction.values()) {
            if (action.code == code) {
                return action;
            }
        }
        return null;
    }

    /**
     * Mutable pair of strings; DialogAppInfor builds one per dangerous permission, taking the
     * title from AntivirusScanner.DANGEROUS and the content from the av_permission_info array at
     * the same index.
     */
    public static class PermissionItem {
        public String title;
        public String content;

        public PermissionItem(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}

/*
 * Mutable list entry for one installed app, built by the app loaders.
 */
package app.model;

import android.content.pm.ApplicationInfo;

/** One installed app in a list: its info, label, selection and, for the antivirus, its threat. */
public class AppInfoItem {
    public ApplicationInfo appInfo;
    public String label;
    public boolean selected;
    // Threat name from the antivirus scan; null when none.
    public String threat;

    /**
     * selected starts false, and threat stays null until a scan sets it.
     */
    public AppInfoItem(ApplicationInfo appInfo, String label) {
        this.appInfo = appInfo;
        this.label = label;
    }
}

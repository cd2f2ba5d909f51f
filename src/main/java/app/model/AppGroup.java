/*
 * Plain data holder for an app-manager group; count is stored apart from the apps list.
 */
package app.model;

import android.content.pm.ApplicationInfo;

import java.util.List;

/** A titled group of apps in the app manager; type 0 user apps, 1 system apps. */
public class AppGroup {
    public String title;
    public int type;
    public List<ApplicationInfo> apps;
    public int count;
}

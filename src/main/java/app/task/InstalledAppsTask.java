/*
 * userApps builds the list synchronously and can be called from any worker, as AntivirusScanner
 * does. load runs it on a new thread and posts the result to the main looper.
 */
package app.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import app.model.AppInfoItem;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/** Loads the user apps but this one off the main thread and delivers them on it. */
public final class InstalledAppsTask {
    public interface Callback {
        void onListLoaded(List<AppInfoItem> list);
    }

    /** Installed user apps other than this one. */
    public static List<AppInfoItem> userApps(Context context) {
        PackageManager pm = context.getPackageManager();
        List<AppInfoItem> list = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Keeps the apps DeviceUtils counts as user apps and drops this app's own package.
            if (DeviceUtils.isUserApp(info) && !info.packageName.equals(context.getPackageName())) {
                list.add(new AppInfoItem(info, pm.getApplicationLabel(info).toString()));
            }
        }
        return list;
    }

    public static void load(Context context, Callback callback) {
        // Bound to the main looper rather than the caller's, so load can be called from any
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<AppInfoItem> list = userApps(context);
            // The callback always runs on the main thread, after the whole list is built.
            main.post(() -> callback.onListLoaded(list));
        }).start();
    }
}

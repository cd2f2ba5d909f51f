/*
 * Thread subclass: once started, it fetches every installed application.
 */
package app.task;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

/** Loads the installed applications on its own thread and hands them to the listener there. */
public class AppScanTask extends Thread {
    public interface Listener {
        void onAppsLoaded(List<ApplicationInfo> apps);
    }

    private final PackageManager packageManager;
    private final Listener listener;

    public AppScanTask(Context context, Listener listener) {
        this.packageManager = context.getPackageManager();
        this.listener = listener;
    }

    @Override
    public void run() {
        // The listener runs on this worker thread, so it must post to the main thread before
        // touching views.
        listener.onAppsLoaded(packageManager.getInstalledApplications(0));
    }
}

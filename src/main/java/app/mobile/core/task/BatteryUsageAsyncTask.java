/*
 * On AsyncTask's background thread, asks ActivityManager to kill the background processes of each
 * package. Each failure is skipped, so one bad package does not stop the rest.
 */
package app.mobile.core.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;

import app.model.AppInfoItem;

import java.util.List;

/** Stops the background processes of the given apps; null means the recently used user apps. */
public class BatteryUsageAsyncTask extends AsyncTask<Void, Void, Void> {
    public final Context context;
    public final List<AppInfoItem> apps;

    public BatteryUsageAsyncTask(Activity activity, List<AppInfoItem> apps) {
        // Keeps the application context, so the task does not hold the activity.
        this.context = activity.getApplicationContext();
        this.apps = apps;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null list is resolved here on the background thread, since recentApps queries usage
        // stats.
        for (AppInfoItem app : apps == null ? BatteryUsageLoader.recentApps(context) : apps) {
            try {
                am.killBackgroundProcesses(app.appInfo.packageName);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}

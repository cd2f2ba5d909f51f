/*
 * Finds the user apps used in the last day from usage stats and reports them with a paced progress
 * display. recentApps does the query and is shared with BatteryUsageAsyncTask. doInBackground runs
 * it, then publishes each label with a 300 ms pause, and onPostExecute hands the full list to the
 * callback. Both callback methods run on the main thread, first once per app, then once at the
 * end.
 */
package app.mobile.core.task;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import app.model.AppInfoItem;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class BatteryUsageLoader extends AsyncTask<Void, String, List<AppInfoItem>> {
    public interface BatteryUsageCallback {
        void showAnalysisStatus(String status);

        void onBatteryUsageLoaded(List<AppInfoItem> apps);
    }

    public final Context context;
    public final BatteryUsageCallback callback;

    public BatteryUsageLoader(Context context, BatteryUsageCallback callback) {
        // Application context, so the task does not keep an activity alive.
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /** User apps other than this one that were used in the last day. */
    public static List<AppInfoItem> recentApps(Context context) {
        List<AppInfoItem> apps = new ArrayList<>();
        UsageStatsManager usm = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        PackageManager pm = context.getPackageManager();
        // The window is the 24 hours before now.
        long now = System.currentTimeMillis(), since = now - TimeUnit.DAYS.toMillis(1);
        // A null manager or a null result is treated the same as an empty list.
        List<UsageStats> stats = usm == null ? null : usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, since, now);
        Set<String> seen = new HashSet<>();
        seen.add(context.getPackageName());
        for (UsageStats s : stats == null ? new ArrayList<UsageStats>() : stats) {
            // Daily buckets can reach outside the window, so entries last used before it are
            // skipped. seen keeps only the first entry per package and, pre-seeded with this app,
            // skips it.
            if (s.getLastTimeUsed() < since || !seen.add(s.getPackageName())) {
                continue;
            }
            try {
                // A package removed since its stats were recorded throws NameNotFoundException and
                // is skipped.
                ApplicationInfo info = pm.getApplicationInfo(s.getPackageName(), 0);
                if (DeviceUtils.isUserApp(info)) {
                    apps.add(new AppInfoItem(info, String.valueOf(info.loadLabel(pm))));
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return apps;
    }

    @Override
    protected List<AppInfoItem> doInBackground(Void... voids) {
        List<AppInfoItem> apps = recentApps(context);
        // With 10 apps, the pauses add about 3 seconds before the result is delivered.
        for (AppInfoItem app : apps) {
            publishProgress(app.label);
            try {
                // Gives each label a moment on screen.
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
        }
        return apps;
    }

    @Override
    protected void onProgressUpdate(String... labels) {
        // publishProgress passes one label, so only the first element is read.
        callback.showAnalysisStatus(labels[0]);
    }

    @Override
    protected void onPostExecute(List<AppInfoItem> apps) {
        callback.onBatteryUsageLoaded(apps);
    }
}

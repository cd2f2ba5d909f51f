/*
 * Checks user apps against a bundled threat list and a set of sensitive permissions. scan runs on
 * a worker thread: it drops white-listed packages, tags each remaining app with its threat name or
 * else checks it for any DANGEROUS permission, and posts progress and the final lists to the main
 * thread. The returned flag stops the loop and every report not yet delivered. The static helpers
 * also work alone, reading the white list from the preferences held by DebugLogger.
 */
package app.mobile.core.task;

import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.os.*;
import com.security.mastercleanboost.R;
import app.common.data.store.local.prefs.DebugLogger;
import app.model.AppInfoItem;
import app.task.InstalledAppsTask;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class AntivirusScanner {
    public static final String WHITE_LIST = "white list virus";
    // Matched as "android.permission." + name; R.array.av_permission_info describes each.
    public static final String[] DANGEROUS = {"READ_SMS", "SEND_SMS", "RECEIVE_SMS", "READ_CALL_LOG", "READ_CONTACTS",
            "ACCESS_FINE_LOCATION", "CAMERA", "RECORD_AUDIO"};

    public interface ScanListener {
        void onScanProgress(String content, String virus, String dangerousCount, String progress);

        void onScanFinished(List<AppInfoItem> virusApps, List<AppInfoItem> dangerousApps);
    }

    public static Set<String> whiteList() {
        // Returns the preference store's own set, which must not be changed.
        return DebugLogger.preferences.getStringSet(WHITE_LIST, new HashSet<String>());
    }

    /** Indexes into DANGEROUS of the permissions the package requests. */
    public static List<Integer> dangerous(PackageManager pm, String pkg) {
        List<Integer> found = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions; it is null for a package that requests
            // none, hence the empty-array fallback.
            String[] requested = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> list = Arrays.asList(requested == null ? new String[0] : requested);
            for (int i = 0; i < DANGEROUS.length; i++) {
                if (list.contains("android.permission." + DANGEROUS[i])) {
                    found.add(i);
                }
            }
        } catch (Exception ignored) {
        }
        // A package that cannot be found yields an empty list.
        return found;
    }

    /** res/raw/threat_list as package name to threat name. */
    public static Map<String, String> threats(Context context) {
        // The file is read as whitespace-separated pairs, a package name then a threat name; a
        // later pair for the same package overrides an earlier one.
        Map<String, String> threats = new HashMap<>();
        Scanner in = new Scanner(context.getResources().openRawResource(R.raw.threat_list));
        while (in.hasNext()) {
            threats.put(in.next(), in.next());
        }
        in.close();
        return threats;
    }

    /** Threat name of the package, or null. */
    public static String scanPackage(Context context, String pkg) {
        // Reads the whole threat file on every call, whereas scan reads it once.
        return threats(context).get(pkg);
    }

    public static void uninstall(Context context, String pkg) {
        // Only asks the system to show its uninstall screen; the outcome is not reported back.
        context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
    }

    /** Scans off the main thread; clearing the returned flag stops the scan and its reports. */
    public static AtomicBoolean scan(Context context, ScanListener listener) {
        AtomicBoolean running = new AtomicBoolean(true);
        Handler main = new Handler(Looper.getMainLooper());
        // Each report is posted to the main looper and checked against the flag there, so clearing
        // the flag on the main thread drops reports already queued.
        Executor report = task -> main.post(() -> {
            if (running.get()) {
                task.run();
            }
        });
        new Thread(() -> {
            List<AppInfoItem> apps = new ArrayList<>(), virus = new ArrayList<>(), danger = new ArrayList<>();
            Set<String> whiteList = whiteList();
            Map<String, String> threats = threats(context);
            // Apps are gathered first, so apps.size() is known for the percentage.
            for (AppInfoItem app : InstalledAppsTask.userApps(context)) {
                if (!whiteList.contains(app.appInfo.packageName)) {
                    apps.add(app);
                }
            }
            // A cleared flag ends the loop early; the final report is still posted but is then
            // dropped by report.
            for (int i = 0; i < apps.size() && running.get(); i++) {
                AppInfoItem app = apps.get(i);
                app.threat = threats.get(app.appInfo.packageName);
                if (app.threat != null) {
                    virus.add(app);
                } else if (!dangerous(context.getPackageManager(), app.appInfo.packageName).isEmpty()) {
                    danger.add(app);
                }
                // Copied into locals so each report shows the state at this step; with 8 apps, the
                // third report gives 3 * 100 / 8 = 37.
                String count = "" + danger.size(), percent = "" + (i + 1) * 100 / apps.size();
                // The threat is null for apps flagged only by permissions or not at all.
                report.execute(() -> listener.onScanProgress(app.label, app.threat, count, percent));
            }
            // Hands over the lists themselves; the worker does not touch them after this.
            report.execute(() -> listener.onScanFinished(virus, danger));
        }).start();
        return running;
    }
}

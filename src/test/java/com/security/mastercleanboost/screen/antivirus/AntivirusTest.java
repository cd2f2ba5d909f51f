/*
 * Exercises the antivirus feature under Robolectric. Fake packages are installed through the
 * shadow package manager. The tests then either run AntivirusScanner directly or open
 * AntivirusActivity through PermissionGateActivity, and inspect its fragments, dialogs and started
 * intents. Background work is awaited with waitFor, which also drains the main looper so that
 * callbacks posted from other threads reach the UI. Two tests hold the application's AssetManager
 * monitor while starting the screen, so the scan stays blocked until the test has already backed
 * out or stopped the activity. The install and uninstall scan screens are opened directly with a
 * "package name" extra.
 */
package com.security.mastercleanboost.screen.antivirus;

import android.content.Intent;
import android.content.pm.*;
import android.os.*;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.PermissionAppAdapter;
import com.security.mastercleanboost.dialog.DialogAppInfor;
import com.security.mastercleanboost.screen.antivirus.fragment.ListAppVirusFragment;
import com.security.mastercleanboost.screen.listAppSelect.AppSelectActivity;
import app.mobile.core.task.AntivirusScanner;
import app.model.AppInfoItem;
import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions.ChargerAction;
import java.io.*;
import java.util.*;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {
    /**
     * Three package names: one the scanner is expected to flag as a virus, one requesting READ_SMS
     * that it should list as dangerous, and one it should leave in neither list.
     */
    static final String TROJAN = "com.example.trojan", SMS = "com.example.sms", SAFE = "com.example.safe";
    android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a package with the shadow package manager. The varargs become
     * requestedPermissions, which the dangerous-app check reads; with no permissions given, it is
     * an empty array rather than null.
     */
    void install(String pkg, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
     * that results posted from background threads get delivered. The final assert fails the test
     * if the condition never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idling after the click runs whatever the click posted, such as fragment transactions or
     * dialog shows, before the test looks at the result.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Kept in a field so tests can drive pause, stop, restart or recreate after startAntivirus
     * returns.
     */
    ActivityController<AntivirusActivity> controller;

    /**
     * Grants storage permission first so the gate forwards straight to the antivirus screen. The
     * intent the gate started is reused to build AntivirusActivity, so the screen gets the same
     * extras as in the real flow. It returns without waiting for the scan.
     */
    AntivirusActivity startAntivirus() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        PermissionGateActivity host = Robolectric.setupActivity(PermissionGateActivity.class);
        host.handleFeature(ChargerAction.ANTIVIRUS);
        controller = Robolectric.buildActivity(AntivirusActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        return controller.get();
    }

    AntivirusActivity openAntivirus() throws Exception {
        AntivirusActivity activity = startAntivirus();
        waitFor(() -> activity.scanFinished);
        return activity;
    }

    /**
     * Progress string from the most recent onScanProgress call. The first test expects "100" once
     * every app has been reported.
     */
    String lastProgress;

    /**
     * Runs the scanner outside any activity. Each progress callback adds one "package threat"
     * entry; a clean app's null threat concatenates as "null". The finish callback appends to the
     * caller's lists and adds a "done" marker, which is what the wait watches for.
     */
    List<String> scan(List<AppInfoItem> virus, List<AppInfoItem> dangerous) throws Exception {
        List<String> reports = new ArrayList<>();
        AntivirusScanner.scan(app, new AntivirusScanner.ScanListener() {
            public void onScanProgress(String content, String threat, String count, String progress) {
                reports.add(content + " " + threat);
                lastProgress = progress;
            }

            public void onScanFinished(List<AppInfoItem> virusApps, List<AppInfoItem> dangerousApps) {
                virus.addAll(virusApps);
                dangerous.addAll(dangerousApps);
                reports.add("done");
            }
        });
        waitFor(() -> reports.contains("done"));
        return reports;
    }

    /**
     * Measures and lays out at 1000 by 1000 pixels so the RecyclerView binds view holders. Without
     * layout, findViewHolderForAdapterPosition returns null and the itemView access throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> packages(List<AppInfoItem> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfoItem item : apps) {
            names.add(item.appInfo.packageName);
        }
        return names;
    }

    /**
     * Checks that a scan reports all three apps, ends at progress 100, and puts the trojan and the
     * SMS reader in their lists. It then white-lists the trojan in AppSelectActivity and checks
     * that a rescan no longer flags it.
     */
    @Test
    public void scanReportsEachAppAndSkipsTheWhiteList() throws Exception {
        install(TROJAN);
        install(SMS, "android.permission.READ_SMS");
        install(SAFE);
        List<AppInfoItem> virus = new ArrayList<>(), dangerous = new ArrayList<>();
        List<String> reports = scan(virus, dangerous);
        // Compared as sets, so the order in which the scanner visits packages does not matter.
        assertEquals(new HashSet<>(Arrays.asList(TROJAN + " Android.Trojan.FakeApp", SMS + " null", SAFE + " null", "done")),
                new HashSet<>(reports));
        assertEquals("100", lastProgress);
        assertEquals(Arrays.asList(TROJAN), packages(virus));
        assertEquals(Arrays.asList(SMS), packages(dangerous));

        // AppSelectActivity edits the white list. Its adapter is set asynchronously, hence the
        // wait.
        AppSelectActivity select = Robolectric.setupActivity(AppSelectActivity.class);
        RecyclerView list = select.findViewById(R.id.rcv_app);
        waitFor(() -> list.getAdapter() != null);
        // Rows are matched by the displayed name. The loop assumes exactly three rows, one per
        // installed package.
        for (int i = 0; i < 3; i++) {
            View row = row(list, i);
            if (row.<android.widget.TextView>findViewById(R.id.tv_name).getText().toString().equals(TROJAN)) {
                click(row);
            }
        }
        click(select.findViewById(R.id.id_menu_toolbar));
        // Cleared because scan only appends to these lists.
        virus.clear();
        dangerous.clear();
        // The expected size of 3 is the SMS and SAFE progress reports plus "done". The
        // white-listed trojan produces no progress report at all.
        assertEquals(3, scan(virus, dangerous).size());
        assertTrue(virus.isEmpty());
        assertEquals(Arrays.asList(SMS), packages(dangerous));
    }

    @Test
    public void virusListThenDangerousListWithInfoAndUninstall() throws Exception {
        install(TROJAN);
        install(SMS, "android.permission.READ_SMS");
        install(SAFE);
        AntivirusActivity activity = openAntivirus();
        // The virus list is tagged "virus"; tapping skip all must bring up the list tagged
        // "dangerous".
        ListAppVirusFragment virus = (ListAppVirusFragment) activity.getSupportFragmentManager().findFragmentByTag("virus");
        assertEquals(Arrays.asList(TROJAN), packages(virus.appList));
        click(virus.getView().findViewById(R.id.tv_skip_all));
        ListAppVirusFragment dangerous = (ListAppVirusFragment) activity.getSupportFragmentManager().findFragmentByTag("dangerous");
        assertEquals(Arrays.asList(SMS), packages(dangerous.appList));

        RecyclerView list = dangerous.getView().findViewById(R.id.rcv_app);
        click(row(list, 0));
        DialogAppInfor dialog = null;
        // Keeps the last DialogAppInfor among the fragments. If none was shown, dialog stays null
        // and the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof DialogAppInfor ? (DialogAppInfor) f : dialog;
        }
        RecyclerView permissions = dialog.getView().findViewById(R.id.rcv_permission);
        PermissionAppAdapter adapter = (PermissionAppAdapter) permissions.getAdapter();
        // Only READ_SMS was requested, so the adapter holds one row, titled without the
        // android.permission prefix.
        assertEquals(1, adapter.items.size());
        assertEquals("READ_SMS", adapter.items.get(0).title);
        click(dialog.getView().findViewById(R.id.tv_uninstall));
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        // The delete intent targets the package through a "package:" data URI.
        assertEquals("package:" + SMS, delete.getDataString());
    }

    /**
     * With only a clean app installed, the screen skips both lists, starts the result screen with
     * the antivirus code in the extra, and finishes itself.
     */
    @Test
    public void noFindingsOpensTheResultScreen() throws Exception {
        install(SAFE);
        AntivirusActivity activity = openAntivirus();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChargerAction.ANTIVIRUS.code, result.getIntExtra("data open result screen", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheScanStopsItsReports() throws Exception {
        install(TROJAN);
        // 300 extra clean apps lengthen the scan, so it is still running when the activity is
        // destroyed.
        for (int i = 0; i < 300; i++) {
            install(SAFE + i);
        }
        AntivirusActivity activity;
        synchronized (app.getAssets()) { // the scan waits to read its threat list
            activity = startAntivirus();
            // Back is pressed while the scan is still blocked, so the screen leaves before any
            // report can arrive.
            activity.onBackPressed();
        }
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();
        // The one-second real sleep lets the scan thread finish and post. Any late callback would
        // then run in the following idle and trip the asserts below.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.scanFinished);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scanEndingWhileStoppedShowsOnReturnAndTurningRescans() throws Exception {
        install(SMS, "android.permission.READ_SMS");
        AntivirusActivity activity;
        synchronized (app.getAssets()) { // the scan waits to read its threat list
            activity = startAntivirus();
            // State is saved while the scan is still blocked, so its result arrives only after the
            // screen has stopped.
            controller.pause().stop().saveInstanceState(new Bundle());
        }
        waitFor(() -> activity.scanFinished);
        controller.restart().resume();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dangerous"));
        AntivirusActivity turned = controller.recreate().get();
        waitFor(() -> turned.scanFinished);
        ListAppVirusFragment list = (ListAppVirusFragment) turned.getSupportFragmentManager().getFragments().get(0);
        assertEquals(Arrays.asList(SMS), packages(list.appList));
        // Exactly one fragment, so a restored list and a newly added one do not both remain after
        // recreation.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void uninstalledVirusLeavesTheListOnReturn() throws Exception {
        install(TROJAN);
        AntivirusActivity activity = openAntivirus();
        View list = activity.getSupportFragmentManager().findFragmentByTag("virus").getView();
        click(row(list.findViewById(R.id.rcv_app), 0).findViewById(R.id.tv_uninstall));
        assertEquals(Intent.ACTION_DELETE, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(app.getPackageManager()).deletePackage(TROJAN);
        // Pausing and resuming stands in for coming back from the system uninstall screen.
        controller.pause().resume();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rcv_app)).getAdapter().getItemCount());
        assertEquals(app.getString(R.string.av_found, 0), ((android.widget.TextView) list.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Installs the package, then opens ScanAppInstallActivity with its name under the "package
     * name" extra.
     */
    ScanAppInstallActivity installScan(String pkg) {
        install(pkg);
        return Robolectric.buildActivity(ScanAppInstallActivity.class,
                new Intent(app, ScanAppInstallActivity.class).putExtra("package name", pkg)).setup().get();
    }

    @Test
    public void installScanFlagsAThreatAndClearsAHarmlessApp() {
        ScanAppInstallActivity threat = installScan(TROJAN);
        assertEquals("Android.Trojan.FakeApp", threat.tvVirusName.getText().toString());
        click(threat.tvUseNow);
        assertEquals(Intent.ACTION_DELETE, shadowOf(threat).getNextStartedActivity().getAction());
        ScanAppInstallActivity safe = installScan(SAFE);
        assertEquals("", safe.tvVirusName.getText().toString());
        assertEquals(app.getString(R.string.av_safe), safe.tvContent.getText().toString());
    }

    @Test
    public void uninstallScreenDeletesLeftoversThenShowsResult() throws Exception {
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data/com.example.gone");
        File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.example.gone/main.obb");
        data.mkdirs();
        obb.getParentFile().mkdirs();
        new FileOutputStream(obb).write(new byte[2048]);
        ScanAppUninstallActivity activity = Robolectric.buildActivity(ScanAppUninstallActivity.class,
                new Intent(app, ScanAppUninstallActivity.class).putExtra("package name", "com.example.gone")).setup().get();
        assertTrue(activity.tvContent.getText().toString().contains("2.0"));
        click(activity.findViewById(R.id.tv_clean));
        waitFor(() -> activity.isFinishing());
        // The obb package directory itself must be gone, not only the file inside it.
        assertFalse(data.exists() || obb.getParentFile().exists());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith("ResultAcitvity"));
    }
}

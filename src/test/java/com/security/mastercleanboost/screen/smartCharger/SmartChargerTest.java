/*
 * Checks the smart charger feature: the settings screen's switches and the preferences behind
 * them, and the boost screen, which analyzes app usage in the background and then opens the result
 * screen. Preferences are written through DebugLogger before an activity is built, because the
 * screens read them at creation. The boost tests set the order of the background analysis and a
 * back press by blocking AsyncTask's serial executor.
 */
package com.security.mastercleanboost.screen.smartCharger;

import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Process;
import android.widget.CompoundButton;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.common.data.store.local.prefs.DebugLogger;
import app.util.ChargerActions.ChargerAction;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmartChargerTest {
    Context app = RuntimeEnvironment.getApplication();

    boolean pref(String key) {
        // A key that was never stored reads as false.
        return DebugLogger.preferences.getBoolean(key, false);
    }

    @Test
    public void settingsShowAndStoreSwitches() {
        DebugLogger.setBoolean("on off smart charger", true);
        DebugLogger.setBoolean("recharger bluetooth", true);
        DebugLogger.setBoolean("recharger wifi", true);
        // The write-settings app op is set to allowed before MainActivity is built. With it, the
        // next screen handleFeature starts is SmartChargerActivity.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops whatever MainActivity started during setup, so the next intent read comes from
        // handleFeature.
        shadowOf(main).clearNextStartedActivities();
        main.handleFeature(ChargerAction.SMART_CHARGE);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartChargerActivity.class.getName(), open.getComponent().getClassName());
        SmartChargerActivity a = Robolectric.buildActivity(SmartChargerActivity.class, open).setup().get();
        // The stored values set the first state: bluetooth and wifi on, brightness and sync off.
        assertTrue(a.swBluetooth.isChecked() && a.swWifi.isChecked() && a.swWifi.isEnabled());
        assertFalse(a.swBrightness.isChecked() || a.swSynchronized.isChecked());
        assertEquals("On", a.tvStatusBluetooth.getText().toString());

        CompoundButton master = a.findViewById(R.id.sw_smart_charger);
        // Turning the master switch off unchecks and disables every child switch and writes false
        // for bluetooth and wifi.
        master.setChecked(false);
        assertFalse(a.swBluetooth.isChecked() || a.swWifi.isChecked() || a.swBluetooth.isEnabled() || a.swBrightness.isEnabled());
        assertFalse(pref("recharger bluetooth") || pref("recharger wifi"));
        master.setChecked(true);
        assertTrue(a.swWifi.isChecked() && a.swBrightness.isChecked() && a.swSynchronized.isEnabled());
        assertTrue(pref("on off smart charger"));
        // Each click toggles one switch. After the master switch came back on, wifi and brightness
        // were checked and end up off, while sync and bluetooth end up on. So those two were
        // unchecked before their clicks.
        a.swSynchronized.performClick();
        a.swBluetooth.performClick();
        a.swWifi.performClick();
        a.swBrightness.performClick();
        assertEquals("Off", a.tvStatusWifi.getText().toString());
        assertTrue(pref("recharger syncchonized") && pref("recharger bluetooth"));
        assertFalse(pref("recharger wifi") || pref("recharger brightness"));
    }

    SmartChargerBoostActivity startBoost(boolean back) throws Exception {
        PackageInfo used = new PackageInfo();
        used.packageName = "com.used";
        used.applicationInfo = new ApplicationInfo();
        used.applicationInfo.nonLocalizedLabel = "Used App";
        shadowOf(app.getPackageManager()).installPackage(used);
        long now = System.currentTimeMillis();
        // The package counts as used an hour ago inside a two-hour daily window, which makes "Used
        // App" the label the analysis lists.
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                UsageStatsBuilder.newBuilder().setPackageName("com.used").setFirstTimeStamp(now - 7200000)
                        .setLastTimeStamp(now).setLastTimeUsed(now - 3600000).build());
        // The analysis waits behind this hold until back has been pressed or not.
        Semaphore hold = new Semaphore(0);
        // A semaphore with zero permits keeps this task blocked on the single serial worker, so
        // every later task on that executor waits for release().
        AsyncTask.SERIAL_EXECUTOR.execute(hold::acquireUninterruptibly);
        SmartChargerBoostActivity a = Robolectric.buildActivity(SmartChargerBoostActivity.class).setup().get();
        if (back) a.onBackPressed();
        hold.release();
        CountDownLatch done = new CountDownLatch(1);
        // The serial executor runs tasks one at a time in order, so the analysis has finished by
        // the time this latch counts down. The 10-second wait fails the test instead of hanging
        // it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Idling then delivers what the analysis posted to the main thread: the text update and
        // the start of the result screen.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    @Test
    public void boostShowsUsedAppsThenResult() throws Exception {
        SmartChargerBoostActivity a = startBoost(false);
        // " +" in the pattern allows one or more spaces between the heading and the app's label.
        assertTrue(a.mPinChargerView.getText().toString().matches("Analyzing battery usage: +Used App"));
        // The result intent carries SMART_CHARGE's code under the same key MainActivity reads to
        // open its result screen.
        assertEquals(ChargerAction.SMART_CHARGE.code, shadowOf(a).getNextStartedActivity().getIntExtra("data open result screen", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void backingOutSkipsResult() throws Exception {
        // When back is pressed before the analysis runs, no activity is started.
        assertNull(shadowOf(startBoost(true)).getNextStartedActivity());
    }
}

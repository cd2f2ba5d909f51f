/*
 * A foreground service that hosts several background jobs. onCreate schedules alarms when they are
 * due and registers one receiver for battery, power-connected and package add/remove broadcasts,
 * all routed to handle. It also starts a once-a-second checkLockedApp loop on the main looper.
 * handle shows the battery-full notice, opens the install and uninstall scan screens, and on power
 * connect applies the smart charger choices made in SmartChargerActivity. checkLockedApp carries
 * frontPackage, lockOpened and checkedUntil between runs; onDestroy stops the loop and unregisters
 * the receiver.
 */
package com.security.mastercleanboost.service;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;

import com.security.mastercleanboost.lock.activities.main.SplashLockActivity;
import com.security.mastercleanboost.screen.antivirus.ScanAppInstallActivity;
import com.security.mastercleanboost.screen.antivirus.ScanAppUninstallActivity;
import com.security.mastercleanboost.screen.smartCharger.SmartChargerBoostActivity;

import app.base.core.alarm.AlarmReceiver;
import app.base.core.alarm.AlarmScheduler;
import app.base.core.notification.NotificationHelper;
import app.common.AppEvents;
import app.common.data.store.local.prefs.DebugLogger;
import app.common.data.store.local.prefs.FeaturePrefs;
import app.core.modules.lock.db.LockRepository;

import java.util.concurrent.TimeUnit;

public class ServiceManager extends Service {
    // Set once the battery-full notice was shown; cleared when unplugged.
    public boolean fullNotified;
    /**
     * One receiver serves both filters; handle tells the broadcasts apart by action.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handle(intent);
        }
    };

    // About once a second, the app that came to the front is checked against the app lock.
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable lockCheck = this::checkLockedApp;
    public LockRepository locks;
    // The last app other than this one that came to the front, when its pattern screen opened (0 if it
    // was let through), and the end of the last read of events.
    public String frontPackage;
    public long lockOpened, checkedUntil;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForeground(NotificationHelper.ID_SERVICE, NotificationHelper.getInstance().ongoing());
        // When the stored next alarm time has passed, every action is scheduled 120 minutes
        // (7,200,000 ms) ahead and the new time is saved.
        if (FeaturePrefs.getNextAlarmTime() < System.currentTimeMillis()) {
            long delay = TimeUnit.MINUTES.toMillis(120);
            for (String action : AlarmReceiver.ACTIONS) {
                AlarmScheduler.schedule(this, action, delay);
            }
            FeaturePrefs.setNextAlarmIn(delay);
        }
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        registerReceiver(receiver, filter);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI; without this scheme the filter would not match
        // them.
        packages.addDataScheme("package");
        registerReceiver(receiver, packages);
        locks = new LockRepository(this);
        // The first window starts now, so earlier foreground events are ignored.
        checkedUntil = System.currentTimeMillis();
        handler.postDelayed(lockCheck, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every startForegroundService call must be answered with startForeground.
        startForeground(NotificationHelper.ID_SERVICE, NotificationHelper.getInstance().ongoing());
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(lockCheck);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void handle(Intent intent) {
        String action = intent.getAction();
        SharedPreferences prefs = DebugLogger.preferences;
        // Only the package broadcasts carry data, so pkg is null for the battery and power ones.
        String pkg = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // Scales the raw level to a percentage: level 50 of scale 200 gives 25. Math.max keeps
            // a zero scale from dividing by zero.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / Math.max(1, intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
            if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == 0) {
                // Plugged 0 means running on battery; clearing the flag lets the next full charge
                // notify again.
                fullNotified = false;
            } else if (level >= 100 && !fullNotified && prefs.getBoolean("turn on notifi battery full", false)) {
                fullNotified = true;
                NotificationHelper.getInstance().showBatteryFull();
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action) && !replacing) {
            open(new Intent(this, ScanAppInstallActivity.class).putExtra("package name", pkg));
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)
                && (!replacing || intent.getBooleanExtra(Intent.EXTRA_DATA_REMOVED, false))) {
            open(new Intent(this, ScanAppUninstallActivity.class).putExtra("package name", pkg));
            AppEvents.notifyPackageRemoved(pkg);
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action) && prefs.getBoolean("on off smart charger", false)) {
            if (prefs.getBoolean("recharger wifi", false)) {
                // Each change has its own try, so one failure neither stops the others nor the
                // boost screen.
                try {
                    ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).setWifiEnabled(false);
                } catch (Exception ignored) {
                }
            }
            if (prefs.getBoolean("recharger bluetooth", false)) {
                try {
                    BluetoothAdapter.getDefaultAdapter().disable();
                } catch (Exception ignored) {
                }
            }
            if (prefs.getBoolean("recharger syncchonized", false)) {
                try {
                    ContentResolver.setMasterSyncAutomatically(false);
                } catch (Exception ignored) {
                }
            }
            if (prefs.getBoolean("recharger brightness", false)) {
                try {
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    // Manual mode is set first so the fixed value of 30, on Android's 0–255 scale,
                    // takes effect.
                    Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 30);
                } catch (Exception ignored) {
                }
            }
            // The boost screen opens whenever the smart charger is on, whichever toggles are set.
            open(new Intent(this, SmartChargerBoostActivity.class));
        }
    }

    /** Opens the pattern screen over a locked app that has just come to the front, unless it was unlocked within the lock time. */
    public void checkLockedApp() {
        // The next run is posted first, so the loop keeps going after any early return below.
        handler.postDelayed(lockCheck, 1000);
        long now = System.currentTimeMillis(), from = checkedUntil;
        // The next window starts where this one ends, so no event is read twice.
        checkedUntil = now + 1;
        // When isLocked(null) is false, checkedUntil has still moved on, so events from that time
        // are never examined.
        if (!locks.isLocked(null)) {
            return;
        }
        UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(from, checkedUntil);
        UsageEvents.Event event = new UsageEvents.Event();
        String pkg = null;
        // The last MOVE_TO_FOREGROUND in the window wins.
        while (events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                pkg = event.getPackageName();
            }
        }
        // Returning here leaves frontPackage unchanged; this app's own screens, the pattern screen
        // among them, never trigger a lock.
        if (pkg == null || pkg.equals(getPackageName())) {
            return;
        }
        SharedPreferences prefs = DebugLogger.preferences;
        // Stored unlock times are in milliseconds; an app never unlocked reads 0.
        long unlocked = prefs.getLong("unlock time " + pkg, 0);
        // The same app still in front stays open if it was let through or unlocked since its pattern screen opened.
        if (pkg.equals(frontPackage) && unlocked >= lockOpened) {
            return;
        }
        frontPackage = pkg;
        // 0 marks the app as let through until the pattern screen is opened for it.
        lockOpened = 0;
        // With lock auto time 300000 and an unlock 60000 ms ago, 60000 < 300000 and no screen
        // opens; with the default 0, a locked app is always covered.
        if (locks.isLocked(pkg) && now - unlocked >= prefs.getLong("lock auto time", 0)) {
            lockOpened = now;
            open(new Intent(this, SplashLockActivity.class).putExtra("package name", pkg));
        }
    }

    private void open(Intent intent) {
        // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}

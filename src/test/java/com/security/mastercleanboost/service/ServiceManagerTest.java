/*
 * Checks ServiceManager. Opening MainActivity starts it in the foreground with four reminder
 * alarms; a delivered alarm posts a notification, and reopening the app from that notification
 * reschedules the alarm. The tests also check which screens or notifications its broadcast
 * receivers produce. Receivers run only once the main looper is idled, so started sends the
 * broadcast and idles before reading what was launched.
 */
package com.security.mastercleanboost.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.security.mastercleanboost.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;

import app.common.data.store.local.prefs.DebugLogger;

import static android.os.BatteryManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {
    Application app = RuntimeEnvironment.getApplication();
    NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    ScheduledAlarm alarm(String action) {
        for (ScheduledAlarm a : shadowOf(am).getScheduledAlarms()) {
            // Matches the action of the intent saved in each alarm's PendingIntent, and gives null
            // when none matches.
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    String started(Intent broadcast) {
        app.sendBroadcast(broadcast);
        shadowOf(Looper.getMainLooper()).idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        // The greedy pattern strips everything up to the last dot, so a full class name becomes
        // its simple name. The "package name" extra follows, or "null" when it is absent.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("package name");
    }

    @Test
    public void appStartRunsServiceAndReminders() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The service is built from the intent MainActivity started, and startCommand with flags 0
        // and start id 1 runs its start logic.
        ServiceManager service = Robolectric.buildService(ServiceManager.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertEquals(4, shadowOf(am).getScheduledAlarms().size());

        // Delivering the cpu cooler alarm by hand posts reminder notification 10005.
        new app.base.core.alarm.AlarmReceiver().onReceive(app, shadowOf(alarm("alarm cpu cooler").operation).getSavedIntent());
        Notification reminder = shadowOf(nm).getNotification(10005);
        assertNotNull(reminder);
        // The clock moves 30 minutes first, so the rescheduled trigger checked below counts from
        // the reopen time: 7200000 ms, two hours, after it, within 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Opening MainActivity through the reminder's content intent cancels that notification.
        Robolectric.buildActivity(MainActivity.class, shadowOf(reminder.contentIntent).getSavedIntent()).setup();
        assertNull(shadowOf(nm).getNotification(10005));
        assertEquals(System.currentTimeMillis() + 7200000, alarm("alarm cpu cooler").getTriggerAtMs(), 1000);
    }

    @Test
    public void batteryFullNoticeOnlyWhenSettingOn() {
        Robolectric.setupService(ServiceManager.class);
        // Level 100 of scale 100 while plugged into AC is a full battery, and notice 10008 appears
        // only once the setting is on.
        Intent full = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, 100)
                .putExtra(EXTRA_SCALE, 100).putExtra(EXTRA_PLUGGED, BATTERY_PLUGGED_AC);
        started(full);
        assertNull(shadowOf(nm).getNotification(10008));
        DebugLogger.setBoolean("turn on notifi battery full", true);
        started(full);
        assertNotNull(shadowOf(nm).getNotification(10008));
    }

    @Test
    public void packageBroadcastsOpenScanScreens() {
        Robolectric.setupService(ServiceManager.class);
        // The package name comes from the data URI "package:com.x".
        assertEquals("ScanAppInstallActivity com.x", started(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.x"))));
        assertEquals("ScanAppUninstallActivity com.x", started(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.x"))));
    }

    @Test
    public void powerConnectedOpensBoostOnlyWhenChargerOn() {
        Robolectric.setupService(ServiceManager.class);
        assertNull(started(new Intent(Intent.ACTION_POWER_CONNECTED)));
        DebugLogger.setBoolean("on off smart charger", true);
        // The boost screen gets no package name, hence "null".
        assertEquals("SmartChargerBoostActivity null", started(new Intent(Intent.ACTION_POWER_CONNECTED)));
    }
}

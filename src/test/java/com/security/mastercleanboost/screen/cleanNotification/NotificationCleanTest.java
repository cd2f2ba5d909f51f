/*
 * Tests the notification cleaner: the first-time guide and its route to settings, the permission
 * gate on later visits, how the settings screen groups installed apps, the listener removing
 * notifications from chosen packages, and the clean-all screen. Listener access is granted by
 * writing the enabled_notification_listeners secure setting. The service is built with Robolectric
 * and connected by calling onListenerConnected directly. NotificationListener.instance is static
 * and is cleared after each test so that a connected service does not carry over into the next
 * one. Guide state, the on switch and the chosen packages live in FeaturePrefs.
 */
package com.security.mastercleanboost.screen.cleanNotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CleanedNotification;
import app.notification.NotificationController;
import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions.ChargerAction;
import app.common.data.store.local.prefs.FeaturePrefs;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.result.ResultAcitvity;
import com.security.mastercleanboost.service.NotificationListener;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    private static final ChargerAction NC = ChargerAction.NOTIFICATION_CLEANER;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @After
    public void tearDown() {
        NotificationListener.instance = null;
    }

    /**
     * Writes this app's listener in the "package/class" form the secure setting uses, which is
     * what marks access as granted.
     */
    private void grantListener() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationListener.class.getName());
    }

    /**
     * Calling onListenerConnected stands in for the system binding the listener. The tests then
     * use the returned instance's notifications list directly.
     */
    private NotificationListener connectListener() {
        NotificationListener service = Robolectric.buildService(NotificationListener.class).create().get();
        service.onListenerConnected();
        return service;
    }

    private static String nextName(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Advances the main looper clock by the given milliseconds, running delayed posts and
     * animation frames due in that window. Zero runs only what is already due.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstTimeGuideThenSettings() {
        grantListener();
        PermissionGateActivity host = Robolectric.buildActivity(PermissionGateActivity.class).setup().get();
        host.handleFeature(NC);
        NotificationCleanGuildActivity guide = Robolectric.buildActivity(NotificationCleanGuildActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertFalse(FeaturePrefs.isGuidePending(NC));
        idle(5000);
        assertEquals(1f, guide.mIvItem3.getScaleX(), 0.01f);
        guide.findViewById(R.id.btn_nc_start).performClick();
        assertEquals(NotificationCleanSettingActivity.class.getName(), nextName(guide));
    }

    @Test
    public void laterTimesNeedPermissionThenListOrSettings() {
        FeaturePrefs.setGuideShown(NC);
        PermissionGateActivity host = Robolectric.buildActivity(PermissionGateActivity.class).setup().get();
        host.handleFeature(NC);
        // Runs the posted dialog transaction so the fragment can be found by tag.
        idle(0);
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag(DialogAskPermission.class.getSimpleName()));
        grantListener();
        host.handleFeature(NC);
        assertEquals(NotificationCleanSettingActivity.class.getName(), nextName(host));
        connectListener().notifications.add(new CleanedNotification("com.whatsapp", "t", "x", 0, null));
        host.handleFeature(NC);
        assertEquals(NotificationCleanActivity.class.getName(), nextName(host));
    }

    @Test
    public void settingsGroupsRestoresAndFollowsToggles() throws Exception {
        for (String pkg : new String[]{"com.whatsapp", "com.viber.voip", "org.example.game"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        FeaturePrefs.setCleanPackages(Arrays.asList("com.whatsapp"));
        NotificationCleanSettingActivity a = Robolectric.buildActivity(NotificationCleanSettingActivity.class).setup().get();
        // Loading runs off the main thread, so each of up to 300 rounds both sleeps for real and
        // advances simulated time until the progress bar is GONE.
        for (int i = 0; i < 300 && a.mGoogleProgressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            idle(10);
        }
        idle(100);
        assertEquals(2, a.networkApps.size());
        assertEquals("org.example.game", a.thirdApps.get(0).appInfo.packageName);
        // The order of the two network apps is not fixed, so viber's row is located first and
        // whatsapp is taken as the other.
        int viber = a.networkApps.get(0).appInfo.packageName.equals("com.viber.voip") ? 0 : 1;
        assertTrue(a.networkApps.get(1 - viber).selected);
        assertFalse(a.swNetworkAll.isChecked());
        RecyclerView list = a.findViewById(R.id.rv_nc_network);
        list.findViewHolderForAdapterPosition(viber).itemView.performClick();
        assertTrue(a.swNetworkAll.isChecked());
        list.findViewHolderForAdapterPosition(viber).itemView.performClick();
        assertFalse(a.swNetworkAll.isChecked());
        a.swThirdAppAll.performClick();
        assertTrue(a.thirdApps.get(0).selected);
    }

    @Test
    public void listenerCleansSelectedPackagesOnly() {
        FeaturePrefs.setCleanerOn(true);
        FeaturePrefs.setCleanPackages(Arrays.asList("com.whatsapp"));
        NotificationListener service = connectListener();
        ShadowNotificationListenerService shadow = shadowOf(service);
        Notification n = new Notification.Builder(app, "c").setContentTitle("Hi").setSmallIcon(R.drawable.ic_back).build();
        // The same Notification object is posted under two packages with different ids.
        shadow.addActiveNotification("com.whatsapp", 1, n);
        shadow.addActiveNotification("org.other", 2, n);
        for (StatusBarNotification sbn : service.getActiveNotifications()) {
            service.onNotificationPosted(sbn);
        }
        assertEquals("org.other", service.getActiveNotifications()[0].getPackageName());
        assertEquals(1, service.getActiveNotifications().length);
        assertEquals("Hi", service.notifications.get(0).title.toString());
        assertEquals(1, service.notifications.size());
        Notification summary = shadowOf(nm).getNotification(NotificationController.CLEAN_ID);
        assertEquals("1 notifications cleaned", summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void cleanAllEmptiesListAndOpensResult() {
        NotificationListener service = connectListener();
        service.notifications.add(new CleanedNotification("com.whatsapp", "t", "x", 0, null));
        NotificationCleanActivity a = Robolectric.buildActivity(NotificationCleanActivity.class).setup().get();
        idle(0);
        assertNotNull(shadowOf(nm).getNotification(NotificationController.CLEAN_ID));
        a.findViewById(R.id.btn_nc_clean_all).performClick();
        assertTrue(service.notifications.isEmpty());
        assertNull(shadowOf(nm).getNotification(NotificationController.CLEAN_ID));
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(ResultAcitvity.class.getName(), result.getComponent().getClassName());
        assertEquals(NC.code, result.getIntExtra("data open result screen", 0));
    }
}

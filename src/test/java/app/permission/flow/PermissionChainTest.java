/*
 * Robolectric tests of the permission chain behind each feature launch on GameBoostActivity.
 * handleFeature shows a DialogAskPermission for each missing permission in turn. Tapping the
 * dialog's grant button either requests storage at runtime or opens GuildPermissionActivity, whose
 * tap opens the matching system settings screen for result. onActivityResult or
 * onRequestPermissionsResult then re-checks and moves on to the next step or to the feature
 * screen. setUp denies usage access and write settings, and the helpers each drive one round, so
 * they must be called in the order the chain asks.
 */
package app.permission.flow;

import static android.os.Looper.getMainLooper;
import static app.util.ChargerActions.ChargerAction.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import app.common.data.store.local.prefs.DebugLogger;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.gameboost.GameBoostActivity;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;
import com.security.mastercleanboost.screen.phoneboost.PhoneBoostActivity;
import com.security.mastercleanboost.service.NotificationListener;

import app.common.data.store.local.prefs.FeaturePrefs;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowUsageStatsManager;

@RunWith(RobolectricTestRunner.class)
public class PermissionChainTest {
    /**
     * Both storage permissions, which are granted together and answered together with two granted
     * results.
     */
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private GameBoostActivity host;
    private ShadowActivity sa;

    @Before
    public void setUp() {
        // A fresh host for each test; setup takes it through create, start and resume.
        host = Robolectric.buildActivity(GameBoostActivity.class).setup().get();
        sa = shadowOf(host);
        // MODE_IGNORED makes both app-ops read as not granted until a test calls allow.
        mode(AppOpsManager.OPSTR_GET_USAGE_STATS, AppOpsManager.MODE_IGNORED);
        mode(AppOpsManager.OPSTR_WRITE_SETTINGS, AppOpsManager.MODE_IGNORED);
    }

    private void tapGrant(int text) {
        // Idling the main looper lets the dialog fragment's transaction commit before the dialog
        // is looked up by tag.
        shadowOf(getMainLooper()).idle();
        DialogAskPermission d = (DialogAskPermission) host.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        // Checks that the dialog names the permission the chain should ask for at this step, which
        // is how each test proves the order.
        assertEquals(host.getString(text), d.tvContent.getText().toString());
        // tv_action_1 is the grant button; the second idle runs whatever the click posted.
        d.getDialog().findViewById(R.id.tv_action_1).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void expectSettings(String action, int code, int guide) {
        // The first start for result must be the guide screen; it is built as a real activity from
        // that intent so its text and click can be checked.
        Intent g = sa.getNextStartedActivityForResult().intent;
        assertEquals(GuildPermissionActivity.class.getName(), g.getComponent().getClassName());
        GuildPermissionActivity ga = Robolectric.buildActivity(GuildPermissionActivity.class, g).setup().get();
        // The guide string takes the app name as its format argument.
        assertEquals(host.getString(guide, host.getString(R.string.app_name)), ((TextView) ga.findViewById(R.id.tv_guide)).getText().toString());
        ga.findViewById(R.id.layout_guide).performClick();
        assertTrue(ga.isFinishing());
        // After the guide is tapped, the next start for result recorded on the host is the
        // settings screen, with the request code the host's onActivityResult expects.
        ShadowActivity.IntentForResult r = sa.getNextStartedActivityForResult();
        assertEquals(action, r.intent.getAction());
        assertEquals(code, r.requestCode);
        // Clears leftover starts, so the next expectOpened sees only starts made after this point.
        sa.clearNextStartedActivities();
    }

    private void mode(String op, int mode) {
        // Sets the app-op for this app's uid and package in the shadow AppOpsManager, which the
        // code under test reads back.
        shadowOf((AppOpsManager) host.getSystemService(Context.APP_OPS_SERVICE)).setMode(op, Process.myUid(), host.getPackageName(), mode);
    }

    private void allow(String op) {
        mode(op, AppOpsManager.MODE_ALLOWED);
    }

    private void grantUsage() {
        tapGrant(R.string.grant_app_permission);
        expectSettings(Settings.ACTION_USAGE_ACCESS_SETTINGS, 112, R.string.permission_guide_usage);
        // Returning while usage access is still off must start nothing. Access is then allowed and
        // the same code is replayed, again with RESULT_CANCELED, which shows the check reads the
        // app-op and not the result code.
        host.onActivityResult(112, Activity.RESULT_CANCELED, null);
        assertNull(sa.getNextStartedActivity());
        allow(AppOpsManager.OPSTR_GET_USAGE_STATS);
        host.onActivityResult(112, Activity.RESULT_CANCELED, null);
    }

    private void grantStorage() {
        tapGrant(R.string.external_storage_permission);
        // Storage goes through a runtime permission request with code 111, not through a settings
        // screen.
        assertEquals(111, sa.getLastRequestedPermission().requestCode);
        shadowOf(host.getApplication()).grantPermissions(STORAGE);
        // Grants in the shadow first, then delivers 0, PERMISSION_GRANTED, for both permissions,
        // as Android would.
        host.onRequestPermissionsResult(111, STORAGE, new int[]{0, 0});
    }

    private void expectOpened(String cls) {
        // The short class name is relative to the package, hence the leading dot.
        assertEquals(cls, sa.getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void junkAsksUsageThenStorage() {
        // Junk files need usage access first, then storage.
        host.handleFeature(JUNK_FILES);
        grantUsage();
        grantStorage();
        expectOpened(".screen.junkfile.JunkFileActivity");
    }

    @Test
    public void appLockAsksOverlayThenUsage() {
        host.handleFeature(APP_LOCK);
        tapGrant(R.string.overlay_permission);
        expectSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 113, R.string.permission_guide_overlay);
        // The shadow's overlay flag is turned on before code 113 is replayed, so the re-check
        // passes and the chain moves on to usage access.
        ShadowSettings.setCanDrawOverlays(true);
        host.onActivityResult(113, Activity.RESULT_OK, null);
        grantUsage();
        expectOpened(".lock.activities.main.SplashLockActivity");
    }

    @Test
    public void smartChargerAsksUsageThenWriteSettings() {
        host.handleFeature(SMART_CHARGE);
        grantUsage();
        // Once usage access is granted, the chain asks for write settings, which returns through
        // code 115.
        tapGrant(R.string.write_setting_permission);
        expectSettings(Settings.ACTION_MANAGE_WRITE_SETTINGS, 115, R.string.permission_guide_write);
        allow(AppOpsManager.OPSTR_WRITE_SETTINGS);
        host.onActivityResult(115, Activity.RESULT_OK, null);
        expectOpened(".screen.smartCharger.SmartChargerActivity");
    }

    @Test
    public void antivirusAsksStorage() {
        host.handleFeature(ANTIVIRUS);
        grantStorage();
        expectOpened(".screen.antivirus.AntivirusActivity");
    }

    @Test
    public void cleanerShowsGuideFirstThenAsksListener() {
        host.handleFeature(NOTIFICATION_CLEANER);
        expectOpened(".screen.cleanNotification.NotificationCleanGuildActivity");
        // The first launch only opens the guide; marking the guide shown sends the next launch
        // into the permission chain.
        FeaturePrefs.setGuideShown(NOTIFICATION_CLEANER);
        assertFalse(FeaturePrefs.isGuidePending(NOTIFICATION_CLEANER));
        // Reset before the second launch, which must reach the notification-listener step.
        NotificationListener.instance = null;
        host.handleFeature(NOTIFICATION_CLEANER);
        tapGrant(R.string.listen_notification_permission);
        expectSettings(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, 114, R.string.permission_guide_notification);
        // Writes the secure setting that lists enabled listeners, in package/class form, so the
        // re-check after code 114 passes.
        Settings.Secure.putString(host.getContentResolver(), "enabled_notification_listeners",
                host.getPackageName() + "/" + NotificationListener.class.getName());
        host.onActivityResult(114, Activity.RESULT_OK, null);
        expectOpened(".screen.cleanNotification.NotificationCleanSettingActivity");
    }

    @Test
    public void heldPermissionsOpenAtOnce() {
        // With every permission already held, no dialog appears and each feature opens on the
        // first call.
        allow(AppOpsManager.OPSTR_GET_USAGE_STATS);
        allow(AppOpsManager.OPSTR_WRITE_SETTINGS);
        shadowOf(host.getApplication()).grantPermissions(STORAGE);
        host.handleFeature(JUNK_FILES);
        expectOpened(".screen.junkfile.JunkFileActivity");
        host.handleFeature(SMART_CHARGE);
        expectOpened(".screen.smartCharger.SmartChargerActivity");
    }

    @Test
    public void boostStopsUsedAppsThenCoolDownSkipsToResult() {
        allow(AppOpsManager.OPSTR_GET_USAGE_STATS);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(host.getPackageManager()).installPackage(game);
        long now = System.currentTimeMillis();
        // A daily usage record, last used a second ago, makes the installed game a recently used
        // app for the boost to stop.
        shadowOf((UsageStatsManager) host.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example.game")
                        .setFirstTimeStamp(now - 60000).setLastTimeStamp(now - 1000).setLastTimeUsed(now - 1000).build());
        host.handleFeature(PHONE_BOOST);
        Intent boost = sa.getNextStartedActivity();
        // The feature travels to the boost screen as a serializable extra.
        assertEquals(PHONE_BOOST, boost.getSerializableExtra("data open boost screen"));
        PhoneBoostActivity screen = Robolectric.buildActivity(PhoneBoostActivity.class, boost).setup().get();
        // Five seconds of fake time let the boost screen's delayed steps run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The shadow reports the package last passed to killBackgroundProcesses, which shows the
        // game was stopped.
        assertEquals("com.example.game", shadowOf((ActivityManager) host.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(".screen.result.ResultAcitvity", result.getComponent().getShortClassName());
        // The result screen receives the feature's numeric code, and the boost screen finishes
        // itself.
        assertEquals(PHONE_BOOST.code, result.getIntExtra("data open result screen", 0));
        assertTrue(screen.isFinishing());
        assertTrue(FeaturePrefs.isCoolDownOver(CPU_COOLER));
        // A second launch inside the cool-down skips the boost and goes straight to the result
        // screen.
        host.handleFeature(PHONE_BOOST);
        expectOpened(".screen.result.ResultAcitvity");
        // Backdating the last run by exactly COOL_DOWN shows that the boundary already counts as
        // over.
        DebugLogger.preferences.edit().putLong("last run PHONE_BOOST", System.currentTimeMillis() - FeaturePrefs.COOL_DOWN).commit();
        assertTrue(FeaturePrefs.isCoolDownOver(PHONE_BOOST));
    }
}

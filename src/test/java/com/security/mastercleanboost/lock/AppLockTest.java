/*
 * Robolectric tests of the app lock from end to end: creating and confirming a pattern, setting
 * the security answer, locking apps from the user and system lists, unlocking at the splash,
 * recovering a forgotten pattern, keeping the usage dialog across recreation, and the service
 * covering a locked app that comes to the front. setUp grants overlay and usage access and
 * installs one user and one system launcher app. Each helper opens the next screen from the one
 * that started it, so the calls must follow the app's screen order.
 */
package com.security.mastercleanboost.lock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.common.data.store.local.prefs.DebugLogger;
import app.core.modules.lock.db.LockRepository;
import app.lock.fragment.SystemAppListFragment;
import app.lock.fragment.UserAppListFragment;
import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions.ChargerAction;
import app.util.DeviceUtils;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.lock.activities.lock.GestureCreateLockActivity;
import com.security.mastercleanboost.lock.activities.main.LockMainActivity;
import com.security.mastercleanboost.lock.activities.main.SplashLockActivity;
import com.security.mastercleanboost.lock.activities.pwd.CreatePwdLockActivity;
import com.security.mastercleanboost.lock.activities.setting.SecuritySettingActivity;
import com.security.mastercleanboost.lock.model.CommLockInfo;
import com.security.mastercleanboost.lock.widget.LockPatternView;
import com.security.mastercleanboost.service.ServiceManager;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
    /**
     * The application context that all helpers use for system services and the fake package
     * manager.
     */
    Context ctx = RuntimeEnvironment.getApplication();
    String q;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), ctx.getPackageName(), AppOpsManager.MODE_ALLOWED);
        app("com.user", 0);
        app("com.sys", ApplicationInfo.FLAG_SYSTEM);
        // The question text is put in front of the answer before hashing, as the checks below
        // expect.
        q = ctx.getString(R.string.password_question_01);
    }

    /**
     * Registers a launcher activity for pkg so that it appears in the lock lists; FLAG_SYSTEM
     * decides which list it joins.
     */
    void app(String pkg, int flags) {
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new android.content.pm.ActivityInfo();
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = pkg;
        ri.activityInfo.applicationInfo.flags = flags;
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    static List<LockPatternView.Cell> p(int... ix) {
        List<LockPatternView.Cell> l = new ArrayList<>();
        // Index i maps to row i/3 and column i%3 of a 3x3 grid: 5 is row 1, column 2, so 0,1,2,5
        // is the top row and then one cell down the right side.
        for (int i : ix) l.add(new LockPatternView.Cell(i / 3, i % 3));
        return l;
    }

    <T extends Activity> T open(Class<T> c, Activity from) {
        // Takes the start recorded by the given activity, checks its target, and builds the screen
        // from that exact intent so its extras carry over.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Calls the pattern listener directly with the finished cells, skipping touch input.
     */
    void draw(Activity a, List<LockPatternView.Cell> cells) {
        ((LockPatternView) a.findViewById(R.id.lock_pattern)).listener.onPatternComplete(cells);
    }

    SecuritySettingActivity answer(SecuritySettingActivity s, String text) {
        ((EditText) s.findViewById(R.id.lock_answer)).setText(text);
        // Returns the same screen so that its fields can be read after submitting.
        s.findViewById(R.id.lock_submit).performClick();
        return s;
    }

    @Test
    public void firstEntryCreatesPatternQuestionAndLists() {
        PermissionGateActivity home = Robolectric.buildActivity(PermissionGateActivity.class).setup().get();
        home.handleFeature(ChargerAction.APP_LOCK);
        SplashLockActivity splash = open(SplashLockActivity.class, home);
        CreatePwdLockActivity create = open(CreatePwdLockActivity.class, splash);
        assertTrue(splash.isFinishing());
        // 0125 followed by a different 0124 is a mismatch, so nothing starts and confirmation is
        // still pending.
        draw(create, p(0, 1, 2, 5));
        draw(create, p(0, 1, 2, 4));
        assertNull(shadowOf(create).getNextStartedActivity());
        // Two matching draws of 0125 save the pattern and move on to the question screen.
        draw(create, p(0, 1, 2, 5));
        draw(create, p(0, 1, 2, 5));
        SecuritySettingActivity s = open(SecuritySettingActivity.class, create);
        assertEquals(SecuritySettingActivity.Mode.FIRST_SETUP, s.mode);
        // A blank answer is refused with a toast.
        answer(s, "");
        assertEquals(ctx.getString(R.string.answer_blank), ShadowToast.getTextOfLatestToast());
        answer(s, "blue");
        String stored = DebugLogger.preferences.getString("answer secutiry question", "");
        // The stored value is the hash of the question text followed by the answer.
        assertEquals(DeviceUtils.hash(q + "blue"), stored);
        LockMainActivity main = open(LockMainActivity.class, s);
        UserAppListFragment user = (UserAppListFragment) main.getSupportFragmentManager().findFragmentById(R.id.lock_user_list);
        SystemAppListFragment sys = (SystemAppListFragment) main.getSupportFragmentManager().findFragmentById(R.id.lock_system_list);
        // Each list holds only its own kind: com.user among user apps and com.sys among system
        // apps.
        assertEquals("com.user", user.userApps.get(0).getPackageName());
        assertEquals(1, user.userApps.size());
        assertEquals("com.sys", sys.systemApps.get(0).getPackageName());
        assertEquals(1, sys.systemApps.size());
        RecyclerView rv = user.recyclerView;
        // Measuring and laying out by hand makes the RecyclerView create the first row to click.
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 500);
        rv.getChildAt(0).findViewById(R.id.switch_compat).performClick();
        // After the first user row is toggled, only com.user reads as locked in the repository.
        for (CommLockInfo info : new LockRepository(ctx).getApps()) {
            assertEquals(info.getPackageName().equals("com.user"), info.isLocked());
        }

        // With a pattern saved, a fresh splash waits for it: the wrong 0124 neither starts
        // anything nor finishes the screen, while 0125 opens the main screen.
        splash = Robolectric.buildActivity(SplashLockActivity.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        draw(splash, p(0, 1, 2, 4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        draw(splash, p(0, 1, 2, 5));
        open(LockMainActivity.class, splash);
    }

    @Test
    public void forgotPatternWithAnswer() {
        // Saves pattern 0125 and answer blue as hashes, in the form the first test checks, so the
        // splash starts in unlock mode.
        DebugLogger.preferences.edit().putString(LockPatternView.PREF, DeviceUtils.hash("0125"))
                .putString("answer secutiry question", DeviceUtils.hash(q + "blue")).apply();
        SplashLockActivity splash = Robolectric.buildActivity(SplashLockActivity.class).setup().get();
        splash.findViewById(R.id.lock_forgot).performClick();
        SecuritySettingActivity s = open(SecuritySettingActivity.class, splash);
        // A wrong answer clears the field and keeps the screen open.
        assertEquals("", ((EditText) answer(s, "red").findViewById(R.id.lock_answer)).getText().toString());
        assertFalse(s.isFinishing());
        answer(s, "blue");
        // The right answer starts the new-pattern screen for result with request code 3.
        assertEquals(3, shadowOf(s).getNextStartedActivityForResult().requestCode);
        GestureCreateLockActivity g = open(GestureCreateLockActivity.class, s);
        // Drawing 8763 twice sets the new pattern; that screen finishes without starting anything.
        draw(g, p(8, 7, 6, 3));
        draw(g, p(8, 7, 6, 3));
        assertTrue(g.isFinishing());
        assertNull(shadowOf(g).getNextStartedActivity());
        // The original splash now accepts the new pattern 8763.
        draw(splash, p(8, 7, 6, 3));
        open(LockMainActivity.class, splash);
    }

    @Test
    public void usageDialogKeepsTextAndActionWhenTurned() {
        // Turns usage access off so that the splash has to ask for it.
        shadowOf((AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), ctx.getPackageName(), AppOpsManager.MODE_IGNORED);
        // recreate() rebuilds the activity as a rotation would; the dialog found afterward must
        // still have its text and a working button.
        SplashLockActivity splash = Robolectric.buildActivity(SplashLockActivity.class).setup().recreate().get();
        shadowOf(getMainLooper()).idle();
        DialogAskPermission d = (DialogAskPermission) splash.getSupportFragmentManager().findFragmentByTag("DialogAskPermission");
        assertEquals(ctx.getString(R.string.grant_app_permission), d.tvContent.getText().toString());
        d.getDialog().findViewById(R.id.tv_action_1).performClick();
        shadowOf(getMainLooper()).idle();
        shadowOf(splash).getNextStartedActivityForResult();
        // The second start for result recorded after the click must carry request code 1.
        assertEquals(1, shadowOf(splash).getNextStartedActivityForResult().requestCode);
    }

    /**
     * Lays out the RecyclerView inside parent at 500x500 so it has children, then returns the
     * child at position, which must be on screen.
     */
    static View row(View parent, int list, int position) {
        RecyclerView rv = parent.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 500, 500);
        return rv.getChildAt(position);
    }

    /** Pattern 0125 saved, com.user and com.sys locked through the lists (com.off left open), the service running. */
    LockMainActivity lockTwoApps() {
        // A third user app that is never locked, to check that unlocked apps pass.
        app("com.off", 0);
        DebugLogger.preferences.edit().putString(LockPatternView.PREF, DeviceUtils.hash("0125")).apply();
        PermissionGateActivity home = Robolectric.buildActivity(PermissionGateActivity.class).setup().get();
        home.handleFeature(ChargerAction.APP_LOCK);
        SplashLockActivity splash = open(SplashLockActivity.class, home);
        draw(splash, p(0, 1, 2, 5));
        LockMainActivity main = open(LockMainActivity.class, splash);
        for (int list : new int[]{R.id.lock_user_list, R.id.lock_system_list}) {
            // Each list has its own recycler_view, so the row lookup starts from the list's
            // container.
            row(main.findViewById(list), R.id.recycler_view, 0).findViewById(R.id.switch_compat).performClick();
        }
        // Starts the service once both apps are locked.
        Robolectric.setupService(ServiceManager.class);
        return main;
    }

    /** The app comes to the front, after the service's last read of events; what it opens within a second. */
    Intent front(String pkg) throws InterruptedException {
        // Sleeping 2 ms makes the event's timestamp strictly later than any time taken before the
        // call.
        Thread.sleep(2);
        shadowOf((UsageStatsManager) ctx.getSystemService(Context.USAGE_STATS_SERVICE))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        // One second of fake time lets the service pick up the event.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Starts made by the service are recorded on the application, not on any activity.
        return shadowOf((Application) ctx).getNextStartedActivity();
    }

    SplashLockActivity lockScreen(Intent intent) {
        return Robolectric.buildActivity(SplashLockActivity.class, intent).setup().get();
    }

    @Test
    public void lockedAppInFrontGetsThePatternOverIt() throws Exception {
        lockTwoApps();
        // Locks this app's own package as well, to check that it is still passed over.
        new LockRepository(ctx).setAppLocked(ctx.getPackageName(), true);
        // Neither this app nor the unlocked com.off starts anything.
        assertNull(front(ctx.getPackageName()));
        assertNull(front("com.off"));
        Intent lock = front("com.sys");
        assertEquals("com.sys", lock.getStringExtra("package name"));
        // NEW_TASK is required because the start comes from outside an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        SplashLockActivity screen = lockScreen(lock);
        // A wrong pattern shows a toast and leaves the lock screen up.
        draw(screen, p(0, 1, 2, 4));
        assertFalse(screen.isFinishing());
        assertEquals(ctx.getString(R.string.lock_wrong_pattern), ShadowToast.getTextOfLatestToast());
        // While the screen is up, this app coming forward starts nothing, and com.sys coming back
        // still gets a lock screen.
        assertNull(front(ctx.getPackageName()));
        assertEquals("com.sys", front("com.sys").getStringExtra("package name"));
        // The right pattern finishes the screen without starting anything, and com.sys's next
        // return starts no lock.
        draw(screen, p(0, 1, 2, 5));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(front("com.sys"));
        screen = lockScreen(front("com.user"));
        // Back from a lock screen goes to the home screen and finishes, rather than revealing the
        // locked app.
        screen.onBackPressed();
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unlockedAppStaysOpenForTheLockTime() throws Exception {
        LockMainActivity main = lockTwoApps();
        // Selects the second row of the lock-time list.
        row(main.getWindow().getDecorView(), R.id.lock_time_list, 1).performClick();
        draw(lockScreen(front("com.user")), p(0, 1, 2, 5));
        // Leaving to a launcher and returning right away starts no lock.
        front("com.launcher");
        assertNull(front("com.user"));
        // Backdating the unlock by 60 s puts it past the chosen time, so the next return locks
        // again.
        DebugLogger.preferences.edit().putLong("unlock time com.user", System.currentTimeMillis() - 60000).apply();
        front("com.launcher");
        Intent again = front("com.user");
        // Selects the first lock-time row, then unlocks; after a trip to the launcher the very
        // next return is locked again.
        row(main.getWindow().getDecorView(), R.id.lock_time_list, 0).performClick();
        draw(lockScreen(again), p(0, 1, 2, 5));
        front("com.launcher");
        assertEquals("com.user", front("com.user").getStringExtra("package name"));
    }
}

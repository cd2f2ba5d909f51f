/*
 * Drives MainActivity and the screens around it under Robolectric: each test builds a fresh
 * activity, acts on its views or its back handling, and reads the next started intent. Whatever a
 * screen reads when it is created must be faked before start is called, such as storage stats,
 * memory info, install time or network state. Intent extras decide whether MainActivity opens a
 * result screen or a feature as soon as it arrives.
 */
package com.security.mastercleanboost.screen.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static app.util.ChargerActions.*;
import static app.util.ChargerActions.ChargerAction.*;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.ExitActivity;
import com.security.mastercleanboost.screen.appManager.AppManagerActivity;
import com.security.mastercleanboost.screen.gameboost.GameBoostActivity;
import com.security.mastercleanboost.screen.main.home.FragmentHome;
import com.security.mastercleanboost.screen.main.personal.FragmentPersional;
import com.security.mastercleanboost.screen.main.tool.FragmentTool;
import com.security.mastercleanboost.screen.result.ResultAcitvity;
import com.security.mastercleanboost.screen.setting.SettingActivity;
import com.security.mastercleanboost.screen.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import app.base.core.event.bus.EventBus;
import app.common.data.store.local.prefs.DebugLogger;
import app.rate.dialog.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // EventBus is reached through a singleton, so listeners registered by activities from
        // earlier tests would otherwise still receive events here.
        EventBus.getInstance().listeners.clear();
    }

    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // Idling first runs anything the activity posted, such as a delayed start, before the
        // intent is read. getNextStartedActivity removes the intent it returns, so each call
        // yields the following one.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static void tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // position must be among the rows already shown.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void splashOpensMainWithThreePagesAndBackReturnsHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock 1500 ms runs the splash's delayed hand-off, after which the splash
        // is finishing.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        MainActivity main = start(next(splash));
        assertEquals(3, main.mPagerAdapter.getCount());
        assertEquals("Home", text(main.tvTitleToolbar));
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_tools);
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals("Tools", text(main.tvTitleToolbar));
        main.mBottomNavigationView.setSelectedItemId(R.id.navigation_personal);
        assertEquals(2, main.mViewPagerHome.getCurrentItem());
        // Back on a page other than home switches the pager to page 0 instead of leaving, and the
        // title follows the page.
        main.onBackPressed();
        assertEquals(0, main.mViewPagerHome.getCurrentItem());
        assertEquals("Home", text(main.tvTitleToolbar));
    }

    @Test
    public void homeShowsUsageAndTilesOpenFeatures() {
        // 100 blocks with 40 free and 40 available leaves 60 used, hence "Storage 60%". Memory of
        // 1000 with 750 available leaves 250 used, hence "Memory 25%". Both are faked before start
        // because the home page reads them when it is built.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 40, 40);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        memory.availMem = 750;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        MainActivity main = start(new Intent());
        FragmentHome home = main.mFragmentHome;
        assertEquals("Storage 60%", text(home.tvStorageUsed));
        assertEquals("Memory 25%", text(home.tvMemoryUsed));
        assertEquals(RESULT_ACTIONS.size(), home.rcvHorizontal.getAdapter().getItemCount());
        // The vertical list follows FUNCTION_ACTIONS order, so an action's index in that list is
        // its adapter position.
        tap(home.rcvVertical, FUNCTION_ACTIONS.indexOf(GAME_BOOST));
        assertEquals(GameBoostActivity.class.getName(), target(next(main)));
    }

    /** What the tools page's tile for that clean-and-boost feature starts. */
    public static Intent fromTools(app.util.ChargerActions.ChargerAction action) {
        MainActivity main = start(new Intent());
        // Page 1 of the pager is the tools page, and CLEAN_BOOST gives the order of its list.
        FragmentTool tool = (FragmentTool) main.mPagerAdapter.fragments.get(1);
        tap(tool.rcvCleanBoost, CLEAN_BOOST.indexOf(action));
        return next(main);
    }

    @Test
    public void toolsTileOpensItsFeature() {
        assertEquals(AppManagerActivity.class.getName(), target(fromTools(APP_MANAGER)));
    }

    @Test
    public void personalPageShowsDaysAndRowsAct() {
        // An install time 80 hours back is 3.33 days, and the header shows 3, so the fraction is
        // dropped.
        DebugLogger.preferences.edit().putLong("time install app", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(80)).commit();
        MainActivity main = start(new Intent());
        FragmentPersional page = (FragmentPersional) main.mPagerAdapter.fragments.get(2);
        assertEquals("Master Clean Boost has protected your phone 3 days", text(page.tvPersionalHeader));
        int[] rows = {R.id.ll_settings, R.id.ll_feedback, R.id.ll_game, R.id.ll_like_fb, R.id.ll_share, R.id.ll_upgrade};
        String[] expected = {SettingActivity.class.getName(), "SENDTO mailto:feedback@example.com",
                "VIEW https://play.google.com/store/apps", "VIEW https://www.facebook.com/",
                "SEND null",
                "VIEW https://play.google.com/store/apps/details?id=com.security.mastercleanboost"};
        for (int i = 0; i < rows.length; i++) {
            page.getView().findViewById(rows[i]).performClick();
            Intent intent = next(main);
            // Row 0 is checked by its target class and the rest by action and data. substring(22)
            // drops the "android.intent.action." prefix, so the share intent, which has no data,
            // gives "SEND null".
            assertEquals(expected[i], i == 0 ? target(intent) : intent.getAction().substring(22) + " " + intent.getDataString());
        }
    }

    @Test
    public void backOnHomeOnlineAsksRatingOnce() {
        MainActivity main = start(new Intent());
        // Robolectric reports a connected network by default, so back on the home page shows the
        // rate dialog.
        main.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rb_rate)).setRating(3);
        assertEquals(Intent.ACTION_SENDTO, next(main).getAction());
        assertTrue(DebugLogger.preferences.getBoolean("Show_rate", false));
    }

    @Test
    public void backOnHomeOfflineExitsAll() {
        // With no active network, back on home skips the dialog and starts ExitActivity.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = start(new Intent());
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        Intent exit = next(main);
        assertEquals(ExitActivity.class.getName(), target(exit));
        // Building ExitActivity from that intent also leaves MainActivity finishing.
        Robolectric.buildActivity(ExitActivity.class, exit).setup();
        assertTrue(main.isFinishing());
    }

    @Test
    public void resultExtraOpensResultWhoseBackRefreshesHome() {
        MainActivity main = start(new Intent().putExtra("data open result screen", JUNK_FILES.code));
        Intent intent = next(main);
        assertEquals(ResultAcitvity.class.getName(), target(intent));
        ResultAcitvity result = Robolectric.buildActivity(ResultAcitvity.class, intent).setup().get();
        assertEquals("Junk Files done", text(result.findViewById(R.id.tv_result)));
        // New stats of 10 blocks with 5 free are registered before back, so the refreshed home
        // shows (10 - 5) / 10 = 50%. This shows that the refresh reads storage again.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10, 5, 5);
        result.onBackPressed();
        assertTrue(result.isFinishing());
        assertTrue(main.mAutoOpenEnabled);
        assertEquals("Storage 50%", text(main.mFragmentHome.tvStorageUsed));
    }

    @Test
    public void functionExtraOpensFeatureOnToolsPage() {
        // A feature code under this key moves the pager to the tools page (item 1) and then starts
        // that feature's screen.
        MainActivity main = start(new Intent().putExtra("data open function", APP_MANAGER.code));
        assertEquals(1, main.mViewPagerHome.getCurrentItem());
        assertEquals(AppManagerActivity.class.getName(), target(next(main)));
    }
}

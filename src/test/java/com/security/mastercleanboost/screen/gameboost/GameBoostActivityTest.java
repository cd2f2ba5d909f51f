/*
 * Tests the game boost screen. Packages are installed with an ApplicationInfo category, and only
 * CATEGORY_GAME apps are expected to be listed. Tapping a game must pass a non-game package to
 * ActivityManager.killBackgroundProcesses, which the shadow records, and then start the game's
 * launcher activity that the test registered.
 */
package com.security.mastercleanboost.screen.gameboost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ChargerActions.ChargerAction;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.main.MainActivityTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameBoostActivityTest {
    Context app = RuntimeEnvironment.getApplication();

    /**
     * The category is the only field the screen is expected to use to tell games from other apps.
     */
    void install(String pkg, int category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.category = category;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    GameBoostActivity a;

    /**
     * Starts the screen with the intent the tools tile sends and waits up to about five seconds
     * for the adapter to be set. It then lays out the list so its rows exist as children. Each
     * call replaces the activity stored in a.
     */
    RecyclerView open() throws Exception {
        a = Robolectric.buildActivity(GameBoostActivity.class, MainActivityTest.fromTools(ChargerAction.GAME_BOOST)).setup().get();
        RecyclerView list = a.findViewById(R.id.rcv_app);
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        return list;
    }

    @Test
    public void listsGamesAndTapStopsOtherAppsThenStartsTheGame() throws Exception {
        install("com.app.c", ApplicationInfo.CATEGORY_UNDEFINED);
        // With no games installed, the empty-state text tv_content is visible.
        assertEquals(View.VISIBLE, ((View) open().getParent()).findViewById(R.id.tv_content).getVisibility());
        install("com.game.a", ApplicationInfo.CATEGORY_GAME);
        install("com.game.b", ApplicationInfo.CATEGORY_GAME);
        install("com.app.d", ApplicationInfo.CATEGORY_AUDIO);
        ResolveInfo main = new ResolveInfo();
        main.activityInfo = new ActivityInfo();
        main.activityInfo.packageName = "com.game.b";
        main.activityInfo.name = "com.game.b.Main";
        // Registers a launcher activity for com.game.b only, so a tap on that row can resolve and
        // start com.game.b.Main.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.game.b"), main);
        RecyclerView list = open();
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.tv_content).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // The order of the two games is not fixed, so com.game.b's row index is chosen by the name
        // it shows.
        int b = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString().equals("com.game.b") ? 0 : 1;
        list.getChildAt(b).performClick();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The kill happens off the main thread, so this polls until the shadow has recorded a
        // package.
        for (int i = 0; i < 500 && shadowOf(am).getBackgroundPackage() == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Either non-game passes, because the shadow exposes only the last package it was asked to
        // kill.
        assertTrue(Arrays.asList("com.app.c", "com.app.d").contains(shadowOf(am).getBackgroundPackage()));
        assertEquals("com.game.b.Main", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

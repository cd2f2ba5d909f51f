/*
 * Checks the app manager screen under Robolectric. One user package and one system-flagged package
 * are installed, AppManagerActivity is opened, and the test waits for its loading bar to hide
 * before inspecting the two app groups and the expandable list. A removal event sent through
 * AppEvents must drop the package from both the group and the adapter.
 */
package com.security.mastercleanboost.screen.appManager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import app.common.AppEvents;
import app.model.AppGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppManagerActivityTest {
    /**
     * The flags value decides the group: FLAG_SYSTEM puts the package under system apps, 0 under
     * user apps.
     */
    private static void install(String pkg, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Also asserts that the group's count field matches its list, so any test reading names fails
     * on a stale count.
     */
    private static List<String> names(AppGroup group) {
        List<String> names = new ArrayList<>();
        for (ApplicationInfo info : group.apps) {
            names.add(info.packageName);
        }
        assertEquals(names.size(), group.count);
        return names;
    }

    /**
     * Polls for up to about five seconds while the progress bar is visible. It does not fail on
     * timeout, so splitsUserAndSystemApps asserts GONE itself.
     */
    private static AppManagerActivity open() throws Exception {
        install("com.example.user", 0);
        install("com.example.sys", ApplicationInfo.FLAG_SYSTEM);
        AppManagerActivity a = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        for (int i = 0; i < 500 && a.mGoogleProgressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return a;
    }

    @Test
    public void splitsUserAndSystemApps() throws Exception {
        AppManagerActivity a = open();
        assertEquals(View.GONE, a.mGoogleProgressBar.getVisibility());
        assertEquals("User apps", a.appGroups.get(0).title);
        assertEquals("System apps", a.appGroups.get(1).title);
        List<String> user = names(a.appGroups.get(0));
        List<String> system = names(a.appGroups.get(1));
        assertTrue(user.contains("com.example.user"));
        assertFalse(user.contains("com.example.sys"));
        // The app's own package must be left out of the user group.
        assertFalse(user.contains(a.getPackageName()));
        assertTrue(system.contains("com.example.sys"));
        assertFalse(system.contains("com.example.user"));
        assertTrue(a.mRecyclerView.isGroupExpanded(0));
    }

    @Test
    public void removedPackageLeavesList() throws Exception {
        AppManagerActivity a = open();
        // Removal is signalled only through AppEvents, without touching the package manager, so
        // only the event path is tested. The idle delivers it on the main looper.
        AppEvents.notifyPackageRemoved("com.example.user");
        shadowOf(getMainLooper()).idle();
        assertFalse(names(a.appGroups.get(0)).contains("com.example.user"));
        assertEquals(a.appGroups.get(0).count, a.mRecyclerView.getExpandableListAdapter().getChildrenCount(0));
    }
}

/*
 * Splits a scanned list of installed apps into a user group and a system group, appends both to
 * the activity's appGroups list, refreshes the adapter and toggles the first group of the recycler
 * view. AppManagerCallback posts it with runOnUiThread because it reads and writes views and lists
 * owned by the activity. The groups are appended, not swapped in, so each run adds two more
 * entries to appGroups.
 */
package app.ui.appmanager;

import android.content.pm.ApplicationInfo;
import android.view.View;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.appManager.AppManagerActivity;

import app.model.AppGroup;
import app.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public final class AppListLoader implements Runnable{
    public final AppManagerActivity activity;
    public final List<ApplicationInfo> apps;

    @Override
    public final void run() {
        // An empty list leaves appGroups, the adapter and the recycler view untouched.
        if (apps.size() != 0) {
            AppGroup userGroup = new AppGroup();
            userGroup.title = activity.getString(R.string.user_app);
            // Type 0 marks the user group and type 1 the system group; each group's count is built
            // to equal the size of its list.
            userGroup.type = 0;
            ArrayList<ApplicationInfo> userApps = new ArrayList<>();
            int userCount = 0;
            for (ApplicationInfo info : apps) {
                // the app itself is left out of the list
                if (DeviceUtils.isUserApp(info) && !info.packageName.equals(activity.getPackageName())) {
                    userCount++;
                    userApps.add(info);
                }
            }
            userGroup.apps = userApps;
            userGroup.count = userCount;
            activity.appGroups.add(userGroup);
            AppGroup systemGroup = new AppGroup();
            systemGroup.title = activity.getString(R.string.system_app);
            systemGroup.type = 1;
            ArrayList<ApplicationInfo> systemApps = new ArrayList<>();
            int systemCount = 0;
            for (ApplicationInfo info : apps) {
                // Only the user-app test decides the split, so this app's own package appears in
                // no group when it counts as a user app.
                if (!DeviceUtils.isUserApp(info)) {
                    systemCount++;
                    systemApps.add(info);
                }
            }
            systemGroup.apps = systemApps;
            systemGroup.count = systemCount;
            activity.appGroups.add(systemGroup);
            activity.adapter.notifyDataSetChanged();
            // Group 0 is the user group just added only when appGroups was empty before this run;
            // the group is opened if it is closed and closed if it is open.
            if (activity.mRecyclerView.isGroupExpanded(0)) {
                activity.mRecyclerView.collapseGroupWithAnimation(0);
            } else {
                activity.mRecyclerView.expandGroupWithAnimation(0);
            }
        }
        // The bar is hidden whether or not any app came in.
        activity.mGoogleProgressBar.setVisibility(View.GONE);
    }

    public AppListLoader(AppManagerActivity appManagerActivity, List<ApplicationInfo> list) {
        this.activity = appManagerActivity;
        this.apps = list;
    }
}

/*
 * Sorts the installed-app list for the notification-clean settings screen into a network group,
 * for packages in ChargerActions.whitelistedPackages, and a third-party group for the rest, then
 * marks apps whose packages are in the activity's selectedPackages. It then sets each group's
 * select-all switch, shows the selected count from FeaturePrefs and refreshes both adapters. Both
 * group lists are cleared first, so a repeat call rebuilds them instead of adding duplicates; the
 * progress bar is hidden even when the list is empty.
 */
package app.ui.cleannotification;

import android.view.View;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanSettingActivity;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.model.AppInfoItem;
import app.task.InstalledAppsTask;
import app.util.ChargerActions;

import java.util.List;

public final class AppListReadyCallback implements InstalledAppsTask.Callback {
    public final NotificationCleanSettingActivity activity;

    @Override
    public final void onListLoaded(List<AppInfoItem> list) {
        this.activity.networkApps.clear();
        this.activity.thirdApps.clear();
        if (!list.isEmpty()) {
            String[] knownPackages = ChargerActions.whitelistedPackages;
            // apps from the known package list go to the network group, all others to the third-party group
            for (AppInfoItem appInfoItem : list) {
                String packageName = appInfoItem.appInfo.packageName;
                boolean isKnown = false;
                // Matching ignores case, so a known entry and a package name that differ only in
                // letter case still count as a match.
                for (String knownPackage : knownPackages) {
                    if (knownPackage.equalsIgnoreCase(packageName)) {
                        isKnown = true;
                        break;
                    }
                }
                if (isKnown) {
                    this.activity.networkApps.add(appInfoItem);
                } else {
                    this.activity.thirdApps.add(appInfoItem);
                }
            }
            if (!this.activity.networkApps.isEmpty()) {
                // A section is shown only when its group has apps, and it is not hidden again
                // here.
                this.activity.llNetworkApp.setVisibility(View.VISIBLE);
            }
            if (!this.activity.thirdApps.isEmpty()) {
                this.activity.llThirdApp.setVisibility(View.VISIBLE);
            }
            int selectedNetworkApps = 0;
            int selectedThirdApps = 0;
            // marks the first app matching each saved package, looking in the network group first
            for (String selectedPackage : this.activity.selectedPackages) {
                // A saved package that matches no app in either group is skipped, and neither
                // counter rises for it.
                boolean found = false;
                for (AppInfoItem networkApp : this.activity.networkApps) {
                    if (networkApp.appInfo.packageName.equalsIgnoreCase(selectedPackage)) {
                        networkApp.selected = true;
                        selectedNetworkApps++;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    for (AppInfoItem thirdApp : this.activity.thirdApps) {
                        if (thirdApp.appInfo.packageName.equalsIgnoreCase(selectedPackage)) {
                            thirdApp.selected = true;
                            selectedThirdApps++;
                            break;
                        }
                    }
                }
            }
            // A switch is checked when its counter equals its group size; with 3 network apps and
            // 2 matches it stays off, and an empty group gives 0 == 0, so its switch is checked.
            this.activity.swNetworkAll.setChecked(selectedNetworkApps == this.activity.networkApps.size());
            this.activity.swThirdAppAll.setChecked(selectedThirdApps == this.activity.thirdApps.size());
            // The shown count comes from the stored preference, not from the two counters worked
            // out above.
            this.activity.updateSelectedCount(FeaturePrefs.getCleanPackageCount());
            this.activity.networkAdapter.notifyDataSetChanged();
            this.activity.thirdAppAdapter.notifyDataSetChanged();
        }
        this.activity.mGoogleProgressBar.setVisibility(View.GONE);
    }

    public AppListReadyCallback(NotificationCleanSettingActivity notificationCleanSettingActivity) {
        this.activity = notificationCleanSettingActivity;
    }
}

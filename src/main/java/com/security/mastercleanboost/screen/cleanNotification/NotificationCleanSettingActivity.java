/*
 * Loads installed apps through InstalledAppsTask into two groups, networkApps and thirdApps. Each
 * group has a list, an adapter and an all switch built by setUpGroup. The saved clean packages are
 * read into selectedPackages first. The selection itself lives in each AppInfoItem.selected flag,
 * which the select listeners and the all switches change. Save gathers the selected package names
 * from both groups, stores them, turns the cleaner on and moves to NotificationCleanActivity.
 */
package com.security.mastercleanboost.screen.cleanNotification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.model.AppInfoItem;
import app.permission.flow.PermissionGateActivity;
import app.task.InstalledAppsTask;
import app.ui.cleannotification.AppListReadyCallback;
import app.ui.cleannotification.NetworkAppSelectListener;
import app.ui.cleannotification.ThirdAppSelectListener;
import app.util.ChargerActions.ChargerAction;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.adapter.AppSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Picks the apps whose notifications the cleaner hides. */
public class NotificationCleanSettingActivity extends PermissionGateActivity {
    public List<AppInfoItem> networkApps = new ArrayList<>(), thirdApps = new ArrayList<>();
    public Set<String> selectedPackages;
    public View llNetworkApp, llThirdApp, mGoogleProgressBar;
    public SwitchCompat swNetworkAll, swThirdAppAll;
    /**
     * Both adapters are built with their lists at construction, before onCreate; their listeners
     * are attached in onCreate.
     */
    public AppSelectAdapter networkAdapter = new AppSelectAdapter(networkApps), thirdAppAdapter = new AppSelectAdapter(thirdApps);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_clean_setting);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(ChargerAction.NOTIFICATION_CLEANER.title);
        selectedPackages = FeaturePrefs.getCleanPackages();
        llNetworkApp = findViewById(R.id.ll_nc_network);
        llThirdApp = findViewById(R.id.ll_nc_third);
        mGoogleProgressBar = findViewById(R.id.progress_nc);
        networkAdapter.itemSelectedListener = new NetworkAppSelectListener(this);
        thirdAppAdapter.itemSelectedListener = new ThirdAppSelectListener(this);
        swNetworkAll = setUpGroup(R.id.rv_nc_network, R.id.sw_nc_network, networkAdapter, networkApps);
        swThirdAppAll = setUpGroup(R.id.rv_nc_third, R.id.sw_nc_third, thirdAppAdapter, thirdApps);
        findViewById(R.id.btn_nc_save).setOnClickListener(v -> {
            if (mGoogleProgressBar.getVisibility() == View.VISIBLE) {
                return; // still loading: saving now would drop the saved apps
            }
            List<String> packages = new ArrayList<>();
            // Network apps come first, then third-party apps. Duplicate package names are not
            // removed here.
            for (List<AppInfoItem> group : new List[]{networkApps, thirdApps}) {
                for (AppInfoItem app : group) {
                    if (app.selected) {
                        packages.add(app.appInfo.packageName);
                    }
                }
            }
            FeaturePrefs.setCleanPackages(packages);
            // Saving always turns the cleaner on, even with no app selected.
            FeaturePrefs.setCleanerOn(true);
            startActivity(new Intent(this, NotificationCleanActivity.class));
            finish();
        });
        // Started last, after adapters, listeners and switches are set up.
        InstalledAppsTask.load(this, new AppListReadyCallback(this));
    }

    private SwitchCompat setUpGroup(int listId, int switchId, AppSelectAdapter adapter, List<AppInfoItem> apps) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        SwitchCompat all = findViewById(switchId);
        // Only a user's click, not setChecked from the select listeners, selects or clears the group.
        all.setOnClickListener(v -> {
            for (AppInfoItem app : apps) {
                app.selected = all.isChecked();
            }
            // A full refresh, because every row's check state may have changed.
            adapter.notifyDataSetChanged();
        });
        return all;
    }

    /**
     * Looks the label up on every call and fills in count with the nc_selected format.
     */
    public void updateSelectedCount(int count) {
        ((TextView) findViewById(R.id.tv_nc_selected)).setText(getString(R.string.nc_selected, count));
    }
}

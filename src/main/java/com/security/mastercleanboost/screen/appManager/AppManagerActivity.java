/*
 * Shows installed apps grouped in an expandable list while an AppScanTask fills them in with an
 * AppManagerCallback. The adapter reads appGroups live on every call, so any change to appGroups
 * needs an adapter notify before the list shows it. A child tap in a group of type 0 opens the
 * system uninstall dialog for that package, and taps in other groups do nothing. An AppEvents
 * handler is registered in onCreate and unregistered in onDestroy.
 */
package com.security.mastercleanboost.screen.appManager;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.widget.AnimatedExpandableListView;

import app.common.AppEvents;
import app.model.AppGroup;
import app.permission.flow.PermissionGateActivity;
import app.task.AppScanTask;
import app.ui.appmanager.AppManagerCallback;
import app.ui.appmanager.AppManagerEventHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppManagerActivity extends PermissionGateActivity {
    /**
     * Final, so the adapter, click listener and callbacks always work on one and the same list
     * object.
     */
    public final List<AppGroup> appGroups = new ArrayList<>();
    public AnimatedExpandableListView mRecyclerView;
    public GoogleProgressBar mGoogleProgressBar;
    private final AppManagerEventHandler eventHandler = new AppManagerEventHandler(this);

    public final BaseExpandableListAdapter adapter = new BaseExpandableListAdapter() {
        public int getGroupCount() { return appGroups.size(); }
        public int getChildrenCount(int g) { return appGroups.get(g).apps.size(); }
        public Object getGroup(int g) { return appGroups.get(g); }
        public Object getChild(int g, int c) { return appGroups.get(g).apps.get(c); }
        // Ids are plain positions and hasStableIds is false, so an id points to a different item
        // once the groups or apps shift.
        public long getGroupId(int g) { return g; }
        public long getChildId(int g, int c) { return c; }
        public boolean hasStableIds() { return false; }
        public boolean isChildSelectable(int g, int c) { return true; }

        public View getGroupView(int g, boolean expanded, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }
            AppGroup group = appGroups.get(g);
            ((TextView) view).setText(group.title + " (" + group.count + ")");
            return view;
        }

        public View getChildView(int g, int c, boolean last, View view, ViewGroup parent) {
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_app_manager, parent, false);
            }
            // Icon and label are loaded through the package manager each time a row binds, on the
            // UI thread.
            ApplicationInfo info = appGroups.get(g).apps.get(c);
            ((ImageView) view.findViewById(R.id.app_manager_icon)).setImageDrawable(info.loadIcon(getPackageManager()));
            ((TextView) view.findViewById(R.id.app_manager_label)).setText(info.loadLabel(getPackageManager()));
            // Only the APK at sourceDir is measured. String.valueOf keeps a null sourceDir from
            // throwing, and a path that doesn't exist gives length 0.
            long size = new File(String.valueOf(info.sourceDir)).length();
            ((TextView) view.findViewById(R.id.app_manager_size)).setText(Formatter.formatFileSize(AppManagerActivity.this, size));
            return view;
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_app_manager);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.action_app_manager);
        mRecyclerView = findViewById(R.id.app_manager_list);
        mGoogleProgressBar = findViewById(R.id.app_manager_progress);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnChildClickListener((list, v, g, c, id) -> {
            if (appGroups.get(g).type == 0) {
                String pkg = appGroups.get(g).apps.get(c).packageName;
                startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
            }
            // Returning true marks every child click as handled, including those in groups whose
            // taps are ignored.
            return true;
        });
        // Registered before the scan starts; onDestroy unregisters it.
        AppEvents.register(eventHandler);
        mGoogleProgressBar.setVisibility(View.VISIBLE);
        new AppScanTask(this, new AppManagerCallback(this)).start();
    }

    @Override
    public void onDestroy() {
        AppEvents.unregister(eventHandler);
        super.onDestroy();
    }
}

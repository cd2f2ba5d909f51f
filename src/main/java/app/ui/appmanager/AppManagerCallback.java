/*
 * Forwards the app list delivered by AppScanTask to an AppListLoader run through runOnUiThread, so
 * grouping and view updates happen on the activity's main thread whichever thread delivers the
 * list.
 */
package app.ui.appmanager;

import android.content.pm.ApplicationInfo;

import com.security.mastercleanboost.screen.appManager.AppManagerActivity;

import app.task.AppScanTask;

import java.util.List;

public final class AppManagerCallback implements AppScanTask.Listener{
    public final AppManagerActivity activity;

    public AppManagerCallback(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override
    public void onAppsLoaded(List<ApplicationInfo> apps) {
        activity.runOnUiThread(new AppListLoader(activity, apps));
    }
}

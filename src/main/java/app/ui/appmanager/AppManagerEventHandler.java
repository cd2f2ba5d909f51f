/*
 * Drops a removed package from every app group in the app manager and refreshes the list, doing
 * the work on the UI thread because it changes lists the adapter reads.
 */
package app.ui.appmanager;

import android.content.pm.ApplicationInfo;

import com.security.mastercleanboost.screen.appManager.AppManagerActivity;

import app.common.AppEvents;
import app.model.AppGroup;

import java.util.Iterator;

public class AppManagerEventHandler implements AppEvents.Listener{
    public final AppManagerActivity activity;

    public AppManagerEventHandler(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }

    @Override
    public void onPackageRemoved(String packageName) {
        activity.runOnUiThread(() -> {
            for (AppGroup group : activity.appGroups) {
                // The iterator's remove lets entries go mid-loop without a
                // ConcurrentModificationException, and each removal also lowers the group's count
                // so it keeps matching the list size.
                for (Iterator<ApplicationInfo> it = group.apps.iterator(); it.hasNext(); ) {
                    if (it.next().packageName.equals(packageName)) {
                        it.remove();
                        group.count--;
                    }
                }
            }
            activity.adapter.notifyDataSetChanged();
        });
    }
}

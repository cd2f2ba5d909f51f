package app.ui.appmanager;

import com.security.mastercleanboost.screen.appManager.AppManagerActivity;

import app.task.AppScanTask;

/**
 * Holds the activity reference it was built with. The field is set once.
 */
public final class AppManagerCallback implements AppScanTask.Listener{
    public final AppManagerActivity activity;

    public AppManagerCallback(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }
}

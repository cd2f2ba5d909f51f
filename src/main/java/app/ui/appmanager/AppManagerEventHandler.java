package app.ui.appmanager;

import com.security.mastercleanboost.screen.appManager.AppManagerActivity;

import app.common.AppEvents;

/**
 * Holds the activity reference it was built with. The field is set once.
 */
public class AppManagerEventHandler implements AppEvents.Listener{
    public final AppManagerActivity activity;

    public AppManagerEventHandler(AppManagerActivity appManagerActivity) {
        this.activity = appManagerActivity;
    }
}

/*
 * Application object that starts before any screen. It publishes itself in a static field, sets up
 * the preference and notification helpers, keeps a shared list of open activities, and records the
 * install time once.
 */
package com.security.mastercleanboost;

import android.app.Activity;
import android.app.Application;

import app.base.core.notification.NotificationHelper;
import app.common.data.store.local.prefs.DebugLogger;

import java.util.ArrayList;
import java.util.List;

public class CleanMasterApp extends Application {
    // Open screens; ExitActivity finishes them all.
    public static List<Activity> activities = new ArrayList<>();
    public static CleanMasterApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls so that code they run can already read instance.
        instance = this;
        DebugLogger.init(this);
        NotificationHelper.init(this);
        // First run: the install time, from which the personal page counts the days of protection.
        if (!DebugLogger.preferences.contains("time install app")) {
            DebugLogger.preferences.edit().putLong("time install app", System.currentTimeMillis()).apply();
        }
    }
}

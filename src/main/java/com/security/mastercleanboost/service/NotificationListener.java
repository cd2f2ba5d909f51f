/*
 * Exposes the connected listener through instance, which is cleared on disconnect or destroy. When
 * the cleaner is on, each clearable notification posted by a package in FeaturePrefs' clean list
 * is recorded in notifications, newest first, and removed from the status bar.
 * NotificationController is then told the new count. The list lives only in this object's memory.
 */
package com.security.mastercleanboost.service;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.model.CleanedNotification;
import app.notification.NotificationController;

import java.util.ArrayList;
import java.util.List;

/** Takes the selected apps' notifications off the status bar and keeps them. */
public class NotificationListener extends NotificationListenerService {
    public static NotificationListener instance;
    public List<CleanedNotification> notifications = new ArrayList<>();

    @Override
    public void onListenerConnected() {
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        instance = null;
    }

    @Override
    public void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        String pkg = sbn.getPackageName();
        // This app's own notifications and ones the user cannot clear are always left alone.
        if (FeaturePrefs.isCleanerOn() && sbn.isClearable() && !pkg.equals(getPackageName()) && FeaturePrefs.getCleanPackages().contains(pkg)) {
            Notification n = sbn.getNotification();
            // Inserting at index 0 keeps the newest entry first.
            notifications.add(0, new CleanedNotification(pkg, n.extras.getCharSequence(Notification.EXTRA_TITLE),
                    n.extras.getCharSequence(Notification.EXTRA_TEXT), sbn.getPostTime(), n.contentIntent));
            cancelNotification(sbn.getKey());
            // The count passed is the total kept so far, across all packages.
            NotificationController.getInstance().updateCleanNotification(pkg, notifications.size());
        }
    }
}

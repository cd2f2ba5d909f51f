/*
 * Final step of the notification-cleaner chain, run once notification-listener access is settled.
 * It picks one of two screens from the state of the listener service.
 */
package app.permission.flow;

import android.content.Intent;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanActivity;
import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanSettingActivity;
import com.security.mastercleanboost.service.NotificationListener;

import java.util.concurrent.Callable;

public final class OpenNotificationClean implements Callable {
    public final PermissionGateActivity activity;

    public OpenNotificationClean(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // If there is no live listener instance or it holds no notifications, the settings screen
        // opens. Only a non-empty notifications list leads to NotificationCleanActivity.
        NotificationListener notificationListener = NotificationListener.instance;
        activity.startActivity((notificationListener == null || notificationListener.notifications.isEmpty()) ? new Intent(activity, NotificationCleanSettingActivity.class) : new Intent(activity, NotificationCleanActivity.class));
        return null;
    }
}

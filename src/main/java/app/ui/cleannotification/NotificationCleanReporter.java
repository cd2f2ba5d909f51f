/*
 * Updates the clean notification through NotificationController with the first entry's package
 * name and the number of collected notifications, only when DeviceUtils allows showing
 * notifications.
 */
package app.ui.cleannotification;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanActivity;

import app.notification.NotificationController;
import app.util.DeviceUtils;

public final class NotificationCleanReporter implements Runnable{
    public final NotificationCleanActivity activity;

    @Override
    public final void run() {
        if (DeviceUtils.canShowNotification()) {
            // Needs a non-empty notifications list, since get(0) throws on an empty one.
            NotificationController.getInstance().updateCleanNotification(this.activity.notifications.get(0).packageName, this.activity.notifications.size());
        }
    }

    public NotificationCleanReporter(NotificationCleanActivity notificationCleanActivity) {
        this.activity = notificationCleanActivity;
    }
}

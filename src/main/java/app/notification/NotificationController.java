/*
 * Posts and cancels the single ongoing cleaner summary under CLEAN_ID. It uses the application
 * instance held by CleanMasterApp and the channel that NotificationHelper.init creates. Each
 * update replaces the previous summary: the count goes in the title and the latest app's label in
 * the text.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.base.core.notification.NotificationHelper;

import com.security.mastercleanboost.CleanMasterApp;
import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanActivity;

/** The ongoing "N notifications cleaned" summary. */
public final class NotificationController {
    public static final int CLEAN_ID = 1109;
    private static final NotificationController instance = new NotificationController();

    public static NotificationController getInstance() {
        return instance;
    }

    public void updateCleanNotification(String packageName, int count) {
        Context c = CleanMasterApp.instance;
        PackageManager pm = c.getPackageManager();
        // Falls back to the raw package name when the package is not installed.
        CharSequence name = packageName;
        try {
            name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // NEW_TASK is needed because the activity starts from a notification outside any task.
        Intent intent = new Intent(c, NotificationCleanActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Reusing CLEAN_ID replaces any earlier summary instead of adding one. The title formats
        // count into R.string.nc_cleaned.
        NotificationManagerCompat.from(c).notify(CLEAN_ID, new NotificationCompat.Builder(c, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_cleaner).setContentTitle(c.getString(R.string.nc_cleaned, count))
                .setContentText(name).setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(c, CLEAN_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)).build());
    }

    public void cancelCleanNotification() {
        // Cancelling an id that is not shown does nothing.
        NotificationManagerCompat.from(CleanMasterApp.instance).cancel(CLEAN_ID);
    }
}

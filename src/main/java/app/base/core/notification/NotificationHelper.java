/*
 * Builds and posts the app's notifications on one channel: the ongoing background notice, feature
 * reminders and the battery-full notice. init must run before getInstance, since it creates the
 * singleton with the application context and, on API 26 and up, registers the channel every
 * notification here uses. All of them go through builder, which wraps the target intent in an
 * activity PendingIntent keyed by the notification id, so each notification keeps its own intent.
 */
package app.base.core.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.main.MainActivity;

import app.util.ChargerActions.ChargerAction;

public class NotificationHelper {
    public static final String CHANNEL_ID = "master_clean_boost";
    public static final int ID_SERVICE = 10003;
    public static final int ID_BATTERY_FULL = 10008;
    /**
     * Null until init runs; each init call replaces it.
     */
    private static NotificationHelper instance;
    public final Context context;
    public final NotificationManager manager;

    private NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void init(Context context) {
        // Keeps the application context, so the singleton never holds an activity.
        instance = new NotificationHelper(context.getApplicationContext());
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating a channel that already exists is allowed, so init can run more than once.
            instance.manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.background_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static NotificationHelper getInstance() {
        return instance;
    }

    public void cancel(int id) {
        manager.cancel(id);
    }

    /**
     * Built but not posted here; its PendingIntent uses ID_SERVICE as its request code.
     */
    public Notification ongoing() {
        return builder(context.getString(R.string.app_name), R.string.background_running, new Intent(context, MainActivity.class), ID_SERVICE)
                .setOngoing(true).build();
    }

    // Tapping it opens MainActivity, which runs the feature and reschedules the reminder.
    public void showReminder(int id, ChargerAction action) {
        Intent intent = new Intent(context, MainActivity.class).putExtra("alarm open funtion", action.code);
        // The request code is the notification id, so reminders with different ids keep separate
        // PendingIntents, each with its own extra.
        manager.notify(id, builder(context.getString(action.title), R.string.background_reminder, intent, id).build());
    }

    public void showBatteryFull() {
        manager.notify(ID_BATTERY_FULL, builder(context.getString(R.string.background_battery_full), R.string.background_unplug,
                new Intent(context, MainActivity.class), ID_BATTERY_FULL).build());
    }

    private NotificationCompat.Builder builder(String title, int text, Intent intent, int requestCode) {
        // NEW_TASK is needed because the context is the application, not an activity; CLEAR_TOP
        // brings back an existing MainActivity instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent. Intents that differ
        // only in extras match, so the distinct request code is what keeps them apart.
        PendingIntent pi = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        // Auto-cancel removes the notification once it is tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title).setContentText(context.getString(text)).setContentIntent(pi).setAutoCancel(true);
    }
}

/*
 * On a tap in the notification list, fires the tapped notification's content intent, then drops
 * that entry from the activity's list and the adapter.
 */
package app.ui.cleannotification;

import com.security.mastercleanboost.adapter.NotificationCleanAdapter;
import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanActivity;

public final class NotificationCleanCallback implements NotificationCleanAdapter.OnItemClickListener{
    public final NotificationCleanActivity activity;

    public NotificationCleanCallback(NotificationCleanActivity notificationCleanActivity) {
        this.activity = notificationCleanActivity;
    }

    @Override
    public void onItemClick(int position) {
        // Any exception from send, such as a cancelled or null intent, is swallowed, so the entry
        // is removed anyway.
        try {
            this.activity.notifications.get(position).contentIntent.send();
        } catch (Exception ignored) {
        }
        this.activity.notifications.remove(position);
        // position must still be the entry's current index; only that row is removed from the
        // view, not the whole list.
        this.activity.adapter.notifyItemRemoved(position);
    }
}

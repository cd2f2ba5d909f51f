package app.ui.cleannotification;

import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanActivity;

public class NotificationCleanLayoutParams extends RecyclerView.LayoutParams{
    public final NotificationCleanActivity activity;

    /**
     * Passes width and height straight to the superclass constructor. The activity is only stored here.
     */
    public NotificationCleanLayoutParams(NotificationCleanActivity notificationCleanActivity, int width, int height) {
        super(width, height);
        this.activity = notificationCleanActivity;
    }
}

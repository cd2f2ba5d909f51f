package app.ui.cleannotification;

import androidx.recyclerview.widget.RecyclerView;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanActivity;

public class NotificationCleanLayoutParams extends RecyclerView.LayoutParams{
    public final NotificationCleanActivity activity;

    /**
     * Passes both ints straight to the superclass constructor. The activity is only stored here.
     */
    public NotificationCleanLayoutParams(NotificationCleanActivity notificationCleanActivity, int i, int i2) {
        super(i, i2);
        this.activity = notificationCleanActivity;
    }
}

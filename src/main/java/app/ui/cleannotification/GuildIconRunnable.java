/*
 * Shows the second or third guide icon for an ItemAnimatorListener: iconIndex 1 shows mIvItem2,
 * any other index shows mIvItem3, and the index itself is passed to showItem. Nothing happens once
 * the activity is finishing.
 */
package app.ui.cleannotification;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;

public final class GuildIconRunnable implements Runnable{
    public final int iconIndex;
    public final NotificationCleanGuildActivity.ItemAnimatorListener listener;

    @Override
    public final void run() {
        if (!listener.activity.isFinishing()) {
            NotificationCleanGuildActivity activity = listener.activity;
            activity.showItem(iconIndex == 1 ? activity.mIvItem2 : activity.mIvItem3, iconIndex);
        }
    }

    public GuildIconRunnable(NotificationCleanGuildActivity.ItemAnimatorListener animatorListener, int iconIndex) {
        this.listener = animatorListener;
        this.iconIndex = iconIndex;
    }
}

/*
 * When the intro animation set ends, shows mIvItem1 with index 0 through the activity's showItem,
 * unless the activity is finishing or that view is null. GuildIntroAnimator attaches it to its
 * set, and the other three callbacks do nothing.
 */
package app.ui.cleannotification;

import android.animation.Animator;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;

public class GuildIntroListener implements Animator.AnimatorListener{
    public final NotificationCleanGuildActivity activity;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public GuildIntroListener(NotificationCleanGuildActivity notificationCleanGuildActivity) {
        this.activity = notificationCleanGuildActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.activity.isFinishing() && this.activity.mIvItem1 != null) {
            this.activity.showItem(this.activity.mIvItem1, 0);
        }
    }
}

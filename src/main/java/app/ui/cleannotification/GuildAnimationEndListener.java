package app.ui.cleannotification;

import android.animation.Animator;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;

import app.util.DelayedHandler;

/**
 * After the reverse shrink ends, waits 200 ms and then starts the star animations.
 */
public class GuildAnimationEndListener implements Animator.AnimatorListener{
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

    public GuildAnimationEndListener(NotificationCleanGuildActivity notificationCleanGuildActivity) {
        this.activity = notificationCleanGuildActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Nothing is posted once the activity is closing.
        if (!this.activity.isFinishing()) {
            // The activity can start finishing during the 200 ms wait, so isFinishing is checked
            // again inside the posted task.
            DelayedHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!GuildAnimationEndListener.this.activity.isFinishing()) {
                        NotificationCleanGuildActivity notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        // The three mIvStart0x views get 0 and the four mIvStart1x views get 800
                        // as the second argument, so the two rows are set up differently.
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart00, 0).start();
                        notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart01, 0).start();
                        notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart02, 0).start();
                        notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart10, 800).start();
                        notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart11, 800).start();
                        notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart12, 800).start();
                        notificationCleanGuildActivity = GuildAnimationEndListener.this.activity;
                        notificationCleanGuildActivity.createDelayedAnimator(notificationCleanGuildActivity.mIvStart13, 800).start();
                    }
                }
            }, 200);
        }
    }
}

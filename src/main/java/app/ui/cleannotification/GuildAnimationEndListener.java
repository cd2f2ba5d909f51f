/*
 * After the shrink animation of the guide screen ends, posts a task with a delay of 200 that
 * starts one animator per star view through the activity's createDelayedAnimator.
 * GuildReverseAnimator attaches this listener to its AnimatorSet. The finishing check is made
 * before posting and again when the task runs, since the activity may begin finishing during the
 * wait. Only the end event does anything; the cancel, repeat and start callbacks are empty.
 */
package app.ui.cleannotification;

import android.animation.Animator;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;

import app.util.DelayedHandler;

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

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled set still schedules the
     * stars.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.activity.isFinishing()) {
            DelayedHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (!activity.isFinishing()) {
                        // The three mIvStar0x views get 0 and the four mIvStar1x views get 800
                        // as the second argument, so the two rows are set up differently.
                        activity.createDelayedAnimator(activity.mIvStar00, 0).start();
                        activity.createDelayedAnimator(activity.mIvStar01, 0).start();
                        activity.createDelayedAnimator(activity.mIvStar02, 0).start();
                        activity.createDelayedAnimator(activity.mIvStar10, 800).start();
                        activity.createDelayedAnimator(activity.mIvStar11, 800).start();
                        activity.createDelayedAnimator(activity.mIvStar12, 800).start();
                        activity.createDelayedAnimator(activity.mIvStar13, 800).start();
                    }
                }
            }, 200);
        }
    }
}

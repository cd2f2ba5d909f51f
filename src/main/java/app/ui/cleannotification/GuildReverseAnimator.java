/*
 * Shrinks mLayoutItem0 back from 1.34 to 1.0 on both axes over 300 ms with linear timing, undoing
 * the growth from GuildIntroAnimator, and hands the end of the set to GuildAnimationEndListener,
 * which starts the star animations. It runs for an ItemAnimatorListener, and unlike the intro step
 * it checks only that mLayoutItem0 is not null, not whether the activity is finishing.
 */
package app.ui.cleannotification;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;

public final class GuildReverseAnimator implements Runnable{
    public final NotificationCleanGuildActivity.ItemAnimatorListener listener;

    @Override
    public final void run() {
        NotificationCleanGuildActivity activity = this.listener.activity;
        View layoutItem = activity.mLayoutItem0;
        if (layoutItem != null) {
            // The same bottom-centre pivot as the intro, so the item shrinks back toward its base.
            layoutItem.setPivotX(layoutItem.getWidth() / 2);
            layoutItem.setPivotY(layoutItem.getHeight());
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_X,
                    1.34F, 1.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_Y,
                    1.34F, 1.0F);
            scaleY.setInterpolator(new LinearInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.addListener(new GuildAnimationEndListener(activity));
            set.play(scaleX).with(scaleY);
            set.setDuration(300L);
            set.setInterpolator(new LinearInterpolator());
            set.start();
        }
    }

    public GuildReverseAnimator(NotificationCleanGuildActivity.ItemAnimatorListener animatorListener) {
        this.listener = animatorListener;
    }
}

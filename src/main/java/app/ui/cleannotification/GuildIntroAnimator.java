/*
 * Plays the opening step of the guide animation, growing mLayoutItem0 from 1.0 to 1.34 on both
 * axes while fading mTvLabel out, over 300 ms with linear timing, then lets GuildIntroListener
 * show the first item. Float.MIN_VALUE is the smallest positive float, so the label ends nearly
 * but not exactly transparent. Nothing runs once the activity is finishing.
 */
package app.ui.cleannotification;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;

public final class GuildIntroAnimator implements Runnable{
    public final NotificationCleanGuildActivity.LayoutListener listener;

    @Override
    public final void run() {
        if (!listener.activity.isFinishing()) {
            NotificationCleanGuildActivity activity = listener.activity;
            View layoutItem = activity.mLayoutItem0;
            // A pivot at the bottom centre makes the item grow up and outward from its base; the
            // size is read when this runs, and integer division drops half a pixel on odd widths.
            layoutItem.setPivotX(layoutItem.getWidth() / 2);
            layoutItem.setPivotY(layoutItem.getHeight());
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_X,
                    1.0F, 1.34F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(activity.mLayoutItem0, View.SCALE_Y,
                    1.0F, 1.34F);
            // fades the label out while the item grows
            ObjectAnimator labelAlpha = ObjectAnimator.ofFloat(activity.mTvLabel, View.ALPHA,
                    1.0F, Float.MIN_VALUE);
            scaleY.setInterpolator(new LinearInterpolator());
            AnimatorSet set = new AnimatorSet();
            set.addListener(new GuildIntroListener(activity));
            // with() starts all three animators together, so the growth and the fade stay in step.
            set.play(scaleX).with(scaleY).with(labelAlpha);
            set.setDuration(300L);
            set.setInterpolator(new LinearInterpolator());
            set.start();
        }
    }

    public GuildIntroAnimator(NotificationCleanGuildActivity.LayoutListener animatorListener) {
        this.listener = animatorListener;
    }
}

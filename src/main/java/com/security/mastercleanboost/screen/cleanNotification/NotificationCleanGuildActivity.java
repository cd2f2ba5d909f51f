/*
 * Plays an intro for the notification cleaner, then sends the user to grant notification access.
 * Once the first item is laid out, LayoutListener removes itself and posts GuildIntroAnimator
 * after 300 ms. showItem pops each icon in, and each end posts GuildIconRunnable for the next
 * index until index 2, after which GuildReverseAnimator runs. createDelayedAnimator builds the
 * star twinkles. Opening the screen already marks the guide as shown.
 */
package com.security.mastercleanboost.screen.cleanNotification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.permission.flow.PermissionGateActivity;
import app.ui.cleannotification.GuildIconRunnable;
import app.ui.cleannotification.GuildIntroAnimator;
import app.ui.cleannotification.GuildReverseAnimator;
import app.ui.cleannotification.OpenSettingsCallable;
import app.util.ChargerActions.ChargerAction;
import app.util.DelayedHandler;

import com.security.mastercleanboost.R;

public class NotificationCleanGuildActivity extends PermissionGateActivity {
    public View mLayoutItem0;
    public TextView mTvLabel;
    public ImageView mIvItem1, mIvItem2, mIvItem3, mIvStar00, mIvStar01, mIvStar02, mIvStar10, mIvStar11, mIvStar12, mIvStar13;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_clean_guild);
        mLayoutItem0 = findViewById(R.id.layout_nc_item0);
        mTvLabel = findViewById(R.id.tv_nc_label);
        mIvItem1 = findViewById(R.id.iv_nc_item1);
        mIvItem2 = findViewById(R.id.iv_nc_item2);
        mIvItem3 = findViewById(R.id.iv_nc_item3);
        mIvStar00 = findViewById(R.id.iv_nc_star00);
        mIvStar01 = findViewById(R.id.iv_nc_star01);
        mIvStar02 = findViewById(R.id.iv_nc_star02);
        mIvStar10 = findViewById(R.id.iv_nc_star10);
        mIvStar11 = findViewById(R.id.iv_nc_star11);
        mIvStar12 = findViewById(R.id.iv_nc_star12);
        mIvStar13 = findViewById(R.id.iv_nc_star13);
        // Marked on create, before the start button is reached, so leaving early still counts as
        // having seen the guide.
        FeaturePrefs.setGuideShown(ChargerAction.NOTIFICATION_CLEANER);
        // Waits for the first layout pass, so the intro starts only after the item has been
        // measured.
        mLayoutItem0.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
        findViewById(R.id.btn_nc_start).setOnClickListener(v -> {
            try {
                // An exception from the access request is only logged, and the screen stays open.
                requestNotificationAccess(new OpenSettingsCallable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Scales the view from 0 to 1 on both axes over 300 ms. The index goes to the listener, which
     * picks what runs next.
     */
    public void showItem(View view, int index) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f));
        set.setDuration(300);
        set.addListener(new ItemAnimatorListener(this, index));
        set.start();
    }

    public Animator createDelayedAnimator(View view, int delayMs) {
        // One cycle takes 1200 ms, with alpha going 0 to 1 to 0 and scale 0.4 to 1 to 0.4. A
        // repeat count of 3 gives four cycles, 4800 ms after delayMs. The animator is returned
        // unstarted, so callers must start it or group it.
        ObjectAnimator twinkle = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.4f, 1f, 0.4f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.4f, 1f, 0.4f));
        twinkle.setDuration(1200);
        twinkle.setRepeatCount(3);
        twinkle.setStartDelay(delayMs);
        return twinkle;
    }

    /** Starts the guide animation once the first item is laid out. */
    public static class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final NotificationCleanGuildActivity activity;

        public LayoutListener(NotificationCleanGuildActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Removed on the first callback, so the intro is posted once even though global layout
            // fires again on later passes.
            activity.mLayoutItem0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            DelayedHandler.postDelayed(new GuildIntroAnimator(this), 300);
        }
    }

    /** After icon 0 or 1 shows the next icon; after icon 2 shrinks the item back. */
    public static class ItemAnimatorListener extends AnimatorListenerAdapter {
        public final NotificationCleanGuildActivity activity;
        public final int index;

        public ItemAnimatorListener(NotificationCleanGuildActivity activity, int index) {
            this.activity = activity;
            this.index = index;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Each step waits 200 ms. For example, the end of index 1 posts GuildIconRunnable with
            // 2, and the end of index 2 posts the reverse animation.
            DelayedHandler.postDelayed(index < 2 ? new GuildIconRunnable(this, index + 1) : new GuildReverseAnimator(this), 200);
        }
    }
}

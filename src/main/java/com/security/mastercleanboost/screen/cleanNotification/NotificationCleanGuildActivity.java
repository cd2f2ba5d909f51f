package com.security.mastercleanboost.screen.cleanNotification;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.permission.flow.PermissionGateActivity;
import app.ui.cleannotification.OpenSettingsCallable;
import app.util.ChargerActions.ChargerAction;

import com.security.mastercleanboost.R;

public class NotificationCleanGuildActivity extends PermissionGateActivity {
    public View mLayoutItem0;
    public TextView mTvLabel;
    public ImageView mIvItem1, mIvItem2, mIvItem3, mIvStart00, mIvStart01, mIvStart02, mIvStart10, mIvStart11, mIvStart12, mIvStart13;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_clean_guild);
        mLayoutItem0 = findViewById(R.id.layout_nc_item0);
        mTvLabel = findViewById(R.id.tv_nc_label);
        mIvItem1 = findViewById(R.id.iv_nc_item1);
        mIvItem2 = findViewById(R.id.iv_nc_item2);
        mIvItem3 = findViewById(R.id.iv_nc_item3);
        mIvStart00 = findViewById(R.id.iv_nc_star00);
        mIvStart01 = findViewById(R.id.iv_nc_star01);
        mIvStart02 = findViewById(R.id.iv_nc_star02);
        mIvStart10 = findViewById(R.id.iv_nc_star10);
        mIvStart11 = findViewById(R.id.iv_nc_star11);
        mIvStart12 = findViewById(R.id.iv_nc_star12);
        mIvStart13 = findViewById(R.id.iv_nc_star13);
        FeaturePrefs.setGuideShown(ChargerAction.NOTIFICATION_CLEANER);
        mLayoutItem0.getViewTreeObserver().addOnGlobalLayoutListener(new NotificationCleanGuildActivity$LayoutListener(this));
        findViewById(R.id.btn_nc_start).setOnClickListener(v -> {
            try {
                requestNotificationAccess(new OpenSettingsCallable(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void showItem(View view, int index) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f));
        set.setDuration(300);
        set.addListener(new NotificationCleanGuildActivity$ItemAnimatorListener(this, index));
        set.start();
    }

    public Animator createDelayedAnimator(View view, int delayMs) {
        ObjectAnimator twinkle = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f, 0f),
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.4f, 1f, 0.4f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.4f, 1f, 0.4f));
        twinkle.setDuration(1200);
        twinkle.setRepeatCount(3);
        twinkle.setStartDelay(delayMs);
        return twinkle;
    }
}

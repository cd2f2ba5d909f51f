package com.security.mastercleanboost.screen.cleanNotification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.cleannotification.GuildIconRunnable;
import app.ui.cleannotification.GuildReverseAnimator;
import app.util.DelayedHandler;

/** After icon 0 or 1 shows the next icon; after icon 2 shrinks the item back. */
public class NotificationCleanGuildActivity$ItemAnimatorListener extends AnimatorListenerAdapter {
    public final NotificationCleanGuildActivity this$0;
    public final int index;

    public NotificationCleanGuildActivity$ItemAnimatorListener(NotificationCleanGuildActivity activity, int index) {
        this.this$0 = activity;
        this.index = index;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        DelayedHandler.postDelayed(index < 2 ? new GuildIconRunnable(this, index + 1) : new GuildReverseAnimator(this), 200);
    }
}

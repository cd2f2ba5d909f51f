package com.security.mastercleanboost.screen.cleanNotification;

import android.view.ViewTreeObserver;

import app.ui.cleannotification.GuildIntroAnimator;
import app.util.DelayedHandler;

/** Starts the guide animation once the first item is laid out. */
public class NotificationCleanGuildActivity$LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NotificationCleanGuildActivity this$0;

    public NotificationCleanGuildActivity$LayoutListener(NotificationCleanGuildActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onGlobalLayout() {
        this$0.mLayoutItem0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DelayedHandler.postDelayed(new GuildIntroAnimator(this), 300);
    }
}

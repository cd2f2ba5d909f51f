/*
 * Opens NotificationCleanSettingActivity from the guide screen and finishes the guide so it does
 * not stay behind the settings screen. It returns null because the call only has side effects, and
 * being a raw Callable, callers see the result as Object.
 */
package app.ui.cleannotification;

import android.content.Intent;

import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanGuildActivity;
import com.security.mastercleanboost.screen.cleanNotification.NotificationCleanSettingActivity;

import java.util.concurrent.Callable;

public final class OpenSettingsCallable implements Callable{
    public final NotificationCleanGuildActivity activity;

    @Override
    public final Object call() {
        this.activity.startActivity(new Intent(this.activity, NotificationCleanSettingActivity.class));
        this.activity.finish();
        return null;
    }

    public OpenSettingsCallable(NotificationCleanGuildActivity notificationCleanGuildActivity) {
        this.activity = notificationCleanGuildActivity;
    }
}

package app.permission.flow;

import android.content.Intent;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

import java.util.Objects;

public final class RequestNotificationListener implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestNotificationListener(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PermissionGateActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Code 114 makes onActivityResult recheck the listener state before running pending
        // callables. This settings page takes no package URI.
        activity.startActivityForResult(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 114);
        GuildPermissionActivity.start(activity, "android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }
}

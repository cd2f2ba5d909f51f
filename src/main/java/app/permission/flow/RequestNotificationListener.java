/*
 * Dialog action for notification-listener access. It opens the system listener settings with
 * request code 114, which onActivityResult checks before it runs the pending queue, and starts
 * GuildPermissionActivity for the same action.
 */
package app.permission.flow;

import android.content.Intent;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

public final class RequestNotificationListener implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestNotificationListener(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 114);
        GuildPermissionActivity.start(activity, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
    }
}

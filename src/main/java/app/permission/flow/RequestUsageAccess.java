/*
 * Dialog action for usage stats access. It opens the usage access settings with request code 112
 * and starts GuildPermissionActivity for the same action. On return, onActivityResult checks
 * hasUsageStatsAccess before it runs the queue.
 */
package app.permission.flow;

import android.content.Intent;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

public final class RequestUsageAccess implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestUsageAccess(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 112);
        GuildPermissionActivity.start(activity, Settings.ACTION_USAGE_ACCESS_SETTINGS);
    }
}

/*
 * Dialog action for writing system settings. It opens this package's write-settings page with code
 * 115 and starts GuildPermissionActivity alongside. On return, onActivityResult checks
 * Settings.System.canWrite again and runs the queue, which holds OpenVeltaTec.
 */
package app.permission.flow;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

public final class RequestWriteSettings implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestWriteSettings(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, 115);
        GuildPermissionActivity.start(activity, Settings.ACTION_MANAGE_WRITE_SETTINGS);
    }
}

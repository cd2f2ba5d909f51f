/*
 * Dialog action for drawing over other apps. It opens the overlay settings with request code 113
 * and starts GuildPermissionActivity alongside; onActivityResult checks canDrawOverlays again on
 * return.
 */
package app.permission.flow;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

public final class RequestOverlayPermission implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestOverlayPermission(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        // The package: URI opens this app's own entry rather than the full list.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())), 113);
        GuildPermissionActivity.start(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    }
}

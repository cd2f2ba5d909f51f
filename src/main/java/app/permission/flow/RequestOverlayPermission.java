package app.permission.flow;

import android.content.Intent;
import android.net.Uri;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

import java.util.Objects;

public final class RequestOverlayPermission implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestOverlayPermission(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PermissionGateActivity activity = this.activity;
        Objects.requireNonNull(activity);
        StringBuilder n = new StringBuilder("package:");
        n.append(activity.getPackageName());
        // Request code 113 routes the return to onActivityResult, which runs pending callables
        // only if canDrawOverlays now holds. The package URI targets this app's own toggle.
        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(n.toString())), 113);
        GuildPermissionActivity.start(activity, "android.settings.action.MANAGE_OVERLAY_PERMISSION");
    }
}

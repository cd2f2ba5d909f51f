package app.permission.flow;

import android.content.Intent;
import android.net.Uri;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

import java.util.Objects;

public final class RequestWriteSettings implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestWriteSettings(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PermissionGateActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        StringBuilder n = new StringBuilder("package:");
        n.append(activity.getPackageName());
        // The "package:<own package>" URI points the settings page at this app's own toggle.
        intent.setData(Uri.parse(n.toString()));
        // Request code 115 makes onActivityResult recheck canWrite before running the pending
        // callables.
        activity.startActivityForResult(intent, 115);
        GuildPermissionActivity.start(activity, "android.settings.action.MANAGE_WRITE_SETTINGS");
    }
}

/*
 * Dialog action that opens the system accessibility settings and starts GuildPermissionActivity
 * with the same action. It uses plain startActivity with no request code, so it never leads to the
 * pending queue in PermissionGateActivity.onActivityResult.
 */
package app.permission.flow;

import android.content.Intent;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

public final class OpenAccessibilitySettings implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public OpenAccessibilitySettings(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        GuildPermissionActivity.start(activity, Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }
}

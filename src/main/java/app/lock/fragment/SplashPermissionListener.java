/*
 * Runs when the user confirms the permission dialog shown from SplashLockActivity. On API 21 and
 * up it opens the system usage access settings screen for a result and then starts
 * GuildPermissionActivity with the same settings action. Below API 21 it does nothing.
 */
package app.lock.fragment;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;
import com.security.mastercleanboost.lock.activities.main.SplashLockActivity;
import com.security.mastercleanboost.screen.guildPermission.GuildPermissionActivity;

public final class SplashPermissionListener implements DialogAskPermission.OnActionListener {
    public final SplashLockActivity activity;

    public SplashPermissionListener(SplashLockActivity splashLockActivity) {
        this.activity = splashLockActivity;
    }

    @Override
    public final void onAction() {
        if (Build.VERSION.SDK_INT >= 21) {
            // The result of this settings screen comes back to the activity under request code 1.
            this.activity.startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 1);
            GuildPermissionActivity.start(this.activity, Settings.ACTION_USAGE_ACCESS_SETTINGS);
        }
    }
}

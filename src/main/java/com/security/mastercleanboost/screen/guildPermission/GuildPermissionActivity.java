/*
 * Maps the settings action passed through start to one guide string, formats it with the app name,
 * and closes on any tap on the guide layout.
 */
package com.security.mastercleanboost.screen.guildPermission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.security.mastercleanboost.R;

/** Shown over a settings page: which switch to turn on for this app. A tap closes it. */
public class GuildPermissionActivity extends AppCompatActivity {

    public static void start(Activity activity, String settingsAction) {
        activity.startActivity(new Intent(activity, GuildPermissionActivity.class).putExtra("settings action", settingsAction));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_guild_permission);
        int text;
        // String.valueOf turns a missing extra into "null", because a switch on a null String
        // throws. That value, and any action not listed, falls to the usage-access guide.
        switch (String.valueOf(getIntent().getStringExtra("settings action"))) {
            case Settings.ACTION_MANAGE_OVERLAY_PERMISSION:
                text = R.string.permission_guide_overlay;
                break;
            case Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS:
                text = R.string.permission_guide_notification;
                break;
            case Settings.ACTION_MANAGE_WRITE_SETTINGS:
                text = R.string.permission_guide_write;
                break;
            case Settings.ACTION_ACCESSIBILITY_SETTINGS:
                text = R.string.permission_guide_accessibility;
                break;
            default:
                text = R.string.permission_guide_usage;
        }
        ((TextView) findViewById(R.id.tv_guide)).setText(getString(text, getString(R.string.app_name)));
        findViewById(R.id.layout_guide).setOnClickListener(v -> finish());
    }
}

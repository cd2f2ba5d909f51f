/*
 * A single switch mirrors the "turn on notifi battery full" preference and reports changes to
 * BatteryFullNotificationListener.INSTANCE. ServiceManager reads the same key when charge reaches
 * 100%.
 */
package com.security.mastercleanboost.screen.setting;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.security.mastercleanboost.R;

import app.common.data.store.local.prefs.DebugLogger;
import app.permission.flow.PermissionGateActivity;
import app.veltatec.listener.BatteryFullNotificationListener;

public class SettingActivity extends PermissionGateActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.shell_settings);
        CompoundButton batteryFull = findViewById(R.id.sw_battery_full);
        batteryFull.setChecked(DebugLogger.preferences.getBoolean("turn on notifi battery full", false));
        // The listener is attached after setChecked, so showing the stored state does not fire it.
        batteryFull.setOnCheckedChangeListener(BatteryFullNotificationListener.INSTANCE);
    }
}

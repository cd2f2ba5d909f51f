/*
 * Runs BatteryUsageLoader with a BatteryUsageListener bound to this activity to show the smart
 * charger analysis in PinChargerView. ServiceManager opens this screen on power connect when the
 * smart charger is on.
 */
package com.security.mastercleanboost.screen.smartCharger;

import android.os.Bundle;
import android.widget.TextView;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.widget.PinChargerView;

import app.mobile.core.task.BatteryUsageLoader;
import app.permission.flow.PermissionGateActivity;
import app.veltatec.listener.BatteryUsageListener;

public class SmartChargerBoostActivity extends PermissionGateActivity {
    public PinChargerView mPinChargerView;
    // Set on back; the analysis then finishes without opening the result.
    public boolean cancelled;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_smart_charger_boost);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.action_smart_charge);
        mPinChargerView = findViewById(R.id.pin_charger_view);
        new BatteryUsageLoader(this, new BatteryUsageListener(this)).execute();
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the flag is already true when finishing starts.
        cancelled = true;
        super.onBackPressed();
    }
}

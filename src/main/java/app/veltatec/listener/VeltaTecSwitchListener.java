/*
 * Master smart-charger switch. It saves its state under "on off smart charger" and pushes that
 * state to the four child switches and the settings block. Wi-Fi and brightness follow the master
 * both ways, while sync and Bluetooth are only forced off. Turning the master on enables sync and
 * Bluetooth but leaves their checked state unchanged.
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

import app.common.data.store.local.prefs.DebugLogger;
import app.common.helper.AppUtils;

public final class VeltaTecSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    public VeltaTecSwitchListener(final SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        AppUtils.putBoolean(DebugLogger.preferences, "on off smart charger", isChecked);
        // setChecked also fires the child switch's own listener, if one is attached, which may
        // write the same preference key again.
        this.activity.swWifi.setChecked(isChecked);
        this.activity.swBrightness.setChecked(isChecked);
        this.activity.swWifi.setEnabled(isChecked);
        this.activity.swBrightness.setEnabled(isChecked);
        this.activity.swSynchronized.setEnabled(isChecked);
        this.activity.swBluetooth.setEnabled(isChecked);
        DebugLogger.setBoolean("recharger wifi", isChecked);
        DebugLogger.setBoolean("recharger brightness", isChecked);
        if (isChecked) {
            this.activity.llSettingsCharger.setEnabled(true);
            this.activity.llSettingsCharger.setAlpha(1.0f);
        } else {
            // Switching off unchecks sync and Bluetooth and clears their saved keys. The 0.6 alpha
            // dims the disabled settings block.
            this.activity.swSynchronized.setChecked(false);
            this.activity.swBluetooth.setChecked(false);
            DebugLogger.setBoolean("recharger bluetooth", false);
            DebugLogger.setBoolean("recharger syncchonized", false);
            this.activity.llSettingsCharger.setEnabled(false);
            this.activity.llSettingsCharger.setAlpha(0.6f);
        }
    }
}

package app.veltatec.listener;

import android.widget.CompoundButton;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

import app.common.data.store.local.prefs.DebugLogger;

/**
 * Bluetooth switch handler. It sets the label to the on/off string, then restyles it through
 * updateStatus. The key "recharger bluetooth" is shared with VeltaTecSwitchListener.
 */
public final class BluetoothToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    public BluetoothToggleListener(final SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.activity.tvStatusBluetooth.setText(this.activity.getString(isChecked ? R.string.on : R.string.off));
        this.activity.updateStatus(this.activity.tvStatusBluetooth, isChecked);
        DebugLogger.setBoolean("recharger bluetooth", isChecked);
    }
}

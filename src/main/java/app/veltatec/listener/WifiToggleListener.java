package app.veltatec.listener;

import android.widget.CompoundButton;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

import app.common.data.store.local.prefs.DebugLogger;

/**
 * Wi-Fi switch handler. It sets the label to the on/off string, then restyles it. The key
 * "recharger wifi" is also written by VeltaTecSwitchListener.
 */
public final class WifiToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    public WifiToggleListener(final SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.activity.tvStatusWifi.setText(this.activity.getString(isChecked ? R.string.on : R.string.off));
        this.activity.updateStatus(this.activity.tvStatusWifi, isChecked);
        DebugLogger.setBoolean("recharger wifi", isChecked);
    }
}

/*
 * Brightness switch handler. It restyles the tvStatusBrightness label through updateStatus and
 * saves the state under "recharger brightness", the same key VeltaTecSwitchListener writes. It
 * does not change the label's text.
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

import app.common.data.store.local.prefs.DebugLogger;

public final class BrightnessToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    public BrightnessToggleListener(final SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.activity.updateStatus(this.activity.tvStatusBrightness, isChecked);
        DebugLogger.setBoolean("recharger brightness", isChecked);
    }
}

package app.veltatec.listener;

import android.widget.CompoundButton;

import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

import app.common.data.store.local.prefs.DebugLogger;

/**
 * Mirrors the sync switch into its status label and saves it under "recharger syncchonized".
 * VeltaTecSwitchListener writes that same spelled key.
 */
public final class SyncToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SmartChargerActivity activity;

    public SyncToggleListener(final SmartChargerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        this.activity.updateStatus(this.activity.tvStatusSync, isChecked);
        DebugLogger.setBoolean("recharger syncchonized", isChecked);
    }
}

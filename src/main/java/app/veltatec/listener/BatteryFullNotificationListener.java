/*
 * Shared, stateless switch handler that stores the switch's checked state in
 * DebugLogger.preferences under "turn on notifi battery full".
 */
package app.veltatec.listener;

import android.widget.CompoundButton;

import app.common.data.store.local.prefs.DebugLogger;
import app.common.helper.AppUtils;

public final class BatteryFullNotificationListener implements CompoundButton.OnCheckedChangeListener {
    public static final BatteryFullNotificationListener INSTANCE;

    static {
        // Created once when the class loads. The class has no per-switch state, so one instance
        // can serve any switch.
        INSTANCE = new BatteryFullNotificationListener();
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        AppUtils.putBoolean(DebugLogger.preferences, "turn on notifi battery full", isChecked);
    }
}

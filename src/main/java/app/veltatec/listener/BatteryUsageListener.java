/*
 * Receives status text and the loaded app list from BatteryUsageLoader for
 * SmartChargerBoostActivity. Status text is shown in the charger view after a bold, localized
 * "analyzing" prefix. When loading ends, it starts a BatteryUsageAsyncTask on the shared thread
 * pool. Then, unless the activity was cancelled, it opens the smart-charge result screen and
 * finishes the activity.
 */
package app.veltatec.listener;

import android.os.AsyncTask;

import com.security.mastercleanboost.R;
import com.security.mastercleanboost.screen.smartCharger.SmartChargerBoostActivity;

import app.model.AppInfoItem;
import app.mobile.core.task.BatteryUsageAsyncTask;
import app.mobile.core.task.BatteryUsageLoader;
import app.util.ChargerActions;

import java.util.List;

public class BatteryUsageListener implements BatteryUsageLoader.BatteryUsageCallback {
    public final SmartChargerBoostActivity activity;

    public BatteryUsageListener(final SmartChargerBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showAnalysisStatus(final String status) {
        this.activity.mPinChargerView.setContent("<b>" + this.activity.getString(R.string.analyzing_battery_usage) + ": </b>  " + status);
    }

    @Override
    public void onBatteryUsageLoaded(final List<AppInfoItem> apps) {
        new BatteryUsageAsyncTask(this.activity, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // When cancelled is true, the activity stays open and no result screen is started.
        if (!this.activity.cancelled) {
            this.activity.openResultScreen(ChargerActions.ChargerAction.SMART_CHARGE);
            this.activity.finish();
        }
    }
}

/*
 * Reads which feature started it from the intent, falling back to phone boost, and shows the
 * matching title and status text. It then goes through the list from BatteryUsageLoader.recentApps
 * with a chain of delayed step calls. Each step asks ActivityManager to kill one app's background
 * processes and moves the progress bar on. After the last app it saves the feature's run time and
 * opens its result screen.
 */
package com.security.mastercleanboost.screen.phoneboost;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.common.data.store.local.prefs.FeaturePrefs;
import app.mobile.core.task.BatteryUsageLoader;
import app.model.AppInfoItem;
import app.permission.flow.PermissionGateActivity;
import app.util.ChargerActions.ChargerAction;
import app.util.DelayedHandler;

import com.security.mastercleanboost.R;

import java.util.List;

/** Stops the user apps used in the last day one by one, then opens the feature's result. */
public class PhoneBoostActivity extends PermissionGateActivity {
    public ChargerAction feature;
    public List<AppInfoItem> apps;
    public ProgressBar progress;
    public TextView tvApp;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_phone_boost);
        feature = (ChargerAction) getIntent().getSerializableExtra("data open boost screen");
        // A missing or null extra means phone boost.
        if (feature == null) {
            feature = ChargerAction.PHONE_BOOST;
        }
        ((TextView) findViewById(R.id.tv_toolbar)).setText(feature.title);
        ((TextView) findViewById(R.id.tv_boost_status)).setText(feature == ChargerAction.CPU_COOLER ? R.string.permission_boost_cpu
                : feature == ChargerAction.POWER_SAVING ? R.string.permission_boost_battery : R.string.permission_boost_memory);
        progress = findViewById(R.id.progress_boost);
        tvApp = findViewById(R.id.tv_boost_app);
        apps = BatteryUsageLoader.recentApps(this);
        // The maximum is the app count, so progress i+1 fills the bar on the last app.
        progress.setMax(apps.size());
        // The first step comes after 500 ms and each later one 300 ms apart; with 10 apps,
        // step(10) runs at 500 + 10×300 = 3500 ms. An empty list goes straight to the result.
        DelayedHandler.postDelayed(() -> step(0), 500);
    }

    public void step(int i) {
        // Stops the chain once the user has left, so no more apps are killed and no result opens.
        if (isFinishing()) {
            return;
        }
        if (i < apps.size()) {
            AppInfoItem app = apps.get(i);
            tvApp.setText(app.label);
            ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(app.appInfo.packageName);
            progress.setProgress(i + 1);
            // Posting the next step instead of calling it lets the screen redraw between apps.
            DelayedHandler.postDelayed(() -> step(i + 1), 300);
            return;
        }
        FeaturePrefs.saveRunTime(feature);
        openResultScreen(feature);
        finish();
    }
}

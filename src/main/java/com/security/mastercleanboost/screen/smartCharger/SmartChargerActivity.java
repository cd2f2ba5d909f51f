/*
 * Shows the smart charger master switch and four switches whose keys ServiceManager reads on power
 * connect to turn off wifi, bluetooth and sync and to dim the screen. onCreate applies the stored
 * values to the switches and their on/off labels and greys out the settings when the master is
 * off. It then attaches listeners that receive this activity, so they can reach its views and
 * updateStatus. A splash view fades out shortly after the screen opens.
 */
package com.security.mastercleanboost.screen.smartCharger;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.security.mastercleanboost.R;

import app.common.data.store.local.prefs.DebugLogger;
import app.permission.flow.PermissionGateActivity;
import app.veltatec.listener.BluetoothToggleListener;
import app.veltatec.listener.BrightnessToggleListener;
import app.veltatec.listener.HideChargerViewCallback;
import app.veltatec.listener.SyncToggleListener;
import app.veltatec.listener.VeltaTecSwitchListener;
import app.veltatec.listener.WifiToggleListener;

public class SmartChargerActivity extends PermissionGateActivity {
    public CompoundButton swWifi, swBluetooth, swSynchronized, swBrightness;
    public TextView tvStatusWifi, tvStatusBluetooth, tvStatusSync, tvStatusBrightness;
    public View llSettingsCharger, llSplashCharger;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_smart_charger);
        ((TextView) findViewById(R.id.tv_toolbar)).setText(R.string.action_smart_charge);
        CompoundButton swCharger = findViewById(R.id.sw_smart_charger);
        swWifi = findViewById(R.id.sw_wifi);
        swBluetooth = findViewById(R.id.sw_bluetooth);
        swSynchronized = findViewById(R.id.sw_synchronized);
        swBrightness = findViewById(R.id.sw_brightness);
        tvStatusWifi = findViewById(R.id.tv_status_wifi);
        tvStatusBluetooth = findViewById(R.id.tv_status_bluetooth);
        tvStatusSync = findViewById(R.id.tv_status_sync);
        tvStatusBrightness = findViewById(R.id.tv_status_brightness);
        llSettingsCharger = findViewById(R.id.ll_settings_charger);
        llSplashCharger = findViewById(R.id.ll_splash_charger);
        SharedPreferences prefs = DebugLogger.preferences;
        // The master state decides whether the four switches can be used at all.
        boolean on = prefs.getBoolean("on off smart charger", false);
        CompoundButton[] switches = {swWifi, swBluetooth, swSynchronized, swBrightness};
        TextView[] labels = {tvStatusWifi, tvStatusBluetooth, tvStatusSync, tvStatusBrightness};
        // These keys must match the ones ServiceManager reads, spelling included; index i pairs a
        // switch, its label and its key.
        String[] keys = {"recharger wifi", "recharger bluetooth", "recharger syncchonized", "recharger brightness"};
        // Listeners are set after these calls so showing the stored state writes nothing back.
        for (int i = 0; i < 4; i++) {
            boolean checked = prefs.getBoolean(keys[i], false);
            switches[i].setChecked(checked);
            switches[i].setEnabled(on);
            updateStatus(labels[i], checked);
        }
        swCharger.setChecked(on);
        llSettingsCharger.setEnabled(on);
        // The settings block is dimmed to 60% opacity while the master is off.
        llSettingsCharger.setAlpha(on ? 1.0f : 0.6f);
        swCharger.setOnCheckedChangeListener(new VeltaTecSwitchListener(this));
        swWifi.setOnCheckedChangeListener(new WifiToggleListener(this));
        swBluetooth.setOnCheckedChangeListener(new BluetoothToggleListener(this));
        swSynchronized.setOnCheckedChangeListener(new SyncToggleListener(this));
        swBrightness.setOnCheckedChangeListener(new BrightnessToggleListener(this));
        // The fade waits 1000 ms and lasts 800 ms, so HideChargerViewCallback runs about 1.8 s
        // after creation.
        YoYo.with(Techniques.FadeOut).duration(800).delay(1000).onEnd(new HideChargerViewCallback(this)).playOn(llSplashCharger);
    }

    public void updateStatus(TextView label, boolean on) {
        // Both text and color follow the value, so a label never shows on in the off color.
        label.setText(on ? R.string.on : R.string.off);
        label.setTextColor(ContextCompat.getColor(this, on ? R.color.colorOn : R.color.colorOff));
    }
}

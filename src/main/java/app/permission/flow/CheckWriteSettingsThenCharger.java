/*
 * Second step of the smart-charge chain, run once usage access is settled. It checks permission to
 * write system settings, then opens SmartChargerActivity through OpenVeltaTec, either at once or
 * after the write-settings screen returns.
 */
package app.permission.flow;

import android.os.Build;
import android.provider.Settings;

import com.security.mastercleanboost.dialog.DialogAskPermission;

import java.util.concurrent.Callable;

public final class CheckWriteSettingsThenCharger implements Callable {
    public final PermissionGateActivity activity;

    public CheckWriteSettingsThenCharger(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        OpenVeltaTec openVeltaTec = new OpenVeltaTec(activity);
        // Replaces the queue, so OpenVeltaTec is the only callable run when the write-settings
        // screen returns with code 115.
        activity.pendingCallables.clear();
        activity.pendingCallables.add(openVeltaTec);
        // Below API 23 there is no runtime check, so the charger screen opens directly.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(activity)) {
            openVeltaTec.call();
        } else {
            DialogAskPermission.newInstance(Settings.ACTION_MANAGE_WRITE_SETTINGS, new RequestWriteSettings(activity)).show(activity.getSupportFragmentManager(), DialogAskPermission.class.getName());
        }
        return null;
    }
}

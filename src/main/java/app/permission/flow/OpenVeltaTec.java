/*
 * Final step of the smart-charge chain: it opens SmartChargerActivity.
 * CheckWriteSettingsThenCharger either calls it directly or leaves it as the only queued action,
 * so a result with code 115 also reaches it.
 */
package app.permission.flow;

import android.content.Intent;

import com.security.mastercleanboost.screen.smartCharger.SmartChargerActivity;

import java.util.concurrent.Callable;

public final class OpenVeltaTec implements Callable {
    public final PermissionGateActivity activity;

    public OpenVeltaTec(PermissionGateActivity permissionGateActivity) {
        this.activity = permissionGateActivity;
    }

    @Override
    public final Object call() {
        this.activity.startActivity(new Intent(this.activity, SmartChargerActivity.class));
        return null;
    }
}

/*
 * Final step of the antivirus chain, queued by requestStoragePermission. It opens
 * AntivirusActivity once storage access is granted or was already held.
 */
package app.permission.flow;

import android.content.Intent;

import com.security.mastercleanboost.screen.antivirus.AntivirusActivity;

import java.util.concurrent.Callable;

public final class OpenAntivirus implements Callable {
    public final PermissionGateActivity activity;

    public OpenAntivirus(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        activity.startActivity(new Intent(activity, AntivirusActivity.class));
        return null;
    }
}

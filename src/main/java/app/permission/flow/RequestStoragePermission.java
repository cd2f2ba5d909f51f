/*
 * Dialog action for storage. It shows the runtime prompt for read and write external storage with
 * code 111, and onRequestPermissionsResult handles the answer by checking only the first grant
 * result.
 */
package app.permission.flow;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.security.mastercleanboost.dialog.DialogAskPermission;

public final class RequestStoragePermission implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestStoragePermission(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
    }
}

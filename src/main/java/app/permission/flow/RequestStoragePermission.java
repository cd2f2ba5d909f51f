package app.permission.flow;

import androidx.core.app.ActivityCompat;

import com.security.mastercleanboost.dialog.DialogAskPermission;

import java.util.Objects;

public final class RequestStoragePermission implements DialogAskPermission.OnActionListener {
    public final PermissionGateActivity activity;

    public RequestStoragePermission(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        PermissionGateActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Request code 111 routes the answer to onRequestPermissionsResult, which checks only the
        // first grant result, READ_EXTERNAL_STORAGE.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 111);
    }
}

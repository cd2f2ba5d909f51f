/*
 * Click listener that sends a tap on the toolbar back button to the owning
 * PermissionGateActivity's onBackPressed, so it acts like the system back key.
 */
package app.permission.flow;

import android.view.View;

public final class BackButtonListener implements View.OnClickListener {
    public final PermissionGateActivity activity;

    public BackButtonListener(PermissionGateActivity permissionGateActivity) {
        this.activity = permissionGateActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}

/*
 * Final step of the junk-file chain, queued by RequestStorageThenJunk after usage access. It opens
 * JunkFileActivity once storage access is granted or was already held.
 */
package app.permission.flow;

import android.content.Intent;

import com.security.mastercleanboost.screen.junkfile.JunkFileActivity;

import java.util.concurrent.Callable;

public final class OpenJunkFile implements Callable {
    public final PermissionGateActivity activity;

    public OpenJunkFile(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        activity.startActivity(new Intent(activity, JunkFileActivity.class));
        return null;
    }
}

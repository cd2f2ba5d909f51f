/*
 * Final step of the app-lock chain, run after overlay and usage access are both settled: it opens
 * SplashLockActivity, right away if usage access is already held.
 */
package app.permission.flow;

import android.content.Intent;

import com.security.mastercleanboost.lock.activities.main.SplashLockActivity;

import java.util.concurrent.Callable;

public final class OpenSplashLock implements Callable {
    public final PermissionGateActivity activity;

    public OpenSplashLock(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() {
        activity.startActivity(new Intent(activity, SplashLockActivity.class));
        return null;
    }
}

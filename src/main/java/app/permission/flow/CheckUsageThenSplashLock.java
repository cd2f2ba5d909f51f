/*
 * Second step of the app-lock chain, run once overlay permission is settled: it asks for usage
 * access and queues OpenSplashLock.
 */
package app.permission.flow;

import java.util.concurrent.Callable;

public final class CheckUsageThenSplashLock implements Callable {
    public final PermissionGateActivity activity;

    public CheckUsageThenSplashLock(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws Exception {
        activity.requestUsageAccess(new OpenSplashLock(activity));
        return null;
    }
}

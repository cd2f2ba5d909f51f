/*
 * Middle step of the junk-file chain, run after usage access. It asks for storage and queues
 * OpenJunkFile in place of itself.
 */
package app.permission.flow;

import java.util.concurrent.Callable;

public final class RequestStorageThenJunk implements Callable {
    public final PermissionGateActivity activity;

    public RequestStorageThenJunk(PermissionGateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object call() throws Exception {
        activity.requestStoragePermission(new OpenJunkFile(activity));
        return null;
    }
}

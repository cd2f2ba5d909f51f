/*
 * Static listener registry. notifyPackageRemoved calls every registered listener with the package
 * name, on the caller's thread.
 */
package app.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** App-wide notice that a package was removed. */
public final class AppEvents {
    public interface Listener {
        void onPackageRemoved(String packageName);
    }

    /**
     * Copy-on-write lets a listener register or unregister during notifyPackageRemoved without
     * breaking the loop. Registering the same listener twice makes it get called twice.
     */
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static void register(Listener listener) {
        listeners.add(listener);
    }

    public static void unregister(Listener listener) {
        listeners.remove(listener);
    }

    public static void notifyPackageRemoved(String packageName) {
        for (Listener listener : listeners) {
            listener.onPackageRemoved(packageName);
        }
    }
}

/*
 * Process-wide singleton that hands any posted object to every listener in its public list, in
 * list order, on the posting thread.
 */
package app.base.core.event.bus;

import java.util.ArrayList;
import java.util.List;

public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();
    /**
     * Listeners register and unregister by adding to or removing from this list directly.
     */
    public List<BusEventListener> listeners = new ArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        // A copy, as a listener may unregister while handling the event.
        for (BusEventListener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}

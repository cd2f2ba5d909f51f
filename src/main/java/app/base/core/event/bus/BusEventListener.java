/*
 * Callback that EventBus.post hands each posted event object to.
 */
package app.base.core.event.bus;

public interface BusEventListener {
    void onEvent(Object event);
}

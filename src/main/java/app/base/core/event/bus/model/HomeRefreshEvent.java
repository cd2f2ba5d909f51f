/*
 * Data-free event type whose class alone carries the meaning for a listener.
 */
package app.base.core.event.bus.model;

public class HomeRefreshEvent {
}

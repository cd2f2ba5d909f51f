/*
 * Event object carrying one ChargerAction for listeners on the event bus.
 */
package app.base.core.event.bus.model;

import app.util.ChargerActions;

public class OpenScreenEvent {
    public ChargerActions.ChargerAction action;

    public OpenScreenEvent(ChargerActions.ChargerAction action) {
        this.action = action;
    }
}

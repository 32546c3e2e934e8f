/*
 * Immutable event whose single enabled flag is fixed when the event is constructed.
 */
package events;

/**
 * Turns a screen's busy state on or off.
 */
public final class ToggleEvent {
    public final boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}

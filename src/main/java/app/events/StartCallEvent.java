/*
 * Immutable: the action is set once at construction and never changes.
 */
package app.events;

/**
 * A call to the chat back end started (its action, such as "startCall").
 */
public final class StartCallEvent {
    public final String action;

    public StartCallEvent(String action) {
        this.action = action;
    }
}

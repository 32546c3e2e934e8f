/*
 * Immutable event carrying one page title, fixed when the event is built.
 */
package events;

/**
 * A page was opened over the current one: its title.
 */
public final class PushPageEvent {
    public final String title;

    public PushPageEvent(String title) {
        this.title = title;
    }
}

/*
 * The title is fixed at construction, while keep is a mutable field that starts false and has to
 * be set after the event is built.
 */
package events;

/**
 * A page was opened over the current one: its title, and whether the title stays when going back
 * to the first page.
 */
public final class PushTitleEvent {
    public final String title;
    public boolean keep;

    public PushTitleEvent(String title) {
        this.title = title;
    }
}

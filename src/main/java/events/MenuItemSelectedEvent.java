/*
 * Immutable event holding one menu entry id, set once in the constructor and never changed.
 */
package events;

/**
 * Asks the home screen to open the menu entry with that id.
 */
public final class MenuItemSelectedEvent {
    public final String id;

    public MenuItemSelectedEvent(String id) {
        this.id = id;
    }
}

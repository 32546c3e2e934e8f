package events;

/**
 * Asks the menu to load its entries again.
 */
public final class ReloadMenuEvent {
}

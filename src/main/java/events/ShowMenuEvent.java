package events;

/**
 * Asks the home screen to show its menu button again.
 */
public final class ShowMenuEvent {
}

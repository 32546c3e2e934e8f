package events;

/**
 * Asks the shown lists to load again.
 */
public final class RefreshEvent {
}

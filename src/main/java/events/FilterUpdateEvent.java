package events;

/**
 * Tells the search filter that its data changed.
 */
public final class FilterUpdateEvent {
}

package events;

/**
 * Posted when the search filters have changed.
 */
public final class FilterChangedEvent {
}

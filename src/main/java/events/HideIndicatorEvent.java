package events;

/**
 * Asks the product screen to hide its image pager's page dots.
 */
public final class HideIndicatorEvent {
}

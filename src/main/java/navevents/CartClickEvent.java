package navevents;

/**
 * Asks the home screen to open the basket.
 */
public final class CartClickEvent {
}

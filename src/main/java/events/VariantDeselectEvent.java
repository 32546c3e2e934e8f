package events;

/**
 * Tells the product screen that no variant is chosen any more.
 */
public final class VariantDeselectEvent {
}

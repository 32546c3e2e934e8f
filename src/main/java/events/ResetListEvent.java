package events;

/**
 * Asks the shown lists to start over.
 */
public final class ResetListEvent {
}

package navevents;

/**
 * Tells the home screen that loading failed.
 */
public final class ErrorEvent {
}

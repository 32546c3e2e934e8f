package navevents;

/**
 * Asks the home screen to close its menu drawer.
 */
public final class CloseDrawerEvent {
}

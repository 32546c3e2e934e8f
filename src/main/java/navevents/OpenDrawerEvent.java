package navevents;

/**
 * Asks the home screen to open its menu drawer.
 */
public final class OpenDrawerEvent {
}

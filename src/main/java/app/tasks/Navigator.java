package app.tasks;

/**
 * Shows the app's alerts; its name tags the log lines of the public-key fetch.
 */
public final class Navigator {
    private Navigator() {
    }
}

/*
 * Holds the one analytics session shared across the app, in a static field.
 */
package app.support2;

/**
 * The analytics session in memory, null until one is started or restored.
 */
public final class SessionState {
    public static SessionRecord currentSession;

    private SessionState() {
    }
}

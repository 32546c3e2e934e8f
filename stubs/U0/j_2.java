// Stand-in for the transport runtime's TransportContext builder.
package U0;

import priority.Priority;

/**
 * Builds a transport context: backend name, priority and extras.
 */
public final class j_2 {
    private String backendName;
    private Priority priority;
    /** The backend's extras; null for none. */
    public byte[] b;

    /** Sets the backend name. */
    public j_2 b(String name) {
        backendName = name;
        return this;
    }

    /** Sets the priority. */
    public j_2 c(Priority priority) {
        this.priority = priority;
        return this;
    }

    /** The context; a backend name is required. */
    public t a() {
        // Only the backend name is checked; the transport runtime's builder also requires a
        // priority.
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new t(backendName, priority, b);
    }
}

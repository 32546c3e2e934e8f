// Stand-in for the transport runtime's TransportContext: the backend an event goes to, its
// priority and the backend's extras; built with its builder (U0.j_2).
package U0;

import priority.Priority;

/**
 * Where and how urgently events are sent.
 */
public final class t {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public t(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** A builder, with the default priority. */
    public static j_2 a() {
        j_2 builder = new j_2();
        builder.c(Priority.DEFAULT);
        return builder;
    }
}

// Stand-in for Google datatransport's TransportContext: a backend name, a priority and extras.
package transport;

/**
 * Where events go: the backend, the priority and the encoded extras.
 */
public final class TransportContext {
    public final String backendName;
    public final int priority;
    public final String extras;

    public TransportContext(String backendName, int priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}

// Stand-in for the transport runtime's TransportContext: which backend an event goes to.
package transport;

/**
 * Where events are sent: a backend by name.
 */
public abstract class BackendContext {
    public abstract String getBackendName();
}

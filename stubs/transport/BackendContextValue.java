// Stand-in for the transport runtime's generated TransportContext value: the backend's name.
package transport;

/**
 * A backend context with its backend name.
 */
public final class BackendContextValue extends BackendContext {
    public final String backendName;

    public BackendContextValue(String backendName) {
        this.backendName = backendName;
    }

    @Override
    public String getBackendName() {
        return backendName;
    }
}

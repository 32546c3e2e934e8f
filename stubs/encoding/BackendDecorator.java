// Stand-in for the transport runtime's backend (TransportBackend.decorate): before an event is
// stored, the backend adds its own metadata to it.
package encoding;

import java.util.LinkedHashMap;
import java.util.Map;

import transport.TransportEvent;

/**
 * A registered backend: the metadata it adds to every event it takes.
 */
public final class BackendDecorator {
    public final Map<String, String> metadata;

    public BackendDecorator(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    /** The event with this backend's metadata added (the event's own entries win on a clash). */
    public TransportEvent decorate(TransportEvent event) {
        Map<String, String> merged = new LinkedHashMap<>(metadata);
        merged.putAll(event.metadata);
        return new TransportEvent(event.transportName, event.payload, merged);
    }
}

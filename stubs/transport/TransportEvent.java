// Stand-in for the transport runtime's EventInternal: an event's transport name, encoded payload
// and metadata.
package transport;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event on its way to a backend.
 */
public final class TransportEvent {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public TransportEvent(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }
}

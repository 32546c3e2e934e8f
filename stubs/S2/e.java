// Stand-in for Firebase Messaging's client event (MessagingClientEventExtension): the fields of a
// message event by their protobuf field numbers, strings or whole numbers.
package S2;

import java.util.Map;
import java.util.TreeMap;

/**
 * A message event to be logged, by protobuf field number.
 */
public final class e {
    public final Map<Integer, Object> fields = new TreeMap<>();

    public e(Map<Integer, Object> fields) {
        this.fields.putAll(fields);
    }
}

// Stand-in for the tagging SDK's logger, merged under this name with a query-text helper:
// checkKeyValue keeps each tag instead of sending it; appendPair appends to a query text.
package outline;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tags app actions, and appends separator-name pairs to a query text.
 */
public final class EventLogger {
    /** The tags logged, oldest first. */
    public static final List<Tag> tags = new CopyOnWriteArrayList<>();

    private EventLogger() {
    }

    /** Tags event with key (e.g. "action_occured" with "add_to_cart"). */
    public static void checkKeyValue(String event, String keyName, String key, String valueName) {
        tags.add(new Tag(event, keyName, key, valueName));
    }

    /** Appends c1, first, c2, second: appendPair(',', '{', "sources", "url", sb) adds ",sources{url". */
    public static void appendPair(char c1, char c2, String first, String second, StringBuilder builder) {
        builder.append(c1);
        builder.append(first);
        builder.append(c2);
        builder.append(second);
    }

    /** One tag as handed to checkKeyValue. */
    public static final class Tag {
        public final String event;
        public final String keyName;
        public final String key;
        public final String valueName;

        Tag(String event, String keyName, String key, String valueName) {
            this.event = event;
            this.keyName = keyName;
            this.key = key;
            this.valueName = valueName;
        }
    }
}

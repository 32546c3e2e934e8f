// Stand-in for the Branch SDK's event: logEvent keeps a copy of the event (with its content items)
// as it was at that moment, instead of sending it.
package branch;

import android.content.Context;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.ContentMetadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A Branch event: a standard or custom name, custom data, standard properties and content items.
 */
public final class BranchEvent {
    /** The events logged, oldest first, each as it stood when logged. */
    public static final List<BranchEvent> loggedEvents = new CopyOnWriteArrayList<>();

    /** The event name: the standard type's name, or the custom name. */
    public final String name;
    /** Whether the event is a standard one (built from a BranchEventType). */
    public final boolean isStandard;
    public String customerEventAlias;
    public String description;
    public final HashMap<String, String> customData;
    /** Standard properties, by key. */
    public final HashMap<String, String> properties;
    public final List<BranchUniversalObject> contentItems;

    public BranchEvent(String name) {
        this(name, false);
    }

    public BranchEvent(BranchEventType type) {
        this(type.name(), true);
    }

    private BranchEvent(String name, boolean isStandard) {
        this.name = name;
        this.isStandard = isStandard;
        this.customData = new HashMap<>();
        this.properties = new HashMap<>();
        this.contentItems = new ArrayList<>();
    }

    public void setCustomerEventAlias(String alias) {
        customerEventAlias = alias;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addCustomData(String key, String value) {
        customData.put(key, value);
    }

    /** Sets the standard property key to value (note the order of the arguments). */
    public void addProperty(String value, String key) {
        properties.put(key, value);
    }

    /**
     * Only records a copy in loggedEvents, with each content item copied too, so later changes to
     * this event leave it as it was; Branch sends the event to its servers.
     */
    public void logEvent(Context context) {
        BranchEvent copy = new BranchEvent(name, isStandard);
        copy.customerEventAlias = customerEventAlias;
        copy.description = description;
        copy.customData.putAll(customData);
        copy.properties.putAll(properties);
        for (BranchUniversalObject item : contentItems) {
            copy.contentItems.add(copyOf(item));
        }
        loggedEvents.add(copy);
    }

    private static BranchUniversalObject copyOf(BranchUniversalObject item) {
        BranchUniversalObject copy = new BranchUniversalObject();
        copy.a = item.a;
        copy.c = item.c;
        copy.g = item.g;
        copy.j = item.j;
        if (item.f != null) {
            ContentMetadata metadata = new ContentMetadata();
            metadata.x.putAll(item.f.x);
            metadata.a = item.f.a;
            metadata.b = item.f.b;
            metadata.c = item.f.c;
            metadata.d = item.f.d;
            metadata.j = item.f.j;
            copy.f = metadata;
        }
        return copy;
    }
}

// Stand-in for the Buy SDK's Storefront.Collection: a collection node's fields as answered by the storefront.
package storefront;

import org.json.JSONObject;

/** A storefront collection; getField reads one answered field, getId its global id. */
public final class StorefrontCollection {
    private final JSONObject fields;

    public StorefrontCollection(JSONObject fields) {
        this.fields = fields;
    }

    public Object getField(String name) {
        return fields.opt(name);
    }

    public Id getId() {
        return new Id(fields.optString("id"));
    }

    /** A global id. */
    public static final class Id {
        public final String value;

        Id(String value) {
            this.value = value;
        }
    }
}

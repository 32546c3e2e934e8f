/*
 * An ID subclass whose getValue returns the string given to its constructor.
 */
package graphql;

import com.shopify.graphql.support.ID;

/**
 * A storefront object's global id.
 */
public class GraphId extends ID {
    public GraphId(String id) {
        super(id);
    }

    public String getValue() {
        return id;
    }
}

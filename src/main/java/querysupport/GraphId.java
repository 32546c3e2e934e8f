/*
 * Adds only a constructor that passes the id string to graphql.GraphId.
 */
package querysupport;

/**
 * graphql.GraphId, under the name some generated types use.
 */
public class GraphId extends graphql.GraphId {
    public GraphId(String id) {
        super(id);
    }
}

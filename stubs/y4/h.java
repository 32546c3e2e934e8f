// Stand-in for the GraphQL client's response wrapper (y4.h): a.a is the response data's fields by name.
package y4;

import java.util.HashMap;
import java.util.Map;

/**
 * A GraphQL response: a.a holds the data's fields by name.
 */
public final class h {
    public final Data a = new Data();

    /**
     * A response's data.
     */
    public static final class Data {
        public final Map<String, Object> a = new HashMap<>();
    }
}

/*
 * Tracks an optional argument's state in two public fields. create() leaves it unset, while
 * of(null) marks it set with a null value, which is distinct from never set.
 */
package querysupport;

import java.io.Serializable;

/**
 * An optional query argument: written only once it is set (to a value, or to null).
 */
public final class GraphQlValueFactory implements Serializable {
    public boolean isSet;
    public Object value;

    public static GraphQlValueFactory create() {
        return new GraphQlValueFactory();
    }

    /** An argument set to value. */
    public static GraphQlValueFactory of(Object value) {
        GraphQlValueFactory argument = new GraphQlValueFactory();
        argument.isSet = true;
        argument.value = value;
        return argument;
    }
}

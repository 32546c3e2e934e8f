/*
 * Builds a field's argument list on top of the library's Arguments class, passing it the buffer
 * and whether nothing has been written yet.
 */
package querybuilder;

/**
 * The argument list of one field: "(" before the first argument, "," before each later one, and
 * ")" from end once any argument was written. A name given twice throws.
 */
public abstract class Arguments extends com.shopify.graphql.support.Arguments {
    protected Arguments(StringBuilder builder, boolean firstArgument) {
        super(builder, firstArgument);
    }

    /** Writes the separator and "name:"; the caller appends the value. */
    @Override
    public void startArgument(String name) {
        super.startArgument(name);
    }
}

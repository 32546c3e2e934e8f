/*
 * Extends the library's Query so generated builders and hand-written code share one StringBuilder.
 * startField and startInlineFragment write through the library, addField and onType are aliases
 * for them, and queryBuilder exposes the buffer for raw appends such as argument lists.
 */
package querysupport;

import com.shopify.graphql.support.Query;

/**
 * Writes GraphQL query text into a shared StringBuilder: fields, inline fragments and literals.
 */
public abstract class BuilderBase extends Query<BuilderBase> {
    /** The shared buffer, for text written by hand. */
    public final Object queryBuilder;
    public final Object builder;

    protected BuilderBase(StringBuilder builder) {
        super(builder);
        // Both fields point at the constructor's buffer, the same one passed to super, so text
        // appended through either lands in the query being built.
        this.queryBuilder = this.builder = builder;
    }

    @Override
    public void startField(String name) {
        super.startField(name);
    }

    public void addField(String name) {
        startField(name);
    }

    @Override
    public void startInlineFragment(String typeName) {
        super.startInlineFragment(typeName);
    }

    public void onType(String typeName) {
        startInlineFragment(typeName);
    }

    /** Appends a string literal, quoted and escaped. */
    public static void writeString(StringBuilder builder, String value) {
        appendQuotedString(builder, value);
    }
}

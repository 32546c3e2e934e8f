/*
 * Single-method callback that writes output into a QueryStringBuilder.
 */
package app.storefront;

public interface QueryWriter {
    void write(QueryStringBuilder builder);
}

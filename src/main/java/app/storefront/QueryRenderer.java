/*
 * Single-method callback that renders into a QueryStringBuilder.
 */
package app.storefront;

public interface QueryRenderer {
    void render(QueryStringBuilder builder);
}

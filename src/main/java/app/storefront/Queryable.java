/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package app.storefront;

public interface Queryable {
}

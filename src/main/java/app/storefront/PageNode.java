package app.storefront;

/**
 * A storefront object that a node query can return.
 */
public interface PageNode extends Node {
}

/*
 * A fixed set of targets. Adding a constant mid-list shifts the ordinals of those after it.
 */
package com.belrito.base.model;

/**
 * What an analytics event's action was done on.
 */
public enum EventObjectType {
    MENU,
    ORDER,
    PAGE,
    NOTIFICATION,
    APPLICATION,
    QUICK_ACTION,
    BASKET,
    SEARCH,
    SHOWCASE,
    PRODUCT,
    CHECKOUT
}

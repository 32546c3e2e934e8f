/*
 * The constants' order sets their ordinal values, so inserting one in the middle shifts the
 * ordinals of every constant after it.
 */
package com.belrito.base.model;

/**
 * What a user did, as an analytics event's action.
 */
public enum EventAction {
    MENU_ITEM_VIEW,
    ORDER_SHIPMENT_TRACKED,
    PAGE_VIEW,
    PUSH_NOTIFICATION_OPENED,
    PUSH_PERMISSION,
    ORDER_REORDER,
    REMOVE_BASKET,
    SEARCH_EVENT,
    SHOWCASE_ITEM_VIEW,
    SIGNUP,
    ABANDON_CART_OPENED,
    ADD_BASKET,
    FAVOURITE,
    UNFAVOURITE,
    SHARE,
    PRODUCT_VIEW,
    ADDRESS_DELETED
}

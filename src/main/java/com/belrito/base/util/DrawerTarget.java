/*
 * Enumerates the destinations a drawer menu entry can open.
 */
package com.belrito.base.util;

/**
 * The screens the drawer menu leads to.
 */
public enum DrawerTarget {
    PAGE, SEARCH_FILTER, MENU, PRODUCT_DETAIL
}

package com.belrito.base.util;

/**
 * What a list page's loader hands back with a page: the owner whose sort control is re-enabled.
 */
public interface ListDataHolder {
}

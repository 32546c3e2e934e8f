package com.belrito.base.model;

/**
 * One of a product's variant types (an option such as size), whose details the product page lists.
 */
public final class ProductVariant2 {
}

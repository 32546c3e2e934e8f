/*
 * Both values are wrappers, so either may be null. The fields are public and can be changed after
 * construction.
 */
package com.belrito.base.model;

/**
 * The product screen's review summary: how many reviews the product has and their average rating.
 */
public final class ShopSettings {
    public Integer reviewCount;
    public Float averageRating;

    public ShopSettings(Integer reviewCount, Float averageRating) {
        this.reviewCount = reviewCount;
        this.averageRating = averageRating;
    }
}

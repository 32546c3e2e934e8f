package com.belrito.base.model;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * A product of the store, as the app keeps it.
 */
public class Product implements RealmModel {
    private String vendor;
    private String comparePrice;
    private String imageUrl;
    private boolean availableForSale;
    private String handle;
    private boolean isFavourite;
    private Integer favoriteSequnce;
    private String id;
    private String productId;
    private String title;
    private String productType;
    private String price;
    private RealmList<String> categoryNames;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    /** The price as shown. */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public RealmList<String> getCategoryNames() {
        return categoryNames;
    }

    public void setCategoryNames(RealmList<String> categoryNames) {
        this.categoryNames = categoryNames;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public Integer getFavoriteSequence() {
        return favoriteSequnce;
    }

    public void setFavoriteSequence(Integer favoriteSequence) {
        favoriteSequnce = favoriteSequence;
    }

    /** The brand or maker's name. */
    public String getVendorName() {
        return vendor;
    }

    /** The price before a reduction, as shown; null when there is none. */
    public String getComparePrice() {
        return comparePrice;
    }

    /** The product's main image. */
    public String getImageUrl() {
        return imageUrl;
    }

    /** Whether the product can be bought now. */
    public boolean isAvailable() {
        return availableForSale;
    }

    public void setVendorName(String vendor) {
        this.vendor = vendor;
    }

    public void setComparePrice(String comparePrice) {
        this.comparePrice = comparePrice;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAvailable(boolean available) {
        availableForSale = available;
    }
}

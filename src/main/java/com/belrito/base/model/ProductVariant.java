/*
 * Stores one purchasable variant as a local-database record: several ids, titles, SKU, currency,
 * prices as Double, option values, stock state and a stock note. getSalePrice and getPriceAmount
 * both return the price field, and getSelectedOptions returns options, so these are other names
 * for the same data, not separate data. getCoverageLimit is the only derived value: it reads the
 * variant's title as a number.
 */
package com.belrito.base.model;

import com.belrito.base.util.AppUtils;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * A variant of a product (a size, a colour): its price, stock keeping unit and options.
 */
public class ProductVariant implements RealmModel {
    /**
     * The variant carries five ids: this one, id, variantId, productId and parentProductId. Each
     * is set on its own, and nothing here keeps them consistent.
     */
    private String shopifyVariantUniqueId;
    private String id;
    private String variantId;
    private String productId;
    private String parentProductId;
    private String title;
    private String productTitle;
    private String sku;
    /**
     * Backs both getCurrency and getPriceCurrency.
     */
    private String currency;
    /**
     * Backs getPrice, getSalePrice and getPriceAmount; null when no price was set.
     */
    private Double price;
    /**
     * A separate stored value; it is never computed from price here.
     */
    private Double displayPrice;
    /**
     * Null when the variant has no compare-at price.
     */
    private Double compareAtPrice;
    /**
     * Also returned by getSelectedOptions; may be null until setOptions is called.
     */
    private RealmList<VariantOption> options;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(String parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getDisplayPrice() {
        return displayPrice;
    }

    public void setDisplayPrice(Double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public void setCompareAtPrice(Double compareAtPrice) {
        this.compareAtPrice = compareAtPrice;
    }

    public RealmList<VariantOption> getOptions() {
        return options;
    }

    public void setOptions(RealmList<VariantOption> options) {
        this.options = options;
    }

    public String getShopifyVariantUniqueId() {
        return shopifyVariantUniqueId;
    }

    public void setShopifyVariantUniqueId(String shopifyVariantUniqueId) {
        this.shopifyVariantUniqueId = shopifyVariantUniqueId;
    }

    /** The price the variant sells at now. */
    public Double getSalePrice() {
        return price;
    }

    /**
     * A primitive flag, so it reads false until setAvailableForSale is called.
     */
    private boolean availableForSale;
    /**
     * Zero and null differ here: 0 is a stated count of none.
     */
    private Integer quantityAvailable;
    private String infoText;

    /** The variant's option values (name and value each): options. */
    public RealmList<VariantOption> getSelectedOptions() {
        return options;
    }

    /** The price as a number: price. */
    public Double getPriceAmount() {
        return price;
    }

    /** The price's currency: currency. */
    public String getPriceCurrency() {
        return currency;
    }

    public boolean isAvailableForSale() {
        return availableForSale;
    }

    public void setAvailableForSale(boolean availableForSale) {
        this.availableForSale = availableForSale;
    }

    /** How many can be ordered, or null when the store doesn't say. */
    public Integer getQuantityAvailable() {
        return quantityAvailable;
    }

    public void setQuantityAvailable(Integer quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    /** A stock note to show in place of the stock state, or null. */
    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    /** A Route tier's coverage limit: the subtotal it covers up to, which its title gives ("100"). */
    public double getCoverageLimit() {
        // Parses the title with AppUtils.parseDouble, so a title of "250" gives 250.0. What a null
        // or non-numeric title gives depends on that helper.
        return AppUtils.parseDouble(getTitle());
    }
}

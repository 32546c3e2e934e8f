/*
 * Stores one catalogue product as a local-database record. It holds two ids, its texts, prices
 * kept as strings, the for-sale and favourite flags, and lists of variants, selling plan groups,
 * media, tags, collections, options and metafields. Several getters and setters are aliases: they
 * read or write one field under another spelling, so a write through any of these names changes
 * what all of them return. The numeric price getters parse the stored text again on every call
 * instead of keeping a number.
 */
package com.belrito.base.model;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

import java.util.List;

import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * A product of the store, as the app keeps it.
 */
public class Product implements RealmModel {
    private String vendor;
    /**
     * Text that may be null or empty; getCompareAtPrice turns both of these into null.
     */
    private String comparePrice;
    private String imageUrl;
    private boolean availableForSale;
    private String handle;
    /**
     * Backs isFavourite and isFavorite, and both setFavourite and setFavorite write it.
     */
    private boolean isFavourite;
    /**
     * Integer wrapper, so null means the product has no favourite position. It is read and written
     * through getFavoriteSequence and setFavoriteSequence.
     */
    private Integer favoriteSequnce;
    private String id;
    /**
     * A second id, set separately from id; nothing here keeps the two in step.
     */
    private String productId;
    private String title;
    private String productType;
    /**
     * The price as text; getPriceAmount parses it into a Double on each call.
     */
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

    private RealmList<ProductVariant> variants;
    private RealmList<SellingPlanGroup> sellingPlanGroups;
    /**
     * One field behind getCurrencyCode, getCurrency and getPriceCurrency, so all three always
     * agree.
     */
    private String currencyCode;
    /**
     * Exposed as isSubscriptionOnly and written by setSubscriptionOnly; it reads false until set.
     */
    private boolean requiresSellingPlan;

    public RealmList<ProductVariant> getVariants() {
        return variants;
    }

    /** The product's subscription offers. */
    public RealmList<SellingPlanGroup> getSellingPlanGroups() {
        return sellingPlanGroups;
    }

    /** The currency of the product's prices. */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /** The same, under the name the subscription sheet calls. */
    public String getCurrency() {
        return currencyCode;
    }

    /** Whether the product is sold only with a selling plan (a subscription). */
    public boolean isSubscriptionOnly() {
        return requiresSellingPlan;
    }

    public void setSellingPlanGroups(RealmList<SellingPlanGroup> sellingPlanGroups) {
        this.sellingPlanGroups = sellingPlanGroups;
    }

    public void setSubscriptionOnly(boolean requiresSellingPlan) {
        this.requiresSellingPlan = requiresSellingPlan;
    }

    /**
     * The list holds the adapter's nested Media type, so this model depends on that adapter class.
     */
    private RealmList<ProductDetailImagePagerAdapter.Media> media;

    /** The product's gallery: its media (images and videos), else its images. */
    public RealmList<ProductDetailImagePagerAdapter.Media> getMedia() {
        return media;
    }

    public void setMedia(RealmList<ProductDetailImagePagerAdapter.Media> media) {
        this.media = media;
    }

    private String webUrl;
    /**
     * Stored apart from webUrl; nothing here derives one from the other.
     */
    private String shareLink;
    private String descriptionHtml;
    private RealmList<String> tags;
    private RealmList<String> collections;
    /**
     * The same list that getOptions returns.
     */
    private RealmList<ProductOption> variantTypes;
    private RealmList<ProductMetafield> metafields;

    /** The product's name: its title. */
    public String getName() {
        // Returns the title field, so setTitle and setName both change it.
        return title;
    }

    /** The price as a number (from its text); null without a price. */
    public Double getPriceAmount() {
        // Uses Double.valueOf, so "19.99" gives 19.99 and null gives null. Unlike
        // getCompareAtPrice, an empty or non-numeric text throws NumberFormatException here.
        return price == null ? null : Double.valueOf(price);
    }

    /** The currency of the prices: currencyCode. */
    public String getPriceCurrency() {
        return currencyCode;
    }

    /** The compare-at price as a number (from its text); null when there is none. */
    public Double getCompareAtPrice() {
        // Null and "" both return null before Double.valueOf is reached. "25.00" gives 25.0, and
        // any other non-numeric text throws NumberFormatException.
        return comparePrice == null || comparePrice.isEmpty() ? null : Double.valueOf(comparePrice);
    }

    /** The same as getVendorName. */
    public String getVendor() {
        return vendor;
    }

    /** The same as isAvailable. */
    public boolean isAvailableForSale() {
        return availableForSale;
    }

    /** The same as isFavourite. */
    public boolean isFavorite() {
        return isFavourite;
    }

    /** The same as setFavourite. */
    public void setFavorite(boolean favorite) {
        isFavourite = favorite;
    }

    /** The product's page in the online store, or null. */
    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    /** The link the app shares for the product. */
    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    /** The same as getTags. */
    public List<String> getTagList() {
        // Returns the tags field itself, widened to the List type.
        return tags;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    /** The handles of the collections the product is in. */
    public RealmList<String> getCollections() {
        return collections;
    }

    public void setCollections(RealmList<String> collections) {
        this.collections = collections;
    }

    /** The product's options (variant types), each with its values. */
    public RealmList<ProductOption> getVariantTypes() {
        return variantTypes;
    }

    public void setVariantTypes(RealmList<ProductOption> variantTypes) {
        this.variantTypes = variantTypes;
    }

    public RealmList<ProductMetafield> getMetafields() {
        return metafields;
    }

    public void setMetafields(RealmList<ProductMetafield> metafields) {
        this.metafields = metafields;
    }

    public void setVariants(RealmList<ProductVariant> variants) {
        this.variants = variants;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /** Sets the title (the translated name). */
    public void setName(String name) {
        // Writes through setTitle, so getName and getTitle then return the new text.
        setTitle(name);
    }

    /** Sets the description (the translated text). */
    public void setDescription(String description) {
        // Writes through setDescriptionHtml, so getDescriptionHtml then returns this text
        // unchanged.
        setDescriptionHtml(description);
    }

    /** The product's options (its variant types). */
    public RealmList<ProductOption> getOptions() {
        // Goes through getVariantTypes, so both names return the same list.
        return getVariantTypes();
    }
}

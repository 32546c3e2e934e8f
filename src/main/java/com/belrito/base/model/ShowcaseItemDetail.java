/*
 * Holds one showcase entry as a local-database record. It records what the entry points to (type,
 * url, several reference ids), how it looks (title, image), its discount codes, and how a video in
 * it plays. Every flag is a Boolean wrapper, so each can be null besides true or false, and
 * unboxing one without a null check throws NullPointerException. Getters and setters only read and
 * write the fields, with no checks.
 */
package com.belrito.base.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

/**
 * One item of a showcase, stored in the local database.
 */
public class ShowcaseItemDetail implements RealmModel {
    /**
     * A nested Upload record; null when the entry has no image.
     */
    private Upload image;
    /**
     * Stored apart from discountCode. Each is set on its own, and nothing here prefers one over
     * the other.
     */
    private String customerDiscountCode;
    /**
     * Typed Boolean, so it holds a flag, not an address text.
     */
    private Boolean storyUrl;
    /**
     * One of three reference ids, together with shopifyReferenceUniqueId and shopifyReferenceId.
     * All three are set independently and are never derived from each other.
     */
    private String referenceId;
    private Boolean videoRestartBtn;
    private Boolean openExternalBrowser;
    private String id;
    /**
     * Free text; nothing here checks its value.
     */
    private String videoDisplayType;
    private String title;
    private String discountCode;
    private String shopifyReferenceUniqueId;
    private Boolean videoMuteBtn;
    /**
     * Kept as a string; nothing here parses it into numbers.
     */
    private String videoRatio;
    private Boolean videoControlBar;
    private Boolean videoAutoPlay;
    private String url;
    private String shopifyReferenceId;
    private Boolean videoLoop;
    /**
     * Free text that tells the entry's kind; nothing here limits it to fixed values.
     */
    private String type;

    public ShowcaseItemDetail() {
        // Plain instances skip this; only Realm-created proxy subclasses get the object context
        // injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public Upload getImage() {
        return image;
    }

    public String getCustomerDiscountCode() {
        return customerDiscountCode;
    }

    public Boolean getStoryUrl() {
        return storyUrl;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public Boolean getVideoRestartBtn() {
        return videoRestartBtn;
    }

    public Boolean getOpenExternalBrowser() {
        return openExternalBrowser;
    }

    public String getId() {
        return id;
    }

    public String getVideoDisplayType() {
        return videoDisplayType;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getShopifyReferenceUniqueId() {
        return shopifyReferenceUniqueId;
    }

    public Boolean getVideoMuteBtn() {
        return videoMuteBtn;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public Boolean getVideoControlBar() {
        return videoControlBar;
    }

    public Boolean getVideoAutoPlay() {
        return videoAutoPlay;
    }

    public String getUrl() {
        return url;
    }

    public String getShopifyReferenceId() {
        return shopifyReferenceId;
    }

    public Boolean getVideoLoop() {
        return videoLoop;
    }

    public String getType() {
        return type;
    }

    public void setVideoControlBar(Boolean value) {
        videoControlBar = value;
    }

    public void setVideoAutoPlay(Boolean value) {
        videoAutoPlay = value;
    }

    public void setImage(Upload value) {
        image = value;
    }

    public void setDiscountCode(String value) {
        discountCode = value;
    }

    public void setStoryUrl(Boolean value) {
        storyUrl = value;
    }

    public void setVideoLoop(Boolean value) {
        videoLoop = value;
    }

    public void setId(String value) {
        id = value;
    }

    public void setVideoRestartBtn(Boolean value) {
        videoRestartBtn = value;
    }

    public void setOpenExternalBrowser(Boolean value) {
        openExternalBrowser = value;
    }

    public void setTitle(String value) {
        title = value;
    }

    public void setShopifyReferenceUniqueId(String value) {
        shopifyReferenceUniqueId = value;
    }

    public void setVideoMuteBtn(Boolean value) {
        videoMuteBtn = value;
    }

    public void setVideoDisplayType(String value) {
        videoDisplayType = value;
    }

    public void setCustomerDiscountCode(String value) {
        customerDiscountCode = value;
    }

    public void setVideoRatio(String value) {
        videoRatio = value;
    }

    public void setShopifyReferenceId(String value) {
        shopifyReferenceId = value;
    }

    public void setReferenceId(String value) {
        referenceId = value;
    }

    public void setUrl(String value) {
        url = value;
    }

    public void setType(String value) {
        type = value;
    }
}

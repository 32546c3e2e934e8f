/*
 * Models device-local settings as a Realm object: the review prompt's count, status, rating and
 * dates, a node id, and three product-screen switches, each kept in a field behind a plain
 * accessor. Only getTheme reads no field; it asks the running application for its theme name.
 */
package com.belrito.base.model;

import com.belrito.BelritoApplication;

import io.realm.RealmModel;
import java.util.Date;

/**
 * The app's settings on this device: the review prompt's state and the node it shows.
 */
public class AppSettings implements RealmModel {
    /**
     * The record's id; nothing in this class depends on its value.
     */
    private int id;
    /**
     * Boxed Integer and Float: null means never set, so callers must handle null before using
     * these as numbers.
     */
    private Integer reviewCount;
    private String reviewStatus;
    private Float rating;
    private Date ratingDate;
    /**
     * Kept as a String, while ratingDate and lastReviewRequestDate are Date values; nothing here
     * converts between the two kinds.
     */
    private String reviewRequestDate;
    private Date lastReviewRequestDate;
    private String nodeId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getReviewCount() {
        return reviewCount;
    }

    public void setReviewCount(Integer reviewCount) {
        this.reviewCount = reviewCount;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public Float getRating() {
        return rating;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public Date getRatingDate() {
        return ratingDate;
    }

    public void setRatingDate(Date ratingDate) {
        this.ratingDate = ratingDate;
    }

    public String getReviewRequestDate() {
        return reviewRequestDate;
    }

    public void setReviewRequestDate(String reviewRequestDate) {
        this.reviewRequestDate = reviewRequestDate;
    }

    public Date getLastReviewRequestDate() {
        return lastReviewRequestDate;
    }

    public void setLastReviewRequestDate(Date lastReviewRequestDate) {
        this.lastReviewRequestDate = lastReviewRequestDate;
    }

    /**
     * Read-only in this class, which offers no setter for nodeId.
     */
    public String getNodeId() {
        return nodeId;
    }

    /**
     * Primitive switches, false unless stored as true.
     */
    private boolean feedbackEnabled;
    private boolean recentlyViewedEnabled;
    private boolean webUrlForSharing;

    /** Whether the product screen offers its feedback button. */
    public boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    /** Whether the product screen shows the recently viewed products. */
    public boolean isRecentlyViewedEnabled() {
        return recentlyViewedEnabled;
    }

    public void setRecentlyViewedEnabled(boolean recentlyViewedEnabled) {
        this.recentlyViewedEnabled = recentlyViewedEnabled;
    }

    /** Whether a shared product links to its online-store page rather than the share link. */
    public boolean useWebUrlForSharing() {
        return webUrlForSharing;
    }

    public void setWebUrlForSharing(boolean webUrlForSharing) {
        this.webUrlForSharing = webUrlForSharing;
    }

    /** The theme the app is drawn in ("theme3", "theme6", ...). */
    public String getTheme() {
        // Not stored in this object: each call reads BelritoApplication.instance, so it needs the
        // application to exist and ignores this record's values.
        return BelritoApplication.instance.getThemeName();
    }
}

/*
 * A plain holder the caller fills before RatingDialog reads its title and message; only the
 * activity is fixed at construction.
 */
package com.belrito.base.view;

import android.app.Activity;

import com.google.gson.internal.bind.AnalyticsHub;

/**
 * What the rating prompt shows (title, message, style) and who is told of the answer.
 */
public final class RatingConfig {
    public final Activity activity;
    /**
     * style and the two colours are plain ints that stay 0 until set.
     */
    public int style;
    public String title;
    public String message;
    /** The prompt's colours (the theme's primary colour in both, on the tab-bar home). */
    public int primaryColor;
    public int accentColor;
    public AnalyticsHub tracker;

    public RatingConfig(Activity activity) {
        this.activity = activity;
    }
}

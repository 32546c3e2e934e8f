/*
 * Holds the store's primary and secondary link addresses as a Realm record keyed by a text id, and
 * binds them into two TextViews. bindText shows each link's host and starts an ACTION_VIEW intent
 * for it on tap, while applyColor tints both views.
 */
package com.belrito.base.model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import io.realm.RealmModel;

/**
 * The store's two social links shown in the home screen's fast-action bar.
 */
public class SocialLinks implements RealmModel {
    /**
     * The id is kept as text: getId parses it back and reads a null id as 0, and setId writes the
     * decimal form, so 1 is stored as "1".
     */
    private String id;
    private String primaryUrl;
    private String secondaryUrl;

    public String getPrimaryUrl() {
        return primaryUrl;
    }

    public String getSecondaryUrl() {
        return secondaryUrl;
    }

    /** Draws both links in the menu's colour. */
    public void applyColor(Activity activity, TextView primary, TextView secondary, String color) {
        // An empty or null colour leaves both views' colours unchanged; a value Color.parseColor
        // can't read throws IllegalArgumentException.
        if (!TextUtils.isEmpty(color)) {
            primary.setTextColor(Color.parseColor(color));
            secondary.setTextColor(Color.parseColor(color));
        }
    }

    /** Shows a link's address, opening it when tapped; a missing link hides its view. */
    public void bindText(Activity activity, TextView view, String url) {
        if (url == null) {
            view.setVisibility(TextView.GONE);
            return;
        }
        Uri uri = Uri.parse(url);
        // A URL with no host part, such as a bare word, is shown exactly as it was given.
        view.setText(uri.getHost() != null ? uri.getHost() : url);
        view.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, uri)));
    }

    /** The record's id (one record, id 1). */
    public int getId() {
        return id == null ? 0 : Integer.parseInt(id);
    }

    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    /** The primary link, under the name the initial-data task sets. */
    public String getPrimaryAccount() {
        return primaryUrl;
    }

    /**
     * The account accessors read and write the same two fields as getPrimaryUrl and
     * getSecondaryUrl, so either pair sees the other's changes.
     */
    public void setPrimaryAccount(String url) {
        primaryUrl = url;
    }

    public String getSecondaryAccount() {
        return secondaryUrl;
    }

    public void setSecondaryAccount(String url) {
        secondaryUrl = url;
    }
}

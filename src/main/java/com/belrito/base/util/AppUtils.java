package com.belrito.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.storefront.MetafieldIdentifier;
import com.belrito.BelritoApplication;
import com.google.gson.internal.bind.j_2;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's shared helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The locale the app shows its texts in. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** A number from its text; 0 when there is none. */
    public static float parseFloat(String text) {
        try {
            return text == null ? 0f : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The id of the customer's current basket (its last checkout). */
    public static String getBasketId() {
        return BelritoApplication.instance.preferences.getString("lastCheckoutId", null);
    }

    /** The metafields that the product page asks the storefront for; none until a page tab refers to one. */
    public static ArrayList<MetafieldIdentifier> getMetafieldIdentifiers() {
        return new ArrayList<>();
    }

    /** Reports that the customer refused push notifications (the answer 0). */
    public static void handlePermissionDenied() {
        j_2.N(0f);
    }

    /** Opens the app's page in the store. */
    public static void openStoreLink(Context context, String url) {
        openWebLink(context, url);
    }

    /** Opens a link in the browser. */
    public static void openWebLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

package com.belrito.base.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.storefront.MetafieldIdentifier;
import com.belrito.BelritoApplication;
import com.google.gson.internal.bind.j_2;

import androidx.fragment.app.Fragment;

import com.belrito.base.fragment.PageFragment;
import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.Product;
import com.belrito.theme3.activity.Theme3MainActivity;
import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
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

    /** Whether the store sells in several currencies. */
    public static boolean isMultiCurrency() {
        ApplicationConfig config = Realm.getDefaultInstance().where(ApplicationConfig.class).findFirst();
        return config != null && Boolean.TRUE.equals(config.realmGet$shopifyMultiCurrencyEnabled());
    }

    /** The app's typeface of that weight (MEDIUM is bold, any other the regular one). */
    public static Typeface getFont(String weight, Object style) {
        return "MEDIUM".equals(weight) ? Typeface.create(Typeface.DEFAULT, Typeface.BOLD) : Typeface.DEFAULT;
    }

    /** A language's name as the menu shows it: capitalised. */
    public static String formatLanguageName(String name) {
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(getLocale()) + name.substring(1);
    }

    public static String getCurrencySymbol(String currencyCode) {
        return Currency.getInstance(currencyCode).getSymbol(getLocale());
    }

    /** The currency the customer chose, else the store's, else the device's. */
    public static String getCurrentCurrencyCode(Context context) {
        String chosen = BelritoApplication.instance.preferences.getString("currencyCode", null);
        if (chosen != null) {
            return chosen;
        }
        String store = BelritoApplication.instance.getStoreSettings().currencyCode;
        return store != null ? store : Currency.getInstance(getLocale()).getCurrencyCode();
    }

    /** The text that asks the customer to rate the app. */
    public static String getRatingText() {
        return BelritoApplication.instance.getString(com.belrito.base.R.string.rating_text);
    }

    /** Makes sure the app's settings exist on this device: the first launch starts them. */
    public static void loadAppSettings(Activity activity) {
        Realm realm = Realm.getDefaultInstance();
        if (app.support2.AppUtils.getAppSettings(realm) == null) {
            app.support2.AppUtils.updateAppSettingDate(realm, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), null);
        }
    }

    /** Forgets what the app holds in memory for the current store. */
    public static void clearAppState() {
        BelritoApplication.instance.menuItems.clear();
        BelritoApplication.instance.cart = null;
        BelritoApplication.instance.customer = null;
        BelritoApplication.instance.menuChanged = true;
    }

    /** Starts the app over at its home screen. */
    public static void navigateHome(Activity activity) {
        Intent intent = new Intent(activity, Theme3MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void clearPreference(String key) {
        BelritoApplication.instance.preferences.edit().remove(key).apply();
    }

    /** A dialog that shows the app is busy. */
    public static Dialog createLoadingDialog(Activity activity) {
        return createProgressDialog(activity);
    }

    /** Back at the first page: the app closes. */
    public static void handleBackPress(Activity activity) {
        activity.finish();
    }

    public static boolean isTablet() {
        return BelritoApplication.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The page of that name, with its arguments. */
    public static Fragment buildPageUrl(String page, boolean addToBackStack, Bundle arguments) {
        Bundle pageArguments = arguments != null ? arguments : new Bundle();
        pageArguments.putString("type", page);
        return PageFragment.newInstance(pageArguments);
    }

    /** The theme's main colour. */
    public static int getPrimaryColor() {
        return BelritoApplication.instance.getColor(com.belrito.R.color.primary_color);
    }

    /** Draws the shape drawable's border widthDp wide in color; the drawable is made its view's own first. */
    public static void tintDrawable(Context context, Drawable drawable, int color, int widthDp) {
        ((GradientDrawable) drawable.mutate()).setStroke(dpToPx(widthDp, context), color);
    }

    /** The app's regular typeface. */
    public static Typeface getDefaultFont() {
        return getFont("DEFAULT", null);
    }

    /** Shows the text view's text in font. */
    public static void applyFont(Typeface font, TextView textView) {
        textView.setTypeface(font);
    }

    /** The same as getFont, under the name the product lists call. */
    public static Typeface getFontFamily(String weight, Object style) {
        return getFont(weight, style);
    }

    /** A length in dp, in this screen's pixels. */
    public static int dpToPx(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen class for a name: with themed, the current theme's own ("productDetail" in theme3:
     * com.belrito.theme3.activity.Theme3ProductDetailActivity), else the common one ("basket":
     * com.belrito.base.activity.CommonBasketActivity).
     */
    public static Class<?> getActivityClass(String screen, boolean themed) {
        String name = Character.toUpperCase(screen.charAt(0)) + screen.substring(1) + "Activity";
        String theme = BelritoApplication.instance.getThemeName();
        String className = themed
                ? "com.belrito." + theme + ".activity." + Character.toUpperCase(theme.charAt(0)) + theme.substring(1) + name
                : "com.belrito.base.activity.Common" + name;
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No screen " + className, e);
        }
    }

    /** A dialog that shows the app is busy, for any context. */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A product's price text: the price, then the compare-at price struck through when there is one.
     * The two colours are null at every caller, so the view's colour is kept.
     */
    public static SpannableString formatPrice(String price, String comparePrice, String priceColor, String compareColor) {
        String shown = price == null ? "" : price;
        if (TextUtils.isEmpty(comparePrice)) {
            return new SpannableString(shown);
        }
        SpannableString text = new SpannableString(shown + "  " + comparePrice);
        text.setSpan(new StrikethroughSpan(), text.length() - comparePrice.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Opens the product's page, tracked as chosen from listName: its id, its place in the list and the ids to page through. */
    public static void openProductDetail(Context context, Product product, int position, String[] productIds, String listName) {
        j_2.U(product, listName);
        Intent intent = new Intent(context, getActivityClass("productDetail", true));
        intent.putExtra("productId", product.getId());
        intent.putExtra("position", position);
        intent.putExtra("productIdList", productIds);
        context.startActivity(intent);
    }

    /** Whether the category id names no stored category (such as "all", the whole catalogue). */
    public static boolean isVirtualCategory(String categoryId) {
        return app.support2.AppUtils.findCategoryByCategoryId(Realm.getDefaultInstance(), categoryId) == null;
    }
}

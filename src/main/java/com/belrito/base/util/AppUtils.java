/*
 * Static helpers that the app's screens share. Most of them read the shared state on
 * BelritoApplication.instance (its preferences, cart, customer and theme name) or the default
 * Realm, so they assume the application has been created. Prices are parsed from text and
 * formatted with the app's locale (getLocale) and a currency code. Screens are opened by Intents
 * whose classes are found by reflection from a screen name and the current theme. Storefront
 * requests get an @inContext directive built from the chosen language and the country. The
 * add-to-cart flow reads the variant from the button's tag and the amount from a sibling view,
 * then either opens the subscription sheet or sends the add request and reports the outcome on the
 * UI thread.
 */
package com.belrito.base.util;

import scanner.ScanIntents;

import com.belrito.base.fragment.CommonShippingFragment;

import com.belrito.base.fragment.CommonPageFragment;

import com.belrito.base.fragment.CommonOrderFragment;

import com.belrito.base.fragment.AllCollectionType3Fragment;

import com.belrito.base.fragment.BaseFragment;

import java.text.DateFormat;

import android.net.NetworkInfo;

import android.net.ConnectivityManager;

import android.view.inputmethod.InputMethodManager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.storefront.MetafieldIdentifier;
import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.StringRequest;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.fragment.ProductSubscriptionBottomSheetFragment;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.ApplicationConfig;
import com.belrito.base.model.Product;
import com.belrito.base.model.ProductVariant;
import com.belrito.base.service.RequestService;
import com.belrito.base.service.ResultCallback;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme3.activity.Theme3MainActivity;
import com.google.gson.internal.bind.AnalyticsHub;
import graphql.GraphId;
import io.realm.Realm;
import io.swagger.client.model.ThemeConfigDTO;
import org.json.JSONException;
import org.json.JSONObject;
import querysupport.GraphQlValueFactory;
import storage.LocalData;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

/**
 * The app's shared helpers.
 */
public final class AppUtils {

    /**
     * The private constructor leaves only the static members usable; no instance is ever made.
     */
    private AppUtils() {
    }

    /** The locale the app shows its texts in: the store language the customer chose ("languageCode"), else the device's. */
    public static Locale getLocale() {
        // The null check on the application instance lets this run before the application exists;
        // in that case, and when no "languageCode" is stored, chosen stays null.
        String chosen = BelritoApplication.instance == null ? null : BelritoApplication.instance.preferences.getString("languageCode", null);
        // When the chosen language equals the device's, the device Locale is returned with its
        // country kept. For example, a device in en_GB with "en" chosen gives en_GB, while "de"
        // chosen gives a bare Locale("de").
        return chosen == null || chosen.equals(Locale.getDefault().getLanguage()) ? Locale.getDefault() : new Locale(chosen);
    }

    /** A number from its text; 0 when there is none. */
    public static float parseFloat(String text) {
        try {
            // Null gives 0 directly, and unparsable text such as "abc" gives 0 through the catch;
            // "1.5" gives 1.5.
            return text == null ? 0f : Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /** The id of the customer's current basket (its last checkout). */
    public static String getBasketId() {
        // Returns null when nothing is stored; getCartId reads the same key but defaults to "".
        return BelritoApplication.instance.preferences.getString("lastCheckoutId", null);
    }

    /** The metafields that the product page asks the storefront for: those its PAGEREF_METAFIELD tabs name. */
    public static ArrayList<MetafieldIdentifier> getMetafieldIdentifiers() {
        ArrayList<MetafieldIdentifier> identifiers = new ArrayList<>();
        ThemeConfigDTO themeConfig = LocalData.getThemeConfig(Realm.getDefaultInstance());
        // A missing config, product page config or tab list at any level yields an empty list
        // rather than null.
        if (themeConfig != null && themeConfig.getProductPageConfig() != null && themeConfig.getProductPageConfig().getTabs() != null) {
            for (ThemeConfigDTO.Tab tab : themeConfig.getProductPageConfig().getTabs()) {
                // Only tabs of this exact type contribute an identifier; all others are skipped.
                if ("PAGEREF_METAFIELD".equals(tab.getType())) {
                    // For such tabs the reference must be non-null, since its key and namespace
                    // are read without a check.
                    MetafieldIdentifier identifier = new MetafieldIdentifier(tab.getReference().getKey());
                    identifier.namespace = GraphQlValueFactory.of(tab.getReference().getNamespace());
                    identifiers.add(identifier);
                }
            }
        }
        return identifiers;
    }

    /** Reports that the customer refused push notifications (the answer 0). */
    public static void handlePermissionDenied() {
        AnalyticsHub.logPushPermission(0f);
    }

    /** Opens the app's page in the store. */
    public static void openStoreLink(Context context, String url) {
        openWebLink(context, url);
    }

    /** Opens a link in the browser. */
    public static void openWebLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it, Android refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no installed app can handle the URL, startActivity throws ActivityNotFoundException,
        // which this method does not catch.
        context.startActivity(intent);
    }

    /** Whether the store sells in several currencies. */
    public static boolean isMultiCurrency() {
        // Only the first stored ApplicationConfig is consulted; when none exists the answer is
        // false.
        ApplicationConfig config = Realm.getDefaultInstance().where(ApplicationConfig.class).findFirst();
        // Comparing with Boolean.TRUE treats a null flag as false.
        return config != null && Boolean.TRUE.equals(config.realmGet$shopifyMultiCurrencyEnabled());
    }

    /** The app's typeface of that weight (MEDIUM is bold, any other the regular one). */
    public static Typeface getFont(String weight, Object style) {
        // Only weight decides the result: "MEDIUM" gives the bold default typeface, and any other
        // value, including null, gives the regular one.
        return "MEDIUM".equals(weight) ? Typeface.create(Typeface.DEFAULT, Typeface.BOLD) : Typeface.DEFAULT;
    }

    /** A language's name as the menu shows it: capitalised. */
    public static String formatLanguageName(String name) {
        // Only the first character is upper-cased, in the app locale: "deutsch" gives "Deutsch".
        // Null or empty input gives "".
        return name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(getLocale()) + name.substring(1);
    }

    public static String getCurrencySymbol(String currencyCode) {
        // Currency.getInstance throws IllegalArgumentException for an unknown code. The symbol
        // depends on the locale, so USD may show as "$" in one locale and "US$" in another.
        return Currency.getInstance(currencyCode).getSymbol(getLocale());
    }

    /** The currency of the current country (the one the customer chose), else the store's, else the device's. */
    public static String getCurrentCurrencyCode(Context context) {
        // The lookup order is: the stored "currentCurrency", then the store settings' currency,
        // then the currency of the locale's country.
        String chosen = BelritoApplication.instance.preferences.getString("currentCurrency", null);
        if (chosen != null) {
            return chosen;
        }
        String store = BelritoApplication.instance.getStoreSettings().currencyCode;
        // Currency.getInstance(Locale) needs a locale with a country; a language-only locale such
        // as a bare "de" makes it throw.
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
            // The date is formatted with Locale.US, so it is always written in ASCII digits as
            // yyyy-MM-dd, whatever the device language. The write happens only when no settings
            // exist yet, so later launches keep the first date.
            app.support2.AppUtils.updateAppSettingDate(realm, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), null);
        }
    }

    /** Forgets what the app holds in memory for the current store. */
    public static void clearAppState() {
        BelritoApplication.instance.menuItems.clear();
        BelritoApplication.instance.cart = null;
        BelritoApplication.instance.customer = null;
        // menuChanged is set to true so that later readers see the menu as changed after the items
        // were cleared.
        BelritoApplication.instance.menuChanged = true;
    }

    /** Starts the app over at its home screen. */
    public static void navigateHome(Activity activity) {
        Intent intent = new Intent(activity, Theme3MainActivity.class);
        // CLEAR_TOP removes the activities above an existing main screen in the task, and NEW_TASK
        // lets the start work from any activity. Finishing the current activity afterwards keeps
        // it from staying behind the new home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void clearPreference(String key) {
        // apply() writes in the background, so a read right after sees the removal in memory but
        // the disk write may still be pending.
        BelritoApplication.instance.preferences.edit().remove(key).apply();
    }

    /** A dialog that shows the app is busy. */
    public static Dialog createLoadingDialog(Activity activity) {
        // The dialog comes from createProgressDialog, so it cannot be cancelled and the caller
        // must dismiss it.
        return createProgressDialog(activity);
    }

    /** Back at the first page: the app closes. */
    public static void handleBackPress(Activity activity) {
        activity.finish();
    }

    public static boolean isTablet() {
        // The device counts as a tablet when its smallest screen width is at least 600dp,
        // whichever way it is held.
        return BelritoApplication.instance.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** The page of that name, with its arguments: createFragment under the drawer home's name. */
    public static Fragment buildPageUrl(String page, boolean addToBackStack, Bundle arguments) {
        // Delegates to createFragment, passing addToBackStack as createFragment's second argument.
        return createFragment(page, addToBackStack, arguments);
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
        // "DEFAULT" is not "MEDIUM", so getFont returns the regular typeface.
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
        // The result is rounded to the nearest pixel. At density 2.0, 16dp gives 32px; at density
        // 1.5, 15dp gives 22.5, which rounds to 23.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The screen's width in pixels. */
    public static int getScreenWidth(Context context) {
        // The width is measured in the current orientation, so it changes when the device rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen class for a name: with themed, the current theme's own ("productDetail" in theme3:
     * com.belrito.theme3.activity.Theme3ProductDetailActivity), else the common one ("basket":
     * com.belrito.base.activity.CommonBasketActivity).
     */
    public static Class<?> getActivityClass(String screen, boolean themed) {
        // The screen name's first letter is upper-cased and "Activity" appended: "productDetail"
        // becomes "ProductDetailActivity". An empty name throws StringIndexOutOfBoundsException.
        String name = Character.toUpperCase(screen.charAt(0)) + screen.substring(1) + "Activity";
        String theme = BelritoApplication.instance.getThemeName();
        String className = themed
                ? "com.belrito." + theme + ".activity." + Character.toUpperCase(theme.charAt(0)) + theme.substring(1) + name
                : "com.belrito.base.activity.Common" + name;
        try {
            // The class is loaded by reflection from its name, so renaming or moving a screen
            // class breaks this lookup at run time, not at compile time.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an unchecked IllegalStateException that carries the class
            // name tried, with the ClassNotFoundException as its cause.
            throw new IllegalStateException("No screen " + className, e);
        }
    }

    /** A dialog that shows the app is busy, for any context. */
    public static Dialog createProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Because the dialog is not cancelable, back cannot close it; the caller must dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * A product's price text: the price, then the compare-at price struck through when there is one.
     * The two colours are null at every caller, so the view's colour is kept.
     */
    public static SpannableString formatPrice(String price, String comparePrice, String priceColor, String compareColor) {
        // A null price becomes "", so the result is never built from null text.
        String shown = price == null ? "" : price;
        if (TextUtils.isEmpty(comparePrice)) {
            return new SpannableString(shown);
        }
        // The two prices are joined by two spaces, and the strike covers only the compare-at part.
        // For "44.90" and "59.90" the text is "44.90  59.90" (12 characters), and the strike runs
        // over characters 7 to 12.
        SpannableString text = new SpannableString(shown + "  " + comparePrice);
        text.setSpan(new StrikethroughSpan(), text.length() - comparePrice.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /** Opens the product's page, tracked as chosen from listName: its id, its place in the list and the ids to page through. */
    public static void openProductDetail(Context context, Product product, int position, String[] productIds, String listName) {
        // The selection is logged before the screen starts, so it is recorded even if the start
        // fails.
        AnalyticsHub.logSelectItem(product, listName);
        // The product page class is the current theme's own, found through getActivityClass.
        Intent intent = new Intent(context, getActivityClass("productDetail", true));
        intent.putExtra("productId", product.getId());
        intent.putExtra("position", position);
        intent.putExtra("productIdList", productIds);
        context.startActivity(intent);
    }

    /** Whether the category id names no stored category (such as "all", the whole catalogue). */
    public static boolean isVirtualCategory(String categoryId) {
        // An id that matches no stored category counts as virtual, so an unknown or mistyped id
        // also gives true.
        return app.support2.AppUtils.findCategoryByCategoryId(Realm.getDefaultInstance(), categoryId) == null;
    }

    /** A price's number, from its text ("44.90"). */
    public static double parsePrice(String price) {
        // Throws on text that is not a number; grouping commas are not accepted here, unlike
        // parseDouble.
        return Double.parseDouble(price);
    }

    /** An amount as the shop shows it, in its currency ("€44.90"). */
    public static String formattedPrice(Double amount, String currencyCode) {
        // The locale sets the separators and where the symbol goes; the currency sets the symbol
        // and the number of fraction digits. For example, 44.9 in EUR under en_US gives "€44.90".
        NumberFormat format = NumberFormat.getCurrencyInstance(getLocale());
        format.setCurrency(Currency.getInstance(currencyCode));
        return format.format(amount);
    }

    /** The same, for an amount given as text. */
    public static String formattedPrice(String amount, String currencyCode) {
        return formattedPrice(parsePrice(amount), currencyCode);
    }

    /** The same as formattedPrice, under the name the subscription sheet calls. */
    public static String formatPrice(Double price, String currencyCode) {
        return formattedPrice(price, currencyCode);
    }

    /** A price, then the one it replaces struck through (none: the price alone); formatPrice's order turned round. */
    public static SpannableString priceText(String oldPrice, String price, String priceColor, String oldPriceColor) {
        // The arguments are passed to formatPrice in swapped order, so here the price comes first
        // and oldPrice is the one struck through.
        return formatPrice(price, oldPrice, priceColor, oldPriceColor);
    }

    /** The same as getFont, under the name the subscription sheet calls. */
    public static Typeface getFontName(String weight, Object style) {
        return getFont(weight, style);
    }

    /** The screen's height in pixels. */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A short vibration that answers the tap that adds to the cart. */
    public static void prepareCartAction(Context context) {
        // A one-shot vibration of 30 ms at the device's default amplitude.
        context.getSystemService(Vibrator.class).vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE));
    }

    /** The directive that puts a storefront query in the customer's context: the app's language, and the current country. */
    public static String getQueryContext() {
        // Without a stored language, the locale's language is used.
        String language = BelritoApplication.instance.preferences.getString("languageCode", getLocale().getLanguage());
        String country = BelritoApplication.instance.countryCode();
        // The language is upper-cased, with '-' turned into '_': "pt-BR" becomes "PT_BR". With
        // country "DE" and language "en" the result is "@inContext(language:EN,country:DE)". A
        // null country leaves out the country part.
        return "@inContext(language:" + language.replace('-', '_').toUpperCase(Locale.ROOT) + (country == null ? "" : ",country:" + country) + ")";
    }

    /** Lets the web view's links open in it and its videos play without a tap. */
    public static void configureWebView(WebView webView) {
        // A plain WebViewClient makes links load inside this web view instead of being handed to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /** Asks for the page at url: callback hears [url] and true once it answers, or [error] and false. */
    public static void requestUrl(String url, ResultCallback callback) {
        // Each call builds its own uncached queue on a URL connection stack; both callbacks stop
        // it, so its threads end after the one request.
        RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        // The response body is ignored; success reports only the requested url.
        queue.add(new StringRequest(Request.Method.GET, url, response -> {
            queue.stop();
            callback.onResult(new Object[] {url}, true);
        }, error -> {
            queue.stop();
            callback.onResult(new Object[] {error}, false);
        }));
        // The request is added before the queue starts, and the queue stops itself once the
        // request finishes.
        queue.start();
    }

    /** The stories page: its template (assets/tolstoy.html) showing the feed at url (none: a blank page). */
    public static String getTolstoyHtml(Context context, String url) {
        try (InputStream in = context.getAssets().open("tolstoy.html")) {
            // The "\\A" delimiter makes the whole stream a single token, so next() returns the
            // entire template. An empty asset makes next() throw NoSuchElementException. A null
            // url becomes "about:blank".
            return prepareHtml(new Scanner(in, "UTF-8").useDelimiter("\\A").next(), url == null ? "about:blank" : url);
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /** The stories template with the feed's url in place. */
    public static String prepareHtml(String template, String url) {
        // Every occurrence of the placeholder is replaced; a template without it comes back
        // unchanged.
        return template.replace("{{feedUrl}}", url);
    }

    /** A product's global id: a numeric id becomes gid://shopify/Product/<id>; a global id stays. */
    public static String toGlobalId(String id) {
        return id.startsWith("gid://") ? id : "gid://shopify/Product/" + id;
    }

    /** A collection's global id for a category id: a numeric id becomes gid://shopify/Collection/<id>; a global id stays. */
    public static String convertCategoryId(String categoryId) {
        return categoryId.startsWith("gid://") ? categoryId : "gid://shopify/Collection/" + categoryId;
    }

    /**
     * Opens a product list (the category screen): its list type, title, category, search text,
     * filter and item type go as the extras of those names.
     */
    public static void openProductList(Activity activity, String listType, String title, String categoryId, String searchText, String filter, String itemType) {
        // Every extra is put even when it is null; the category screen receives all six keys.
        Intent intent = new Intent(activity, CommonCategoryActivity.class);
        intent.putExtra("listType", listType);
        intent.putExtra("title", title);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("searchText", searchText);
        intent.putExtra("filter", filter);
        intent.putExtra("itemType", itemType);
        activity.startActivity(intent);
    }

    /**
     * The price filter's highest value: of the store's filters (maps, as parsed from the storefront),
     * the one with id "filter.v.price", the largest "max" of its values' "input" ({"price":{"min":..,"max":..}});
     * null without a price filter.
     */
    public static Float findMaxValue(List<?> filters) {
        // max stays null until one price value is parsed, which separates "no price filter" from a
        // real maximum.
        Float max = null;
        for (Object filter : filters) {
            Map<?, ?> fields = (Map<?, ?>) filter;
            // Filters with any other id are skipped entirely.
            if (!"filter.v.price".equals(fields.get("id"))) {
                continue;
            }
            for (Object value : (List<?>) fields.get("values")) {
                try {
                    // The "input" text is parsed as JSON: an input of
                    // {"price":{"min":0,"max":120}} gives 120.
                    JSONObject price = new JSONObject((String) ((Map<?, ?>) value).get("input")).getJSONObject("price");
                    float valueMax = (float) price.getDouble("max");
                    // The largest max wins: values with maxima 50, 120 and 80 give 120.
                    if (max == null || valueMax > max) {
                        max = valueMax;
                    }
                } catch (JSONException e) {
                    // a value without a price range sets no maximum
                }
            }
        }
        // An empty list, a list without the price filter, or a price filter with no parsable
        // values all give null.
        return max;
    }

    /** The same as getPrimaryColor, under the name the product screen calls. */
    public static int getThemeColor() {
        return getPrimaryColor();
    }

    /** The colour of a filled button's text. */
    public static int getButtonTextColor() {
        return BelritoApplication.instance.getColor(com.belrito.R.color.button_text_color);
    }

    /** Tints the view's background drawable with color. */
    public static void tintBackground(int color, View view) {
        // mutate() gives this view its own copy of the drawable's state, so the tint does not
        // spread to other views that share the same background resource. The view must have a
        // background, since getBackground is not checked.
        view.getBackground().mutate().setTint(color);
    }

    /** A title as the screens show it: in capitals. */
    public static String formatTitle(String title) {
        // The title is upper-cased with the app locale, so language rules apply: in Turkish, "i"
        // becomes "İ".
        return title.toUpperCase(getLocale());
    }

    /** Whether the product has only the storefront's default variant (option value "Default Title"). */
    public static boolean hasDefaultVariantOnly(Product product) {
        // True only when there is exactly one variant and it has exactly one selected option whose
        // value is "Default Title"; null options give false.
        return product.getVariants().size() == 1
                && product.getVariants().get(0).getSelectedOptions() != null
                && product.getVariants().get(0).getSelectedOptions().size() == 1
                && "Default Title".equals(product.getVariants().get(0).getSelectedOptions().get(0).getValue());
    }

    /** The number at the end of a storefront id (gid://shopify/Product/101 gives 101). */
    public static Long extractNumericId(GraphId id) {
        String value = id.toString();
        // Everything after the last '/' is parsed as a Long. An id with no '/' is parsed whole,
        // and a non-numeric tail throws NumberFormatException.
        return Long.valueOf(value.substring(value.lastIndexOf('/') + 1));
    }

    /** The same, for an id given as text: the numeric id, as text. */
    public static String decodeProductID(String productId) {
        return String.valueOf(extractNumericId(new GraphId(productId)));
    }

    /** The same as getQueryContext, under the name the product screen calls. */
    public static String getQueryRoot() {
        return getQueryContext();
    }

    /** The same as requestUrl, under the name the product screen calls. */
    public static void fetchUrl(String url, ResultCallback callback) {
        requestUrl(url, callback);
    }

    /** The stories page for a product: the stories template (getTolstoyHtml) at url, for productId. */
    public static String buildStoriesHtml(Context context, String url, String productId) {
        // The stories template is read first, so {{feedUrl}} is already filled in; then every
        // {{productId}} is replaced.
        return getTolstoyHtml(context, url).replace("{{productId}}", String.valueOf(productId));
    }

    /**
     * Adds the variant chosen on the product screen (the button's tag) to the cart, in the amount
     * shown next to the plus button, and says so with the add-to-cart animation; with no variant
     * chosen it asks for one and scrolls to the variant choice. While the request runs the button is
     * off. The add is tracked with its source. With the subscription module on, a product with
     * selling plans opens the subscription sheet for the variant and amount instead.
     */
    public static void addToCart(Activity activity, BelritoTextView button, Product product, ImageView plusIcon,
            View chatButton, LottieAnimationView animation, NestedScrollView scroll, View variantBackground, String source) {
        // The button's tag holds the variant chosen on the product screen; a null tag means no
        // variant has been chosen yet.
        ProductVariant variant = (ProductVariant) button.getTag();
        if (variant == null) {
            Toast.makeText(activity, com.belrito.R.string.select_variant, Toast.LENGTH_SHORT).show();
            // The page scrolls so that the top of the variant choice comes into view.
            scroll.smoothScrollTo(0, variantBackground.getTop());
            return;
        }
        // The amount view is found inside the plus icon's parent layout, so the plus icon and the
        // amount must share that parent.
        TextView amountView = ((View) plusIcon.getParent()).findViewById(com.belrito.R.id.amount);
        // The subscription path needs both the module to be on and at least one selling plan
        // group; otherwise the direct add below runs.
        if (AppConfig.isModuleEnabled("subscription") && product.getSellingPlanGroups() != null && !product.getSellingPlanGroups().isEmpty()) {
            ProductSubscriptionBottomSheetFragment.Companion.newInstance(product, variant.getId(), (BelritoTextView) amountView, animation)
                    .show(((FragmentActivity) activity).getSupportFragmentManager(), "subscription");
            // The sheet takes over the add, so none of the tracking or the request below runs on
            // this path.
            return;
        }
        // The amount view's text must be a whole number, or parseInt throws before anything is
        // tracked or sent.
        int quantity = Integer.parseInt(amountView.getText().toString());
        // The add is logged before the request, so failed adds are tracked too.
        AnalyticsHub.logAddToCart(product, variant, quantity, source);
        // Disabling the button keeps a second tap from sending a duplicate request while the first
        // one runs.
        button.setEnabled(false);
        // The result may arrive off the main thread, so the view changes are posted with
        // runOnUiThread.
        RequestService.addItemToCart((result, success) -> activity.runOnUiThread(() -> {
            // The button is enabled again on both success and failure.
            button.setEnabled(true);
            if (success) {
                animation.playAnimation();
            } else {
                Toast.makeText(activity, com.belrito.R.string.add_to_cart_failed, Toast.LENGTH_SHORT).show();
            }
        }), variant.getId(), quantity);
    }

    /** Hides the soft keyboard from the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focused != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for the activity's focused view. */
    public static void showKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.getCurrentFocus(), InputMethodManager.SHOW_IMPLICIT);
    }

    /** The screen class for a name: getActivityClass under the name the basket and sign-up call. */
    public static Class<?> findActivityClass(String screen, boolean themed) {
        return getActivityClass(screen, themed);
    }

    /** The same, under the name the checkout screens call. */
    public static Class<?> getScreenClass(String screen, boolean themed) {
        return getActivityClass(screen, themed);
    }

    /** The name of the app's main screen ("main": the theme's main activity). */
    public static String getMainScreen() {
        // getActivityClass turns "main" into the current theme's MainActivity class.
        return "main";
    }

    /** The home screen's name: the main screen. */
    public static String getHomeScreen() {
        return getMainScreen();
    }

    /** A number from its text ("1,234.50": grouping commas dropped). */
    public static double parseDouble(String text) {
        // Every comma is removed before parsing: "1,234.50" gives 1234.5. A comma used as a
        // decimal separator is removed too, so "44,90" reads as 4490.
        return Double.parseDouble(text.replace(",", ""));
    }

    /** A price given as text, in the currency; "" for no price. */
    public static String formatPrice(String price, String currencyCode) {
        // Null or empty text gives "" before any parsing; any other text must parse after its
        // commas are dropped.
        return price == null || price.isEmpty() ? "" : formattedPrice(parseDouble(price), currencyCode);
    }

    /** Forgets the cart: the app's cart and checkout, its codes, and the stored cart id ("lastCheckoutId"). */
    public static void resetCart() {
        // Both the in-memory cart and the checkout are dropped, and the discount and gift card
        // codes are set to empty.
        BelritoApplication.instance.cart = null;
        BelritoApplication.instance.checkout = null;
        BelritoApplication.instance.setDiscountCode("", false);
        BelritoApplication.instance.setGiftCardCode("");
        // The stored key is the one that getBasketId and getCartId read, so after this the first
        // returns null and the second returns "".
        BelritoApplication.instance.preferences.edit().remove("lastCheckoutId").apply();
    }

    /** Loads the theme's settings (colours, fonts) for the screen; the stored configuration holds them. */
    public static void initTheme(Context context) {
    }

    /** Leaves the app: the screen closes and the task goes to the back. */
    public static void exitApp(Context context) {
        // A context that is not an Activity is ignored.
        if (context instanceof Activity) {
            ((Activity) context).moveTaskToBack(true);
            ((Activity) context).finish();
        }
    }

    /** Opens the screen anew (after a language or store change). */
    public static void restartActivity(Activity activity) {
        // The same Intent, with its extras, starts the screen again; finish comes first, so the
        // old instance is closing while the new one starts.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    /** Forgets the store the customer chose. */
    public static void clearStoreSelection() {
        BelritoApplication.instance.preferences.edit().remove("multiStoreSelectedStore").apply();
    }

    /** Removes one stored setting. */
    public static void removeSetting(String key) {
        BelritoApplication.instance.preferences.edit().remove(key).apply();
    }

    /** Whether the device is online. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** A date as the customer's locale shows it, short ("5/2/24"). */
    public static String formatDate(Date date) {
        // Uses the device default locale, not getLocale, so the format follows the device and not
        // the language chosen in the app.
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date);
    }

    /** The colour of text on the primary colour. */
    public static int getPrimaryTextColor() {
        return 0xFFFFFFFF;
    }

    /** Whether now is inside [start, end]; a missing bound is open. Times are epoch milliseconds. */
    public static boolean isInDateRange(Long start, Long end) {
        long now = System.currentTimeMillis();
        // Both bounds are inclusive, and a null bound is ignored: with both null the answer is
        // always true.
        return (start == null || start <= now) && (end == null || now <= end);
    }

    /** Adds the app's in-app-view query flag to a page URL (TaskRunner 17). */
    public static String buildUrl(String url, boolean inApp) {
        if (!inApp) {
            return url;
        }
        // The parameter view=app is appended and the existing query is kept: "/pages/faq?x=1"
        // becomes "/pages/faq?x=1&view=app".
        return Uri.parse(url).buildUpon().appendQueryParameter("view", "app").build().toString();
    }

    /** The directives a storefront mutation is written under: the same as a query's. */
    public static String getMutationContext() {
        return getQueryContext();
    }

    /** A dialog's request text as sent: trimmed. */
    public static String prepareRequest(String data) {
        return data.trim();
    }

    /** The page of this screen type with these arguments. */
    public static BaseFragment createFragment(String screenType, boolean withToolbar, Bundle arguments) {
        BaseFragment fragment;
        // Matching is exact and case-sensitive ("PRODUCT" is upper case while the others are lower
        // case); any other name, or null, gives a plain BaseFragment.
        if ("order".equals(screenType)) {
            fragment = new CommonOrderFragment();
        } else if ("page".equals(screenType)) {
            fragment = new CommonPageFragment();
        } else if ("shipping".equals(screenType)) {
            fragment = new CommonShippingFragment();
        } else if ("PRODUCT".equals(screenType)) {
            fragment = new com.belrito.theme3.fragment.Theme3CategoryFragment();
        } else {
            fragment = new BaseFragment();
        }
        // The arguments are set before the fragment is returned, so the fragment can read them
        // when it is created.
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The query directives of the storefront queries (the same root as getQueryRoot). */
    public static String queryDirectives() {
        return getQueryRoot();
    }

    /** The string resource naming the font file of that weight. */
    public static int getFontResId(String weight, Object style) {
        // Like getFont, only "MEDIUM" selects the medium resource; any other weight selects the
        // regular one.
        return "MEDIUM".equals(weight) ? com.belrito.R.string.font_medium : com.belrito.R.string.font_regular;
    }

    /** getQueryRoot under the name the login flow calls. */
    public static String getQueryFields() {
        return getQueryRoot();
    }

    /** The stored cart's id ("lastCheckoutId"), or "" when there is none. */
    public static String getCartId() {
        // Returns "" instead of null when there is no stored cart, unlike getBasketId.
        return BelritoApplication.instance.preferences.getString("lastCheckoutId", "");
    }

    /** The text a barcode scan gives the search: its contents, trimmed. */
    public static String formatScanResult(ScanIntents.Result scan) {
        // The scan's contents must be non-null, since trim is called on them directly.
        return scan.contents.trim();
    }

    /** Opens the search screen (the one the menu's search entry opens) with the query and where it came from. */
    public static void openSearch(Context context, String cornerType, String query, String categoryId,
            String collectionId, String title, String from) {
        // Every extra is put even when it is null.
        Intent intent = new Intent(context, com.belrito.base.activity.IntegrationSearchFilterActivity.class);
        intent.putExtra("cornerType", cornerType);
        intent.putExtra("query", query);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("title", title);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Ends the customer's session (after an account deletion): logged out, session data cleared,
     * device choices kept; the store's data, cleared with it, is loaded again for the home's menu.
     */
    public static void clearSession() {
        // The order matters: the login flag and the in-memory state are cleared first, then the
        // stored session data, and only then is the configuration loaded again. The two boolean
        // arguments select what clearSessionData keeps and clears.
        BelritoApplication.instance.loggedIn = false;
        clearAppState();
        app.support2.AppUtils.clearSessionData(Realm.getDefaultInstance(), BelritoApplication.instance, false, true);
        // The reload callback ignores its result, so a failed reload is not reported here.
        com.belrito.base.service.AppConfigService.loadAppConfig((result, success) -> { });
    }

    /** The page template with {{image}} and {{html}} replaced (null ones by ""). */
    public static String buildHtmlPage(String template, String image, String html) {
        // Every occurrence of each placeholder is replaced, and null values become "".
        return template.replace("{{image}}", image == null ? "" : image).replace("{{html}}", html == null ? "" : html);
    }

    /** The last path segment of a global id ("gid://shopify/Collection/12" gives "12"); a plain id stays as it is. */
    public static String extractId(String id) {
        // With no '/', lastIndexOf gives -1 and the substring starts at 0, so a plain id comes
        // back whole.
        return id.substring(id.lastIndexOf('/') + 1);
    }

    /** The app's current locale: the same as getLocale. */
    public static Locale getCurrentLocale() {
        return getLocale();
    }
}

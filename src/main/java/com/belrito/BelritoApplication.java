/*
 * Runs as the Android Application and holds the state the screens share: login and cart, discount
 * and gift-card codes, store settings, chat data, countries, and the storefront and back-end
 * clients. onCreate publishes the running object in the static instance. The static helpers
 * getRequestHeaders, getCartItems and findCartLine read instance, so they only work after
 * onCreate. Store settings are copied into one StoreSettings object, and currentStore points at it
 * only once setStoreSettings has run. Most lists are handed out live, so a caller's changes show
 * everywhere.
 */
package com.belrito;


import io.swagger.client.model.ThemeConfigDTO;

import com.belrito.base.model.Product;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;

import storefront.GraphClient;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.storefront.CartNode;
import com.belrito.base.service.AppConfigService;
import io.swagger.client.ApiClient;
import app.storefront.Customer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app: the running instance, and the state that its screens and services share.
 */
public class BelritoApplication extends Application {
    /**
     * Set in onCreate before anything else there; null before that.
     */
    public static BelritoApplication instance;

    /**
     * The default shared preferences; getRequestHeaders reads the chosen language from them.
     */
    public SharedPreferences preferences;
    /** The push notification (and its group) that opened the app, if any. */
    public String pushId;
    public String groupId;
    public boolean isFilterDataReady;
    /** The app back end's client. */
    public final ApiClient apiClient = new ApiClient();
    /** The menu's entries, in order. */
    public final ArrayList<Object> menuItems = new ArrayList<>();
    /** Whether the menu changed since the home screen last showed it. */
    public boolean menuChanged;
    /** Whether the app runs as a demo of the store. */
    public boolean isDemo;
    public String themeName;
    /**
     * Read by isLoggedIn; the logout button sets it to false.
     */
    public boolean loggedIn;
    /** Whether the shown data must be loaded again (after a logout, say). */
    public boolean refreshNeeded;
    public boolean notificationPermissionDenied;
    public Customer customer;
    /**
     * Null while there is no cart; getCartItems then returns an empty list.
     */
    public CartNode cart;
    /** Favourite products' places in the favourites list, by product id, kept across a reset. */
    public Map<String, Integer> favoriteSequences;
    /**
     * Duplicates are kept, and nothing in this class removes entries.
     */
    private final List<String> selectedVariants = new ArrayList<>();
    private String selectedCurrency;
    /**
     * Null until setStoreSettings runs, and from then on always the storeSettings object.
     */
    private StoreSettings currentStore;
    /**
     * One object for the whole life of the app. setStoreSettings copies into it, so anyone holding
     * a reference sees the updates.
     */
    private final StoreSettings storeSettings = new StoreSettings();

    @Override
    public void onCreate() {
        super.onCreate();
        // instance, Realm and preferences are all set up before AppConfigService.start, so the
        // start-up work it begins can use them.
        instance = this;
        // Realm must be initialised before any Realm instance is opened.
        io.realm.Realm.init(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        AppConfigService.start(this);
    }

    /** Remembers a variant the customer chose, across a reset of the local database. */
    public void addSelectedVariant(String variantId) {
        selectedVariants.add(variantId);
    }

    public List<String> getSelectedVariants() {
        // The live list, not a copy.
        return selectedVariants;
    }

    public void setSelectedCurrency(String currencyCode) {
        // Stored as given, separately from storeSettings.currencyCode.
        selectedCurrency = currencyCode;
    }

    /** The store the customer shops in, when the app serves several. */
    public StoreSettings getCurrentStore() {
        // Null until setStoreSettings has run.
        return currentStore;
    }

    /** The headers every back-end request carries: the chosen language. */
    public static HashMap<String, String> getRequestHeaders() {
        // A new map on each call, so a caller may add its own headers to it.
        HashMap<String, String> headers = new HashMap<>();
        // Falls back to the device locale's language, for example "en", when no languageCode
        // preference is stored.
        headers.put("Accept-Language", instance.preferences.getString("languageCode", java.util.Locale.getDefault().getLanguage()));
        return headers;
    }

    /** The name of the theme the app is drawn in ("theme3", ...). */
    public String getThemeName() {
        return themeName;
    }

    public StoreSettings getStoreSettings() {
        // Never null, though its fields stay null until setStoreSettings copies values in.
        return storeSettings;
    }

    /** The store's settings from the storefront: its currency. */
    public static final class StoreSettings {
        public String currencyCode;
        public String name;
    }

    /** The storefront's GraphQL client (read as a field by some callers, as graphClient() by others). */
    public final GraphClient graphClient = new GraphClient();

    public GraphClient graphClient() {
        // The same client as the graphClient field.
        return graphClient;
    }

    /** The Places autocomplete session the next place queries belong to. */
    public AutocompleteSessionToken autocompleteSessionToken;

    /**
     * The products viewed lately, oldest first, each once (the product screen moves the one it shows
     * to the end). One list under both names: this field and getRecentlyViewed().
     */
    public ArrayList<Product> recentlyViewedProducts = new ArrayList<>();

    /** The app back end's base path. */
    public String apiBasePath = "http://localhost/api";

    /** The theme's settings from the app's back end (kept by AppConfigService.handleInitialData). */
    public ThemeConfigDTO themeConfig = new ThemeConfigDTO();

    /** The products viewed lately: recentlyViewedProducts. */
    public List<Product> getRecentlyViewed() {
        // The live list, so changes made through it change recentlyViewedProducts.
        return recentlyViewedProducts;
    }

    /** Whether the store asks for a review after an order (the screens then open home with "from"="review"). */
    public Boolean reviewEnabled = Boolean.FALSE;
    /** The cart being checked out, once its checkout is ready. */
    public graphql.ResponseObject checkout;
    /**
     * The empty string means no code.
     */
    private String discountCode = "";
    /** Whether the discount code came to the app on its own (a link) rather than typed in the basket. */
    private boolean discountAutomatic;
    private String giftCardCode = "";

    /** The discount code the cart should carry ("" for none). */
    public void setDiscountCode(String code, boolean automatic) {
        // The code and the flag are set together, so the flag always describes the current code.
        discountCode = code;
        discountAutomatic = automatic;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    /** The gift card code the cart should carry ("" for none). */
    public void setGiftCardCode(String code) {
        giftCardCode = code;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    /** The lines of the app's cart (none without a cart). */
    public static List<Object> getCartItems() {
        // Builds a new list on each call. It goes from the cart's lines to their edges and takes
        // each edge's node in order, so two lines give two nodes and no cart gives none.
        List<Object> items = new ArrayList<>();
        if (instance.cart != null) {
            // These casts throw ClassCastException if the cart's lines or edges have a different
            // shape.
            for (Object edge : (List<?>) ((graphql.ResponseObject) instance.cart.get("lines")).get("edges")) {
                items.add(((graphql.ResponseObject) edge).get("node"));
            }
        }
        return items;
    }

    /** The cart's line holding this variant, or null. */
    public static graphql.ResponseObject findCartLine(String variantId) {
        // A linear scan that returns the first line whose merchandise id equals variantId.
        // variantId must not be null, since equals is called on it.
        for (Object item : getCartItems()) {
            graphql.ResponseObject line = (graphql.ResponseObject) item;
            if (variantId.equals(((graphql.ResponseObject) line.get("merchandise")).get("id"))) {
                return line;
            }
        }
        // Also reached when there is no cart.
        return null;
    }

    /** Whether the tab-bar home must load its menu again when it comes back. */
    public boolean reloadPending;
    /** The customer's chat rooms (com.belrito.base.model.ChatRoom), as the chat list last loaded them. */
    private final ArrayList<Object> chatRooms = new ArrayList<>();

    public ArrayList<Object> getChatRooms() {
        // The live list, not a copy.
        return chatRooms;
    }

    /** The same as getRequestHeaders, under the name the tab-bar home uses. */
    public HashMap<String, String> buildRequestParams() {
        // A new map on each call, built as in getRequestHeaders.
        return getRequestHeaders();
    }

    /** Chat threads by thread id (TaskRunner 9 adds incoming messages to them). */
    public final Map<String, Object> chatThreads = new HashMap<>();
    /** True while the shopper is browsing as a guest (TaskRunner 19). */
    public boolean isGuest;
    /** The last deep link Branch opened the app with (MultiCallback.onInitFinished). */
    public String deepLinkUrl;

    public Map<String, Object> chatThreads() {
        // The same map as the chatThreads field.
        return chatThreads;
    }

    /** The options the collections are converted with (their sort key and image size, by name). */
    public final java.util.Map<String, Object> collectionOptions = new java.util.HashMap<>();
    /** The countries the store sells to (com.belrito.base.model.Country), and the current one. */
    public java.util.List<Object> availableCountries = new ArrayList<>();
    /**
     * Read by countryCode, which returns null while this is null.
     */
    public com.belrito.base.model.Country currentCountry;
    /** The start-up keys recorded so far. */
    public final ArrayList<String> startupKeys = new ArrayList<>();

    /** The current country's ISO code, or null before the storefront's localization is read. */
    public String countryCode() {
        // With no country yet this returns null rather than throwing.
        return currentCountry == null ? null : currentCountry.code;
    }

    /** The review sort options from the back end; null until they come. */
    public ArrayList<Object> reviewSortOptions;

    /** Takes the store's settings from the initial data: the store the customer shops in. */
    public void setStoreSettings(StoreSettings settings) {
        // The fields are copied, so later changes to the argument do not reach the app;
        // currentStore is set last.
        storeSettings.currencyCode = settings.currencyCode;
        storeSettings.name = settings.name;
        currentStore = storeSettings;
    }

    /** The back end's categories (CategoryDto), as loaded. */
    public List<Object> categories = new ArrayList<>();
    /** The store languages the start-up found. */
    public ArrayList<String> availableLanguages = new ArrayList<>();

    /** Whether a customer is logged in. */
    public boolean isLoggedIn() {
        // Returns the loggedIn field, which logout clears.
        return loggedIn;
    }
}

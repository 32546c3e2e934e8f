/*
 * Runs the app's configuration start-up. start queues three back-end calls on a single background
 * thread, and awaitInitialData blocks for them and runs the resulting task, which leads to
 * handleInitialData writing everything into Realm in one transaction and handing the language
 * codes on. Later steps (countries, products, review sort options) report back through numbered
 * task classes, while the shared instance tracks outstanding start-up markers, retry counts and
 * the last error. The static context and loader future are shared by all callers, so start and
 * awaitInitialData are synchronized on the class, and fetchProductById queues on the same thread.
 */
package com.belrito.base.service;

import java.util.List;

import java.util.Set;

import java.util.Map;

import java.util.HashSet;

import java.util.HashMap;

import com.google.gson.Gson;

import android.content.SharedPreferences;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.storefront.Product;
import app.storefront.ShopifyQuery;
import app.tasks.TaskRunnable;
import app.ui.callbacks.ShippingHolder;
import callbacks.CurrencyUpdateCallback;
import com.belrito.base.util.ModelConverter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.AnalyticsHub;
import app.storefront.FailureResult;
import app.storefront.QueryRoot;
import app.storefront.ResultVisitorTarget;
import app.storefront.SuccessResult;
import com.belrito.base.activity.UiTaskRunnable;
import com.belrito.base.model.LanguageOption;
import com.belrito.base.util.AppUtils;
import requests.ProductSingleFetchCallback;
import storefront.StorefrontServer;
import com.belrito.BelritoApplication;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.HomeTab;
import com.belrito.base.model.ReviewSettings;
import com.belrito.base.model.Showcase;
import com.belrito.base.model.AppSettings;
import com.belrito.base.model.ApplicationConfig;
import io.realm.Realm;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationEndpointsApi;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ThemeConfigDTO;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads the app's configuration from its back end: the initial data (configuration, menu, social
 * links), the theme and the application settings, fetched off the main thread and handed on to
 * the main thread, which stores them.
 */
public final class AppConfigService {
    /**
     * currentContext is never written in this class; context holds whatever start last received.
     */
    public static Context currentContext;
    public static Context context;

    /**
     * A single worker thread, so tasks run one at a time in submission order.
     */
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    /**
     * The pending configuration load; null when none is queued or after awaitInitialData has
     * consumed it.
     */
    private static Future<TaskRunnable> loading;

    /** Starts fetching the initial data. */
    public static synchronized void start(Context appContext) {
        // Each call replaces the previous future, so an earlier load that nobody awaited is
        // dropped, although its calls still run on the loader.
        context = appContext;
        // A fresh service, not the getInstance one, receives the handled data.
        AppConfigService service = new AppConfigService();
        loading = LOADER.submit(() -> {
            ApplicationEndpointsApi api = new ApplicationEndpointsApi(BelritoApplication.instance.apiClient);
            // The three calls run in this order on the loader thread; if any throws, the future
            // fails and awaitInitialData turns that into an ApiException.
            return new TaskRunnable(service, null, api.getInitialData(), api.getThemeConfig(), api.getApplicationConfig(), 5);
        });
    }

    /**
     * Waits (on the main thread) for the initial data and stores it, unless the configuration and
     * menu are already in place.
     */
    public static synchronized void awaitInitialData() throws ApiException {
        // The early return needs both a non-empty menu and a stored AppConfig row; loadAppConfig
        // clears the menu first, so a reload is never skipped.
        if (!BelritoApplication.instance.menuItems.isEmpty()
                && Realm.getDefaultInstance().where(AppConfig.class).findFirst() != null) {
            return;
        }
        // Without an earlier start, the load is started here and then waited for at once.
        if (loading == null) {
            start(BelritoApplication.instance);
        }
        try {
            // get blocks the calling thread until the loader finishes; run then executes on this
            // calling thread, not on the loader.
            loading.get().run();
        } catch (Exception e) {
            // A failed call arrives wrapped, so its cause carries the actual failure; only the
            // cause's text reaches the message.
            throw new ApiException("The initial data could not be loaded: " + e.getCause());
        } finally {
            // Clearing the future in every case means the next call starts a new load instead of
            // replaying this one.
            loading = null;
        }
    }

    /** Loads the configuration again (after a currency change, say) and tells callback. */
    public static void loadAppConfig(ResultCallback callback) {
        // Clearing the menu inside the lock defeats awaitInitialData's early return, so the new
        // load is waited for and stored.
        synchronized (AppConfigService.class) {
            BelritoApplication.instance.menuItems.clear();
            start(BelritoApplication.instance);
        }
        try {
            awaitInitialData();
            // Success reports an empty array; failure passes the ApiException as the only element.
            callback.onResult(new Object[0], true);
        } catch (ApiException e) {
            callback.onResult(new Object[] {e}, false);
        }
    }

    /**
     * Stores the initial data: the configuration, the menu (in its order), the social links, the
     * checkout and review settings, the shop, the store's settings, the menu's web pages, the
     * product lists' settings and the search page's collections (the search filter's choice);
     * then the store's languages (the configuration's) go to UiTaskRunnable 5, which picks the
     * app's and goes on with the start-up's follow-up.
     */
    public void handleInitialData(InitialDataConfigDto initialData, ThemeConfigDTO themeConfig, ApplicationConfig applicationConfig) {
        // All writes below happen inside one transaction, in this order; copyToRealmOrUpdate
        // replaces rows with a matching primary key instead of adding duplicates.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (applicationConfig != null) {
            realm.copyToRealmOrUpdate(applicationConfig);
            // The product-screen settings are derived from the application config within the same
            // transaction.
            storeProductScreenSettings(realm, applicationConfig);
        }
        if (initialData != null) {
            if (initialData.appConfig != null) {
                realm.copyToRealmOrUpdate(initialData.appConfig);
            }
            if (initialData.menu != null) {
                // Each tab is stored on its own; the menu's order comes later from each tab's
                // sequence field, not from this list's order.
                for (HomeTab tab : initialData.menu) {
                    realm.copyToRealmOrUpdate(tab);
                }
            }
            if (initialData.socialLinks != null) {
                realm.copyToRealmOrUpdate(initialData.socialLinks);
            }
            if (initialData.checkoutSettings != null) {
                realm.copyToRealmOrUpdate(initialData.checkoutSettings);
            }
            if (initialData.setup != null) {
                realm.copyToRealmOrUpdate(initialData.setup);
            }
            if (initialData.listingConfig != null) {
                realm.copyToRealmOrUpdate(initialData.listingConfig);
            }
            if (initialData.showcases != null) {
                for (Showcase showcase : initialData.showcases) {
                    realm.copyToRealmOrUpdate(showcase);
                }
            }
            if (initialData.reviewSettings != null) {
                realm.copyToRealmOrUpdate(initialData.reviewSettings);
            }
            if (initialData.shopInfo != null) {
                realm.copyToRealmOrUpdate(initialData.shopInfo);
            }
        }
        // The search page's collection ids become the FilterConfig's selected ids, so the search
        // filter starts with them chosen.
        if (applicationConfig != null && applicationConfig.realmGet$searchPageCollections() != null) {
            com.belrito.base.model.FilterConfig filter = new com.belrito.base.model.FilterConfig();
            filter.setSelectedIds(applicationConfig.realmGet$searchPageCollections());
            realm.copyToRealmOrUpdate(filter);
        }
        realm.g();
        // Reviews count as enabled only when a ReviewSettings row exists, whether it came from
        // this load or an earlier one.
        BelritoApplication.instance.reviewEnabled = realm.where(ReviewSettings.class).findFirst() != null;
        BelritoApplication.instance.menuItems.clear();
        // The menu is rebuilt from every stored HomeTab in ascending sequence; for example, tabs
        // with sequences 3, 1 and 2 come out as 1, 2, 3.
        BelritoApplication.instance.menuItems.addAll(realm.where(HomeTab.class).sort("sequence", io.realm.Sort.ASCENDING).findAll());
        if (initialData != null) {
            // The store's settings and social accounts (task 20), and the web pages the menu opens.
            new app.dispatch3.TaskRunnable(new ShippingHolder(this, null, 0), initialData, true, 20).run();
            java.util.ArrayList<String> pageIds = new java.util.ArrayList<>();
            // Only tabs whose type is exactly "PAGE" contribute ids; with none, no page request is
            // made, and the fetch's result is ignored either way.
            for (HomeTab tab : realm.where(HomeTab.class).equalTo("type", "PAGE").findAll()) {
                pageIds.add(tab.getId());
            }
            if (!pageIds.isEmpty()) {
                PageService.fetchPages(pageIds, (pages, success) -> { });
            }
        }
        // A null theme leaves the previous theme name and config in place.
        if (themeConfig != null) {
            BelritoApplication.instance.themeName = themeConfig.themeName;
            BelritoApplication.instance.themeConfig = themeConfig;
        }
        java.util.ArrayList<String> languages = new java.util.ArrayList<>();
        // Codes are collected in the order getLanguages returns them and go to task 5 as the only
        // element, along with the initial data.
        for (LanguageOption language : AppConfig.getLanguages()) {
            languages.add(language.getCode());
        }
        new UiTaskRunnable(this, true, new Object[] {languages}, null, initialData, 5).run();
    }

    /**
     * The start-up's follow-up: asks the storefront for the countries it sells to and the current
     * one (in the app's context: the country the customer chose); DispatchTask 25 keeps them, then
     * loads the basket's products, the collections and the products.
     */
    public void loadCurrency() {
        // The context from AppUtils goes between "query" and the selection, which asks for each
        // available country's ISO code, name and currency, and the same for the current country.
        String query = "query" + AppUtils.getQueryContext() + "{localization{availableCountries{isoCode,name,currency{isoCode}},country{isoCode,name,currency{isoCode}}}}";
        // On success results[0] is the response JSON, wrapped as a storefront success; on failure
        // it is the error text, wrapped in an Exception. The query text is passed along too.
        RequestService.loadCollections(query, (results, success) -> new app.dispatch2.DispatchTask(this,
                success ? new SuccessResult(new SuccessResult.Response(new QueryRoot((JsonObject) results[0])))
                        : new FailureResult(new Exception((String) results[0])),
                new ShopifyQuery(new StringBuilder(query)), 25).run());
    }

    /**
     * The device's settings that the product screen reads, as the back end sets them: recently
     * viewed products (pdpRecentlyViewEnabled), the feedback button (chat with the store,
     * chatEnabled) and sharing the online-store link unless the store's app links are on
     * (deeplinkActivated).
     */
    private static void storeProductScreenSettings(Realm realm, ApplicationConfig config) {
        // An existing settings row is updated; otherwise a new one with id 1 is created.
        AppSettings settings = app.support2.AppUtils.getAppSettings(realm);
        if (settings == null) {
            settings = new AppSettings();
            settings.setId(1);
        }
        // Boolean.TRUE.equals treats a null flag as false; for example, a missing chatEnabled
        // turns feedback off.
        settings.setRecentlyViewedEnabled(Boolean.TRUE.equals(config.realmGet$pdpRecentlyViewEnabled()));
        settings.setFeedbackEnabled(Boolean.TRUE.equals(config.realmGet$chatEnabled()));
        // This flag is inverted: web-link sharing is on when deeplinkActivated is false or null,
        // and off only when it is true.
        settings.setWebUrlForSharing(!Boolean.TRUE.equals(config.realmGet$deeplinkActivated()));
        realm.copyToRealmOrUpdate(settings);
    }

    /**
     * Fetches one product from the storefront (query names it), stores it, and tells callback on
     * the main thread whether it is now stored.
     */
    public static void fetchProductById(ProductSingleFetchCallback query, CurrencyUpdateCallback callback) {
        // The caller's selection is wrapped in one pair of braces; the response is read under the
        // key node.
        StringBuilder text = new StringBuilder("{");
        query.onRequest(new ShopifyQuery(text));
        text.append('}');
        Handler main = new Handler(Looper.getMainLooper());
        // Runs on the shared loader, so it starts only after any queued configuration load has
        // finished.
        LOADER.submit(() -> {
            Product node;
            try {
                JsonElement found = StorefrontServer.execute(text.toString()).get("node");
                // A missing or JSON-null node and any exception in the request all end as no
                // product.
                node = found == null || found.isJsonNull() ? null : new Product(found.getAsJsonObject());
            } catch (Exception e) {
                node = null;
            }
            // Copied into an effectively final local so the main-thread lambda can capture it.
            Product product = node;
            main.post(() -> {
                if (product != null) {
                    // The product is converted to the Realm model and stored on the main thread
                    // before callback hears true.
                    app.support2.AppUtils.saveProductPreservingFlags(ModelConverter.toRealmList(Collections.singletonList(product)).get(0));
                }
                callback.onResult(new Object[0], product != null);
            });
        });
    }

    /** The same as loadAppConfig (the configuration loaded again in the new currency), under the tab-bar home's name. */
    public static void updateCurrency(ResultCallback callback) {
        loadAppConfig(callback);
    }

    /**
     * Created lazily by getInstance and kept apart from the instances that start creates.
     */
    private static AppConfigService instance;
    /** The home tabs' types, as the start-up read them. */
    public final java.util.ArrayList<String> tabTypes = new java.util.ArrayList<>();
    /** A start-up key still to record (one a push or link handed over); null when none. */
    public String pendingKey;
    /** The markers of the start-up loads still running ("needCollection", "needProducts"). */
    public final java.util.ArrayList<String> pendingTasks = new java.util.ArrayList<>();
    /** The storefront's collections query the start-up loads. */
    public String collectionQuery = "{collections(first:250){edges{node{id,handle,title}}}}";
    /** Whether the start-up finished, and the error that stopped it. */
    public boolean initCompleted;
    public Exception initError;

    /** The start-up service. */
    public static synchronized AppConfigService getInstance() {
        if (instance == null) {
            instance = new AppConfigService();
        }
        return instance;
    }

    /** The app's preferences. */
    public android.content.SharedPreferences getPreferences() {
        return BelritoApplication.instance.preferences;
    }

    /** The currency of the country with this code among the available ones; null when not listed. */
    public String currencyFor(String countryCode) {
        // Linear scan of availableCountries in their stored order: the first match wins, entries
        // with a null code are skipped, and a null countryCode matches nothing.
        for (Object country : BelritoApplication.instance.availableCountries) {
            com.belrito.base.model.Country c = (com.belrito.base.model.Country) country;
            if (c.code != null && c.code.equals(countryCode)) {
                return c.currencyCode;
            }
        }
        return null;
    }

    /** The start-up's showcase step: the back end's showcases come with the initial data, so nothing more is loaded. */
    public void loadShowcase() {
    }

    /** Asks the back end for the review sort options; the answer goes to task 18, which keeps them. */
    public void loadReviewSortOptions() {
        // Runs the request at once on the calling thread, the same path a retry takes.
        retryReviewSort();
    }

    /** Loads a page of the store's products (with the app's product fields) after the cursor (null: the first), then tells callback. */
    public static void loadProducts(ResultCallback callback, String cursor) {
        // Pages hold 20 products; a cursor is written as a JSON string literal, so abc becomes
        // after:"abc", with any quotes inside escaped.
        StringBuilder query = new StringBuilder("{products(first:20");
        if (cursor != null) {
            query.append(",after:").append(new JsonPrimitive(cursor));
        }
        query.append("){edges{cursor,node{id,__typename,");
        // The product fields are appended to the same builder, between the node's id and
        // __typename and the closing braces.
        new AnalyticsHub(3).defineProduct(new ResultVisitorTarget(26, query));
        query.append("}},pageInfo{hasNextPage}}}");
        // callback is passed straight through and receives whatever loadCollections reports for
        // this text.
        RequestService.loadCollections(query.toString(), callback);
    }

    /** A start-up load finished: its marker goes, and the start-up completes when none is left. */
    public void onTaskDone(String marker) {
        // remove is true only if the marker was listed, so an unknown or repeated marker never
        // completes start-up. With needCollection and needProducts pending, the second removal
        // empties the list and completes it.
        if (pendingTasks.remove(marker) && pendingTasks.isEmpty()) {
            onInitCompleted();
        }
    }

    public void onInitCompleted() {
        // This only sets the flag; nothing else is started here.
        initCompleted = true;
    }

    public void onError(Exception error, int kind) {
        // Only the latest error is kept, and kind is not stored.
        initError = error;
    }

    /** The retries made so far, by task key. */
    private final Map<String, Integer> retries = new HashMap<>();

    /**
     * Returns a new default Gson on each call, with HTML escaping on, unlike KlaviyoEventPayload's
     * shared instance.
     */
    public static Gson getGson() {
        return new Gson();
    }

    /** A start-up task is done; with none left, the start-up is complete. */
    public void onTaskCompleted() {
        // Unlike onTaskDone, this removes nothing, so it completes start-up whenever the list is
        // already empty, and may do so more than once.
        if (pendingTasks.isEmpty()) {
            onInitCompleted();
        }
    }

    /** Whether the task may be tried again (three tries at most); counts the try. */
    public boolean canRetry(String key) {
        // Counts are kept per key: the first three calls for a key return true and store 1, 2 and
        // 3, and the fourth finds 3 and returns false without counting. Counts are never reset.
        int tries = retries.containsKey(key) ? retries.get(key) : 0;
        if (tries >= 3) {
            return false;
        }
        retries.put(key, tries + 1);
        return true;
    }

    /** Asks the back end for the review sort options again; the answer goes to task 18. */
    public void retryReviewSort() {
        try {
            // A synchronous back-end call on the caller's thread; the answer is read as an
            // ArrayList.
            Object options = BelritoApplication.instance.apiClient.execute("reviewSortOptions", java.util.ArrayList.class);
            // Success reaches task 18 as a one-element array; on failure the exception goes with a
            // 0 instead.
            new app.dispatch3.TaskRunnable(this, new Object[] {options}, true, 18).run();
        } catch (ApiException e) {
            new app.dispatch3.TaskRunnable(this, new Object[] {e, 0}, false, 18).run();
        }
    }

    /** The initial data is stored: its task is done. */
    public static void finishInitialData(AppConfigService service) {
        // Removing an absent marker does nothing; onTaskCompleted then checks whether any markers
        // remain.
        service.pendingTasks.remove("initialData");
        service.onTaskCompleted();
    }

    /** A start-up request failed for good: it is kept (onError), and logged with its code. */
    public void onFailure(Exception error, int code) {
        onError(error, code);
        // Logged after it is stored, so initError already holds this error.
        android.util.Log.e("AppConfigService", "start-up request failed (" + code + ")", error);
    }

    /** Goes on with start-up once the store language is chosen (the initial data is stored): the countries. */
    public void continueInitialization(List<Object> pending, InitialDataConfigDto initialData) {
        // Both arguments are ignored; start-up goes on only with the country and currency query.
        loadCurrency();
    }

    /**
     * Asks the back end to delete the customer's account (/api/config/deleteAccount); callback hears
     * ([], true), or, through TaskRunnable2 5 (which reports the failure), ([message], false).
     */
    public static void deleteAccount(io.swagger.client.model.CustomerInfoRequestDto request, String screen, ResultCallback callback) {
        try {
            // A synchronous call on the caller's thread, so callback also runs on that thread.
            new ApplicationEndpointsApi(BelritoApplication.instance.apiClient).deleteAccount(request);
            callback.onResult(new Object[0], true);
        } catch (ApiException e) {
            // On failure the callback isn't called here; TaskRunnable2 gets the request, error,
            // screen and callback to report it.
            new app.callback.TaskRunnable2(request, e, screen, callback, 5).run();
        }
    }
}

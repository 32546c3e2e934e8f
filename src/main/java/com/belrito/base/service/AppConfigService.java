package com.belrito.base.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.storefront.Product;
import app.storefront.ShopifyQuery;
import app.tasks.TaskRunnable;
import callbacks.CurrencyUpdateCallback;
import com.belrito.base.util.ModelConverter;
import com.google.gson.JsonElement;
import requests.ProductSingleFetchCallback;
import storefront.StorefrontServer;
import com.belrito.BelritoApplication;
import com.belrito.base.model.AppConfig;
import com.belrito.base.model.HomeTab;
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
    public static Context currentContext;
    public static Context context;

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    private static Future<TaskRunnable> loading;

    /** Starts fetching the initial data. */
    public static synchronized void start(Context appContext) {
        context = appContext;
        AppConfigService service = new AppConfigService();
        loading = LOADER.submit(() -> {
            ApplicationEndpointsApi api = new ApplicationEndpointsApi(BelritoApplication.instance.apiClient);
            return new TaskRunnable(service, null, api.getInitialData(), api.getThemeConfig(), api.getApplicationConfig(), 5);
        });
    }

    /**
     * Waits (on the main thread) for the initial data and stores it, unless the configuration and
     * menu are already in place.
     */
    public static synchronized void awaitInitialData() throws ApiException {
        if (!BelritoApplication.instance.menuItems.isEmpty()
                && Realm.getDefaultInstance().where(AppConfig.class).findFirst() != null) {
            return;
        }
        if (loading == null) {
            start(BelritoApplication.instance);
        }
        try {
            loading.get().run();
        } catch (Exception e) {
            throw new ApiException("The initial data could not be loaded: " + e.getCause());
        } finally {
            loading = null;
        }
    }

    /** Loads the configuration again (after a currency change, say) and tells callback. */
    public static void loadAppConfig(ResultCallback callback) {
        synchronized (AppConfigService.class) {
            BelritoApplication.instance.menuItems.clear();
            start(BelritoApplication.instance);
        }
        try {
            awaitInitialData();
            callback.onResult(new Object[0], true);
        } catch (ApiException e) {
            callback.onResult(new Object[] {e}, false);
        }
    }

    /**
     * Stores the initial data: the configuration, the menu (in its order), the social links and the
     * checkout settings.
     */
    public void handleInitialData(InitialDataConfigDto initialData, ThemeConfigDTO themeConfig, ApplicationConfig applicationConfig) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (applicationConfig != null) {
            realm.P(applicationConfig);
        }
        if (initialData != null) {
            if (initialData.appConfig != null) {
                realm.P(initialData.appConfig);
            }
            if (initialData.menu != null) {
                for (HomeTab tab : initialData.menu) {
                    realm.P(tab);
                }
            }
            if (initialData.socialLinks != null) {
                realm.P(initialData.socialLinks);
            }
            if (initialData.checkoutSettings != null) {
                realm.P(initialData.checkoutSettings);
            }
        }
        realm.g();
        BelritoApplication.instance.menuItems.clear();
        BelritoApplication.instance.menuItems.addAll(realm.where(HomeTab.class).sort("sequence", io.realm.Sort.ASCENDING).findAll());
        if (themeConfig != null) {
            BelritoApplication.instance.themeName = themeConfig.themeName;
            BelritoApplication.instance.themeConfig = themeConfig;
        }
    }

    /**
     * Fetches one product from the storefront (query names it), stores it, and tells callback on
     * the main thread whether it is now stored.
     */
    public static void fetchProductById(ProductSingleFetchCallback query, CurrencyUpdateCallback callback) {
        StringBuilder text = new StringBuilder("{");
        query.onRequest(new ShopifyQuery(text));
        text.append('}');
        Handler main = new Handler(Looper.getMainLooper());
        LOADER.submit(() -> {
            Product node;
            try {
                JsonElement found = StorefrontServer.execute(text.toString()).get("node");
                node = found == null || found.isJsonNull() ? null : new Product(found.getAsJsonObject());
            } catch (Exception e) {
                node = null;
            }
            Product product = node;
            main.post(() -> {
                if (product != null) {
                    app.support2.AppUtils.saveProductPreservingFlags(ModelConverter.toRealmList(Collections.singletonList(product)).get(0));
                }
                callback.onResult(new Object[0], product != null);
            });
        });
    }
}

/*
 * Models the app configuration as a Realm object and answers questions about it through static
 * helpers. Each helper reads the first AppConfig in the default Realm, so answers follow whatever
 * was last stored and fall back to false, null or an empty list when nothing is stored.
 * Integrations carry most settings: isIntegrationEnabled and getIntegrationValue scan the
 * integration list by name. Most other statics are aliases of these two or parse a setting's JSON
 * with Gson. The route methods join getIntegrationValue with the application's cart and
 * RequestService to add, swap or remove a protection line.
 */
package com.belrito.base.model;

import com.belrito.BelritoApplication;
import com.belrito.base.service.RequestService;
import com.belrito.base.service.ResultCallback;
import java.util.Collections;

import sizechart.SizeChart;

import promo.PlacementRule;

import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * The app's configuration from its back end, kept in the local database; its statics answer
 * for the stored configuration.
 */
public class AppConfig implements RealmModel {
    /**
     * Instance fields behind the accessors and static helpers; multiLanguage and shopneyCurrency
     * are read only through the statics.
     */
    private boolean chatEnabled;
    private String logoUrl;
    private boolean multiLanguage;
    private String shopneyCurrency;
    /**
     * Feature names checked by hasFeature; a null list means no features.
     */
    private RealmList<String> features;
    /**
     * Flag names checked by hasFlag, such as "storedResponse" and "pushTracking"; a null list
     * means no flags.
     */
    private RealmList<String> flags;
    private RealmList<LanguageOption> languages;
    private String id;
    private boolean showAllMessages;
    private Boolean booleanSetting;
    private String primarySetting;
    private String secondarySetting;
    /**
     * Each entry has a name, an on/off state and keyed values, and the helpers stop at the first
     * entry whose name matches.
     */
    private RealmList<Integration> integrations;

    public RealmList<Integration> getIntegrations() {
        return integrations;
    }

    public void setIntegrations(RealmList<Integration> integrations) {
        this.integrations = integrations;
    }

    /** Whether the stored configuration turns that integration on. */
    public static boolean isIntegrationEnabled(String name) {
        // Reads the first stored configuration. With none stored, or with no integrations list,
        // every integration counts as off.
        AppConfig config = Realm.getDefaultInstance().where(AppConfig.class).findFirst();
        if (config == null || config.integrations == null) {
            return false;
        }
        // The first integration with an equal name decides, so a later duplicate is never seen.
        // name must be non-null, as equals is called on it.
        for (Integration integration : config.integrations) {
            if (name.equals(integration.getName())) {
                return integration.isEnabled();
            }
        }
        return false;
    }

    /**
     * Like the other named shortcuts, this is true only when an integration with this exact name
     * is stored and enabled.
     */
    public static boolean isBranchEnabled() {
        return isIntegrationEnabled("branch");
    }

    public static boolean isKlaviyoEnabled() {
        return isIntegrationEnabled("klaviyo");
    }

    public static boolean isTaggingEnabled() {
        return isIntegrationEnabled("tagging");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** Whether the home screen shows the platform's own messages too. */
    public boolean isShowAllMessages() {
        return showAllMessages;
    }

    public void setShowAllMessages(boolean showAllMessages) {
        this.showAllMessages = showAllMessages;
    }

    public void setBooleanSetting(Boolean booleanSetting) {
        this.booleanSetting = booleanSetting;
    }

    public void setPrimarySetting(String primarySetting) {
        this.primarySetting = primarySetting;
    }

    public void setSecondarySetting(String secondarySetting) {
        this.secondarySetting = secondarySetting;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Shared lookup for the helpers below; it is null until a configuration has been stored.
     */
    private static AppConfig stored() {
        return Realm.getDefaultInstance().where(AppConfig.class).findFirst();
    }

    /** Whether the stored configuration has that feature. */
    public static boolean hasFeature(String feature) {
        AppConfig config = stored();
        // Matches by equals, so "Chat" and "chat" count as different features.
        return config != null && config.features != null && config.features.contains(feature);
    }

    /** Whether the stored configuration has that flag. */
    public static boolean hasFlag(String flag) {
        AppConfig config = stored();
        return config != null && config.flags != null && config.flags.contains(flag);
    }

    /** Whether the app is offered in several languages. */
    public static boolean isMultiLanguage() {
        AppConfig config = stored();
        // A missing configuration reads as a single language.
        return config != null && config.multiLanguage;
    }

    /** The currency chosen in the app's own multi-currency mode. */
    public static String getShopneyCurrency() {
        AppConfig config = stored();
        return config == null ? null : config.shopneyCurrency;
    }

    public static RealmList<LanguageOption> getLanguages() {
        AppConfig config = stored();
        // Falls back to a new empty list, so callers can iterate without checking for null.
        return config == null || config.languages == null ? new RealmList<>() : config.languages;
    }

    /** Whether the stored configuration has that feature. */
    public static boolean isFeatureEnabled(String name) {
        return hasFeature(name);
    }

    /** An integration's setting (its value for key), or null. */
    public static String getIntegrationValue(String name, String key) {
        // Null also when nothing is stored, when there is no integrations list or when no
        // integration has that name.
        AppConfig config = stored();
        if (config == null || config.integrations == null) {
            return null;
        }
        for (Integration integration : config.integrations) {
            if (name.equals(integration.getName())) {
                return integration.getValue(key);
            }
        }
        return null;
    }

    /** The same, under the name the subscription list calls (its settings are kept as an integration's). */
    public static String getSetting(String name, String key) {
        return getIntegrationValue(name, key);
    }

    /** Whether list responses are kept for the filters screen (flag "storedResponse"). */
    public static boolean isStoredResponseEnabled() {
        return hasFlag("storedResponse");
    }

    /** The same as isIntegrationEnabled, under the name the product screen calls. */
    public static boolean isIntegrationActive(String name) {
        return isIntegrationEnabled(name);
    }

    /** Whether a module (sizechart, review, subscription) is on: it is kept as an integration. */
    public static boolean isModuleEnabled(String name) {
        return isIntegrationEnabled(name);
    }

    /**
     * The size chart for the product: the first of the sizechart module's charts (its "charts"
     * setting, JSON) that names the product's type, or that names no type and so fits every
     * product; null when none fits.
     */
    public static SizeChart getSizeChart(Product product) {
        String charts = getIntegrationValue("sizechart", "charts");
        // The charts setting is parsed on every call; without it the loop runs over an empty array
        // and the method returns null. For charts A (types [shirt]) and B (no types) and a product
        // of type pants, A is skipped and B is returned.
        for (SizeChart chart : charts == null ? new SizeChart[0] : new Gson().fromJson(charts, SizeChart[].class)) {
            if (chart.getProductTypes() == null || chart.getProductTypes().contains(product.getProductType())) {
                return chart;
            }
        }
        return null;
    }

    /** The Rebuy integration's placement rule (its "placementRule" setting, JSON), or null. */
    public static PlacementRule getRebuyConfig() {
        String rule = getIntegrationValue("rebuy", "placementRule");
        // Parsed with a new Gson on each call; a missing setting gives null without any parsing.
        return rule == null ? null : new Gson().fromJson(rule, PlacementRule.class);
    }

    /** The Nosto integration's recommendation settings, or null without a strategy. */
    public static NostoConfig getNostoConfig() {
        String strategy = getIntegrationValue("nosto", "strategy");
        // Only the strategy decides whether a config is built: limit and customId are read
        // separately and may be null in it.
        return strategy == null ? null
                : new NostoConfig(strategy, getIntegrationValue("nosto", "limit"), getIntegrationValue("nosto", "customId"));
    }

    public static boolean isFacebookEnabled() {
        return isIntegrationEnabled("facebook");
    }

    public static String getFacebookAppId() {
        return getIntegrationValue("facebook", "appId");
    }

    /** Whether push-notification tracking is on (flag "pushTracking"). */
    public static boolean isPushTrackingEnabled() {
        return hasFlag("pushTracking");
    }

    /** The Route delivery-protection product's id (integration "route", setting "productId"), or null. */
    public static String getRouteProductId() {
        return getIntegrationValue("route", "productId");
    }

    /** The same as getIntegrationValue, under the name the basket calls. */
    public static String getIntegrationSetting(String name, String key) {
        return getIntegrationValue(name, key);
    }

    /** The cart's Route protection line (a line of the Route product), or null. */
    public static graphql.ResponseObject getRouteLineItem() {
        // A missing setting leaves productId null, and equals(null) is false, so no line matches
        // and the method returns null.
        String productId = getRouteProductId();
        for (Object item : BelritoApplication.getCartItems()) {
            graphql.ResponseObject line = (graphql.ResponseObject) item;
            // The casts expect each cart line to be a ResponseObject carrying
            // merchandise.product.id.
            graphql.ResponseObject product = (graphql.ResponseObject) ((graphql.ResponseObject) line.get("merchandise")).get("product");
            if (product.get("id").equals(productId)) {
                return line;
            }
        }
        return null;
    }

    /**
     * Puts the Route tier (variant) on the cart, once: a line of another tier is taken off first,
     * a line of this tier is kept as it is.
     */
    public static void addRouteProtection(String variantId, ResultCallback callback) {
        graphql.ResponseObject line = getRouteLineItem();
        // With no protection line on the cart, one unit of the variant is added.
        if (line == null) {
            RequestService.addCartLine(variantId, 1, callback);
        } else if (variantId.equals(((graphql.ResponseObject) line.get("merchandise")).get("id"))) {
            callback.onResult(new Object[] {BelritoApplication.instance.cart}, true);
        } else {
            // Another tier: the old line is removed first, and the new one is added only after a
            // successful removal. A failed removal passes its result on with false and leaves the
            // old line in place.
            RequestService.removeCartLines(Collections.singletonList((String) line.get("id")), (result, success) -> {
                if (success) {
                    RequestService.addCartLine(variantId, 1, callback);
                } else {
                    callback.onResult(result, false);
                }
            });
        }
    }

    /** Takes the Route line off the cart; with no line there is nothing to take off. */
    public static void removeRouteProtection(graphql.ResponseObject line, ResultCallback callback) {
        // A null line reports success with the current cart without making any request.
        if (line == null) {
            callback.onResult(new Object[] {BelritoApplication.instance.cart}, true);
            return;
        }
        // Removes only that one line, by its id.
        RequestService.removeCartLines(Collections.singletonList((String) line.get("id")), callback);
    }

    /** Whether the stored configuration turns that integration on (the name ResultRunnable calls). */
    public static boolean hasIntegration(String name) {
        return isIntegrationEnabled(name);
    }

    /** isIntegrationEnabled under the name the start-up calls. */
    public static boolean isEnabled(String name) {
        return isIntegrationEnabled(name);
    }

    /** getIntegrationValue under the name the start-up calls. */
    public static String getValue(String name, String key) {
        return getIntegrationValue(name, key);
    }
}

package com.belrito.base.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * The app's configuration from its back end, kept in the local database; its statics answer
 * for the stored configuration.
 */
public class AppConfig implements RealmModel {
    private boolean chatEnabled;
    private String logoUrl;
    private boolean multiLanguage;
    private String shopneyCurrency;
    private RealmList<String> features;
    private RealmList<String> flags;
    private RealmList<LanguageOption> languages;
    private String id;
    private boolean showAllMessages;
    private Boolean booleanSetting;
    private String primarySetting;
    private String secondarySetting;
    private RealmList<Integration> integrations;

    public RealmList<Integration> getIntegrations() {
        return integrations;
    }

    public void setIntegrations(RealmList<Integration> integrations) {
        this.integrations = integrations;
    }

    /** Whether the stored configuration turns that integration on. */
    public static boolean isIntegrationEnabled(String name) {
        AppConfig config = Realm.getDefaultInstance().where(AppConfig.class).findFirst();
        if (config == null || config.integrations == null) {
            return false;
        }
        for (Integration integration : config.integrations) {
            if (name.equals(integration.getName())) {
                return integration.isEnabled();
            }
        }
        return false;
    }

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

    private static AppConfig stored() {
        return Realm.getDefaultInstance().where(AppConfig.class).findFirst();
    }

    /** Whether the stored configuration has that feature. */
    public static boolean hasFeature(String feature) {
        AppConfig config = stored();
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
        return config != null && config.multiLanguage;
    }

    /** The currency chosen in the app's own multi-currency mode. */
    public static String getShopneyCurrency() {
        AppConfig config = stored();
        return config == null ? null : config.shopneyCurrency;
    }

    public static RealmList<LanguageOption> getLanguages() {
        AppConfig config = stored();
        return config == null || config.languages == null ? new RealmList<>() : config.languages;
    }

    /** Whether the stored configuration has that feature. */
    public static boolean isFeatureEnabled(String name) {
        return hasFeature(name);
    }
}

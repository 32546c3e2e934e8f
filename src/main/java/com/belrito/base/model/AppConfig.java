package com.belrito.base.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * The app's configuration from its back end, kept in the local database; its statics answer
 * for the stored configuration.
 */
public class AppConfig implements RealmModel {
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
}

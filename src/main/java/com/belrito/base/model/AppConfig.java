package com.belrito.base.model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmModel;

/**
 * The app's configuration from its back end, kept in the local database; its statics answer
 * for the stored configuration.
 */
public class AppConfig implements RealmModel {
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
}

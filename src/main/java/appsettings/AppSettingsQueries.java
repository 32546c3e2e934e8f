/*
 * Reads the stored app settings from the Realm the caller passes in.
 */
package appsettings;

import com.belrito.base.model.AppSettings;

import io.realm.Realm;

/**
 * Reads the app's settings row from the local database.
 */
public final class AppSettingsQueries {
    private AppSettingsQueries() {
    }

    public static AppSettings getAppSettings(Realm realm) {
        // Delegates to app.support2.AppUtils.getAppSettings.
        return app.support2.AppUtils.getAppSettings(realm);
    }
}

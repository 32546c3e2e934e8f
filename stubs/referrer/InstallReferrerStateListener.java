// Stand-in for the analytics SDK's install-referrer listener: once the Play referrer service
// answers, a referrer that came from Facebook ads is stored as install_referrer, and the lookup is
// marked done (is_referrer_updated) unless the service was unavailable, in the SDK's app-event
// preferences.
package referrer;

import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;

import sdk.AppIdProvider;

/** Stores the install referrer the client reports. */
public final class InstallReferrerStateListener implements com.android.installreferrer.api.InstallReferrerStateListener {
    private final InstallReferrerClient client;
    /** The object that asked for the referrer. */
    public final Object callback;

    public InstallReferrerStateListener(InstallReferrerClient client, Object callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        SharedPreferences preferences = AppIdProvider.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            String referrer;
            try {
                referrer = client.getInstallReferrer().getInstallReferrer();
            } catch (RemoteException e) {
                return;
            }
            if (referrer != null && (referrer.contains("fb") || referrer.contains("facebook"))) {
                // The referrer is written here directly, not handed to callback, which in the SDK
                // receives it and stores it.
                preferences.edit().putString("install_referrer", referrer).apply();
            }
            preferences.edit().putBoolean("is_referrer_updated", true).apply();
        } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED) {
            preferences.edit().putBoolean("is_referrer_updated", true).apply();
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}

// Stand-in for the Facebook SDK's ProfileManager: holds the current user profile, saves it in its
// cache and broadcasts each change locally.
package graph;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.Profile;
import com.google.gson.internal.bind.AnalyticsHub;

/** The current profile of the signed-in user. */
public final class ProfileTracker {
    /** Creates and returns the shared instance (y()). */
    public static final AnalyticsHub instanceProvider = new AnalyticsHub(0);
    public static ProfileTracker instance;

    private final LocalBroadcastManager broadcastManager;
    private final TrackerHelper cache;
    private Profile currentProfile;

    public ProfileTracker(LocalBroadcastManager broadcastManager, TrackerHelper cache) {
        this.broadcastManager = broadcastManager;
        this.cache = cache;
    }

    /** Makes profile current, saving it when writeToCache, and broadcasts when it changed. */
    public void setCurrentProfile(Profile profile, boolean writeToCache) {
        // The SDK clears the cache on null and compares by equals; this stub saves null and
        // compares references.
        Profile oldProfile = currentProfile;
        currentProfile = profile;
        if (writeToCache) {
            cache.save(profile);
        }
        if (oldProfile != profile) {
            broadcastManager.sendBroadcast(new Intent("com.facebook.sdk.ACTION_CURRENT_PROFILE_CHANGED"));
        }
    }
}

// Stand-in for the Facebook SDK's AccessTokenManager: holds the current access token (loaded from
// and saved to its cache, each change broadcast locally) and extends it through the Graph server.
package graph;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.AccessToken;
import com.google.gson.internal.bind.AnalyticsHub;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import sdk.AppIdProvider;

/** The current access token and when its last extension was tried. */
public final class AccessTokenTracker {
    /** Creates and returns the shared instance (x()). */
    public static final AnalyticsHub instanceProvider = new AnalyticsHub(0);
    public static AccessTokenTracker instance;

    private final LocalBroadcastManager broadcastManager;
    private final TrackerHelper cache;
    private AccessToken currentAccessToken;
    private Date lastTokenExtendAttempt = new Date(0);

    public AccessTokenTracker(LocalBroadcastManager broadcastManager, TrackerHelper cache) {
        this.broadcastManager = broadcastManager;
        this.cache = cache;
        this.currentAccessToken = (AccessToken) cache.load();
    }

    public AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /** Makes token current, saves it and broadcasts the change. */
    public void setCurrentAccessToken(AccessToken token) {
        // The SDK clears its cache when given null and broadcasts only when old and new differ by
        // equals, with both tokens as extras; this stub saves null too, compares references and
        // sends no extras.
        AccessToken oldToken = currentAccessToken;
        currentAccessToken = token;
        cache.save(token);
        if (oldToken != token) {
            broadcastManager.sendBroadcast(new Intent("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED"));
        }
    }

    public Date getLastTokenExtendAttempt() {
        return lastTokenExtendAttempt;
    }

    /**
     * Asks the Graph server, off the calling thread, for the token's permissions and for an
     * extended token, in one batch. When the batch is done (on the main thread), and unless the
     * token has changed meanwhile, a token refreshed now replaces it: with the "access_token" of
     * the answer when there is one, and only if at least one of the two calls succeeded.
     */
    public void extendAccessToken() {
        // The SDK returns early while another extension is still in progress; this stub starts a
        // new batch on every call.
        AccessToken token = currentAccessToken;
        if (token == null) {
            return;
        }
        lastTokenExtendAttempt = new Date();
        AtomicBoolean permissionsCallSucceeded = new AtomicBoolean();
        AtomicReference<String> refreshedToken = new AtomicReference<>();
        Bundle permissionParameters = new Bundle();
        permissionParameters.putString("fields", "permission,status");
        GraphRequest permissionsRequest = new GraphRequest(token, "me/permissions", permissionParameters,
                HttpMethod.GET, response -> permissionsCallSucceeded.set(response.error == null));
        // Kind 16 gives the Facebook grant type and path (oauth/access_token).
        AnalyticsHub refreshInfo = new AnalyticsHub(16);
        Bundle extendParameters = new Bundle();
        extendParameters.putString("grant_type", refreshInfo.getGrantType());
        extendParameters.putString("client_id", token.h);
        extendParameters.putString("fields", "access_token");
        GraphRequest extendRequest = new GraphRequest(token, refreshInfo.getGraphPath(), extendParameters, HttpMethod.GET,
                response -> {
                    if (response.error == null) {
                        refreshedToken.set(response.jsonObject.optString("access_token", null));
                    }
                });
        RequestBatch batch = new RequestBatch(permissionsRequest, extendRequest);
        batch.callbackHandler = new Handler(Looper.getMainLooper());
        batch.callbacks.add(completed -> {
            if (currentAccessToken != token || (!permissionsCallSucceeded.get() && refreshedToken.get() == null)) {
                return;
            }
            String newToken = refreshedToken.get() != null ? refreshedToken.get() : token.e;
            setCurrentAccessToken(new AccessToken(newToken, token.f, new Date(), token.h));
        });
        AppIdProvider.getExecutor().execute(() -> AnalyticsHub.executeBatchAndWait(batch));
    }
}

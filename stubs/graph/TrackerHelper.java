// Stand-in for the Facebook SDK's token and profile caches: kind 0 keeps the current access token,
// kind 1 the current profile, each as JSON in the SDK's shared preferences.
package graph;

import android.content.SharedPreferences;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.Profile;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

import sdk.AppIdProvider;

/** Saves and loads one AccessToken (kind 0) or Profile (kind 1). */
public final class TrackerHelper {
    private static final String PREFERENCES = "com.facebook.AccessTokenManager.SharedPreferences";

    public final int kind;

    public TrackerHelper(int kind) {
        this.kind = kind;
    }

    public void save(Object value) {
        JSONObject json = new JSONObject();
        try {
            // Only the token, source, last refresh and application ID are written, unlike the
            // SDK's access-token cache, whose JSON also holds the expiry, the permissions and the
            // user ID.
            if (kind == 0) {
                AccessToken token = (AccessToken) value;
                json.put("token", token.e);
                json.put("source", token.f.name());
                json.put("last_refresh", token.g_2.getTime());
                json.put("application_id", token.h);
            } else {
                Profile profile = (Profile) value;
                json.put("id", profile.id);
                json.put("first_name", profile.firstName);
                json.put("middle_name", profile.middleName);
                json.put("last_name", profile.lastName);
                json.put("name", profile.name);
                json.put("link_uri", profile.linkUri != null ? profile.linkUri.toString() : null);
                json.put("picture_uri", profile.pictureUri != null ? profile.pictureUri.toString() : null);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        preferences().edit().putString(key(), json.toString()).apply();
    }

    /** The saved value, or null when none was saved. */
    public Object load() {
        String saved = preferences().getString(key(), null);
        if (saved == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(saved);
            if (kind == 0) {
                return new AccessToken(json.getString("token"), AccessTokenSource.valueOf(json.getString("source")),
                        new Date(json.getLong("last_refresh")), json.getString("application_id"));
            }
            String link = json.optString("link_uri", null);
            String picture = json.optString("picture_uri", null);
            return new Profile(json.getString("id"), json.optString("first_name", null),
                    json.optString("middle_name", null), json.optString("last_name", null),
                    json.optString("name", null), link != null ? Uri.parse(link) : null,
                    picture != null ? Uri.parse(picture) : null);
        } catch (JSONException e) {
            // Saved JSON that can't be read throws here, unlike the SDK's caches, which give null
            // for it.
            throw new IllegalStateException(e);
        }
    }

    private String key() {
        return kind == 0 ? "com.facebook.AccessTokenManager.CachedAccessToken" : "com.facebook.ProfileManager.CachedProfile";
    }

    private SharedPreferences preferences() {
        return AppIdProvider.getApplicationContext().getSharedPreferences(PREFERENCES, 0);
    }
}

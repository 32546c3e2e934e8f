// Stand-in for the Branch SDK's main object (Branch), under this obfuscated name, not rebuilt:
// its request queue, and the session a link opens. Branch's servers can't be had: the session's
// data is the link's own, the keys a Branch link carries as its query parameters ($deeplink_path
// and the like), with "~referring_link" and "+clicked_branch_link" as Branch adds them.
package io.branch.referral;

import android.net.Uri;

import branch.BranchError;

import org.json.JSONException;
import org.json.JSONObject;

/** Branch: its request queue, and the start of a link's session. */
public final class d {
    public final ServerRequestQueue e = new ServerRequestQueue();

    /** Hears that a session started: the link's data, or the error that stopped it. */
    public interface InitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    /** Starts the session of the link that opened the app (null when none did). */
    public static void initSession(Uri link, InitListener listener) {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_branch_link", link != null);
            if (link != null) {
                params.put("~referring_link", link.toString());
                for (String key : link.getQueryParameterNames()) {
                    params.put(key, link.getQueryParameter(key));
                }
            }
        } catch (JSONException e) {
            listener.onInitFinished(null, new BranchError(e.getMessage(), -1));
            return;
        }
        // Called before initSession returns; Branch answers later, once its server replies.
        listener.onInitFinished(params, null);
    }
}

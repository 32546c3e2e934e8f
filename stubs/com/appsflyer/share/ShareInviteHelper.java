// Stand-in for the AppsFlyer SDK's invite-link helper: generateInviteUrl gives a generator whose
// link is built here from the OneLink template set on AppsFlyerLib and the parameters added (the
// SDK asks its server for a short link), and handed to the listener.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes user-invite links.
 */
public final class ShareInviteHelper {
    private ShareInviteHelper() {
    }

    public static LinkGenerator generateInviteUrl(Context context) {
        return new LinkGenerator(AppsFlyerLib.getInstance().appInviteOneLink);
    }

    /** Told of the generated link, or of the error. */
    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String error);
    }

    /** Builds one invite link. */
    public static final class LinkGenerator {
        private final String templateId;
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private String channel;

        LinkGenerator(String templateId) {
            this.templateId = templateId;
        }

        public LinkGenerator addParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public LinkGenerator setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public void generateLink(Context context, ResponseListener listener) {
            if (templateId == null || templateId.isEmpty()) {
                listener.onResponseError("No OneLink template id");
                return;
            }
            Uri.Builder link = new Uri.Builder().scheme("https").authority("app.onelink.me").appendPath(templateId);
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (parameter.getValue() != null) {
                    link.appendQueryParameter(parameter.getKey(), parameter.getValue());
                }
            }
            if (channel != null) {
                link.appendQueryParameter("af_channel", channel);
            }
            listener.onResponse(link.build().toString());
        }
    }
}

// Stand-in for the Facebook SDK's AccessToken, under the member names the app's code reads: e the
// token string, f its source, g_2 when it was last refreshed, h the application id.
package com.facebook;

import java.util.Date;

/** A user access token for the Graph API. */
public final class AccessToken {
    public final String e;
    public final AccessTokenSource f;
    public final Date g_2;
    public final String h;

    public AccessToken(String token, AccessTokenSource source, Date lastRefresh, String applicationId) {
        this.e = token;
        this.f = source;
        this.g_2 = lastRefresh;
        this.h = applicationId;
    }
}

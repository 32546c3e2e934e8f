// Stand-in for a callback interface kept under this library's obfuscated name: the outcome of the
// analytics SDK's "Me" request (a with the user's JSON, c with the error), as AnalyticsHub implements it.
package com.hbb20;

import com.facebook.FacebookException;

import org.json.JSONObject;

/**
 * Told the result of a request for the current user.
 */
public interface c {
    void a(JSONObject result);

    void c(FacebookException error);
}

// Stand-in for the storefront GraphQL client's request builder: here the storefront is the
// in-process stand-in (storefront.StorefrontServer), so the request is the query run on it; the
// HTTP client and the endpoint are not used.
package graphcall;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;

import storefront.StorefrontServer;

/**
 * Builds the request of a storefront call.
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    /** The request: when called, the answer's "data" object for the query. */
    public static Callable<JsonObject> create(Object client, String url, String query) {
        return () -> StorefrontServer.execute(query);
    }
}

// Stand-in for the Facebook SDK's GraphRequest: one Graph API call (token, path, parameters,
// method, callback) and the URLs it is sent to. The SDK's com.facebook.GraphRequest is this class.
package graph;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.facebook.AccessToken;

import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import sdkinternal.LogBuilder;
import sdkinternal.ServerUrls;

/**
 * A request for a Graph path. Without a method it is a GET. A path that does not name an API
 * version gets the SDK's version in front of it.
 */
public final class GraphRequest {
    /** A path that starts with an API version, such as "v13.0/me"; group 1 is the rest. */
    public static final Pattern versionPattern = Pattern.compile("^/?v\\d+\\.\\d+/(.*)");
    /** The multipart boundary, random for each process. */
    public static final String mimeBoundary = newBoundary();
    /** The User-Agent header, built once when the first connection is made. */
    public static String userAgent;

    /**
     * The SDK takes this version from its configurable Graph API version setting; this stub always
     * uses the fixed value.
     */
    private static final String GRAPH_API_VERSION = "v13.0";

    public final AccessToken accessToken;
    public final String graphPath;
    public final Bundle parameters;
    public final HttpMethod httpMethod;
    public final GraphRequestCallback callback;
    /** Sent as form fields, flattened from the object when the request is written. */
    public JSONObject graphObject;

    public GraphRequest(AccessToken accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod,
            GraphRequestCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.parameters = parameters != null ? new Bundle(parameters) : new Bundle();
        this.httpMethod = httpMethod != null ? httpMethod : HttpMethod.GET;
        this.callback = callback;
    }

    /** The URL of the versioned graph path under baseUrl, without parameters. */
    public String getRelativeUrl(String baseUrl) {
        String path = versionPattern.matcher(graphPath).matches()
                ? graphPath
                : String.format("%s/%s", GRAPH_API_VERSION, graphPath);
        return String.format("%s/%s", baseUrl, path);
    }

    /** Adds the token (unless one is set), "sdk" and "format" to the parameters. */
    public void addCommonParameters() {
        // Without a token the SDK falls back to the app id and client token as access_token; this
        // stub adds no token then.
        if (accessToken != null && !parameters.containsKey("access_token")) {
            LogBuilder.logger.registerAccessToken(accessToken.e);
            parameters.putString("access_token", accessToken.e);
        }
        parameters.putString("sdk", "android");
        parameters.putString("format", "json");
    }

    /**
     * Appends the plain parameters to baseUrl as a query. A single POST keeps them for its body and
     * gets baseUrl back. Other values are left for the body, except in a GET, which cannot carry them.
     */
    public String appendParameters(String baseUrl, boolean isBatch) {
        if (!isBatch && httpMethod == HttpMethod.POST) {
            return baseUrl;
        }
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (String key : parameters.keySet()) {
            Object value = parameters.get(key);
            if (value == null) {
                value = "";
            }
            if (value instanceof String || value instanceof Boolean || value instanceof Number
                    || value instanceof Date) {
                builder.appendQueryParameter(key, parameterToString(value));
            } else if (httpMethod == HttpMethod.GET) {
                throw new IllegalArgumentException(String.format(Locale.US,
                        "Unsupported parameter type for GET request: %s", value.getClass().getSimpleName()));
            }
        }
        return builder.toString();
    }

    /** The URL that this request is sent to on its own. */
    public String getUrlForSingleRequest() {
        // The SDK sends a POST whose path ends in /videos to its video upload host; this stub
        // always uses the Graph base.
        String baseUrl = getRelativeUrl(ServerUrls.graphUrlBase());
        addCommonParameters();
        return appendParameters(baseUrl, false);
    }

    /** A plain parameter value as text; dates as yyyy-MM-dd'T'HH:mm:ssZ. */
    public static String parameterToString(Object value) {
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format((Date) value);
        }
        return value.toString();
    }

    private static String newBoundary() {
        char[] chars = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
        SecureRandom random = new SecureRandom();
        StringBuilder boundary = new StringBuilder();
        int count = random.nextInt(11) + 30;
        for (int i = 0; i < count; i++) {
            boundary.append(chars[random.nextInt(chars.length)]);
        }
        return boundary.toString();
    }

    /** A file descriptor or content Uri sent as an attachment with the given MIME type. */
    public static final class ParcelableResourceWithMimeType<RESOURCE extends Parcelable> {
        public final RESOURCE resource;
        public final String mimeType;

        public ParcelableResourceWithMimeType(RESOURCE resource, String mimeType) {
            this.resource = resource;
            this.mimeType = mimeType;
        }
    }
}

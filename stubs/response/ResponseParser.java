// Stand-in for the Facebook SDK's GraphResponse parsing: turns the body a Graph server answered a
// batch with into one response per request (its JSON object, or its error), and makes error
// responses when no answer could be read.
package response;

import com.facebook.FacebookException;

import graph.GraphRequest;
import graph.RequestBatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A single request's answer is its body, with the connection's status as its code. A batch's
 * answer is a JSON array of {"code", "body"} entries, one per request and in order, each body being
 * JSON text. A body holding "error", or a code outside 200..299, makes an error response.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    public static ArrayList<Response> parseResponses(InputStream stream, HttpURLConnection connection,
            RequestBatch requests) throws IOException, JSONException {
        String text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        Object result = new JSONTokener(text).nextValue();
        if (requests.size() == 1) {
            JSONObject entry = new JSONObject();
            entry.put("body", result);
            entry.put("code", connection.getResponseCode());
            result = new JSONArray().put(entry);
        }
        if (!(result instanceof JSONArray) || ((JSONArray) result).length() != requests.size()) {
            throw new FacebookException("Unexpected number of results");
        }
        JSONArray entries = (JSONArray) result;
        ArrayList<Response> responses = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            responses.add(fromEntry(requests.get(i), entries.get(i)));
        }
        return responses;
    }

    /** One response carrying error for each request. */
    public static ArrayList<Response> errorResponses(List<GraphRequest> requests, HttpURLConnection connection,
            FacebookException error) {
        ArrayList<Response> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            responses.add(new Response(request, null, error));
        }
        return responses;
    }

    private static Response fromEntry(GraphRequest request, Object entry) throws JSONException {
        if (entry == JSONObject.NULL) {
            // The server did not run this request.
            return new Response(request, null, null);
        }
        if (!(entry instanceof JSONObject)) {
            throw new FacebookException("Got unexpected object type in response, class: "
                    + entry.getClass().getSimpleName());
        }
        JSONObject result = (JSONObject) entry;
        int code = result.optInt("code", 200);
        Object body = result.opt("body");
        if (body instanceof String) {
            body = new JSONTokener((String) body).nextValue();
        }
        // Only a nested "error" object is detected here, while the SDK's FacebookRequestError also
        // reads top-level error_code and error_msg fields of a body.
        if (body instanceof JSONObject && ((JSONObject) body).has("error")) {
            JSONObject error = ((JSONObject) body).getJSONObject("error");
            return new Response(request, null, new FacebookException(String.format(Locale.US,
                    "{HttpStatus: %d, errorCode: %d, errorType: %s, errorMessage: %s}", code,
                    error.optInt("code", -1), error.optString("type"), error.optString("message"))));
        }
        if (code < 200 || code > 299) {
            return new Response(request, null, new FacebookException(String.format(Locale.US,
                    "{HttpStatus: %d, errorMessage: %s}", code, body)));
        }
        // A body that is a JSON array gives a null jsonObject here, while the SDK's GraphResponse
        // keeps such a body as its jsonArray.
        return new Response(request, body instanceof JSONObject ? (JSONObject) body : null, null);
    }

    /** The outcome of one request: the JSON object it returned, or its error. */
    public static final class Response {
        public final GraphRequest request;
        public final JSONObject jsonObject;
        public final FacebookException error;

        public Response(GraphRequest request, JSONObject jsonObject, FacebookException error) {
            this.request = request;
            this.jsonObject = jsonObject;
            this.error = error;
        }
    }
}

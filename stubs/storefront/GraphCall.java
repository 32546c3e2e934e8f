// Stand-in for the Buy SDK's GraphCall: enqueue runs the call through the client's call execution
// (graphcall.CallExecution: the query text answered by the in-process StorefrontServer, at once, with
// no retry) and hands the response to the callback on the main thread: the "data", or the GraphQL
// "errors" when the storefront refuses the query; a data file that can't be read is a failure.
package storefront;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.InvalidGraphQLException;
import com.shopify.graphql.support.TopLevelResponse;

import java.io.IOException;

import graph.RetryPolicy;
import graphcall.CallExecution;
import graphcall.RequestFactory;
import kotlin.jvm.functions.Function1;

public final class GraphCall {
    private final GraphClient client;
    private final String query;

    GraphCall(GraphClient client, String query) {
        this.client = client;
        this.query = query;
    }

    public void enqueue(Callback callback) {
        Function1<Object, Object> parser = data -> response("data", (JsonObject) data);
        Function1<Object, Object> deliver = result -> {
            if (result instanceof IOException) {
                callback.onFailure((IOException) result);
            } else if (result instanceof Exception) {
                JsonObject error = new JsonObject();
                error.addProperty("message", String.valueOf(((Exception) result).getMessage()));
                JsonArray errors = new JsonArray();
                errors.add(error);
                callback.onResponse(response("errors", errors));
            } else {
                callback.onResponse((TopLevelResponse) result);
            }
            return null;
        };
        new CallExecution(RequestFactory.create(client, null, query), parser, new RetryPolicy(0, 0),
                Runnable::run, new Handler(Looper.getMainLooper()), deliver).execute();
    }

    private static TopLevelResponse response(String key, JsonElement value) {
        JsonObject body = new JsonObject();
        body.add(key, value);
        try {
            return new TopLevelResponse(body);
        } catch (InvalidGraphQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hears how a call went: the storefront's response, or why it could not be reached. */
    public interface Callback {
        /**
         * Unlike the Buy SDK's Callback, which gets a typed GraphResponse on success and a
         * GraphError on failure, this one gets the raw TopLevelResponse, with the storefront's
         * refusals as its "errors", and an IOException.
         */
        void onResponse(TopLevelResponse response);

        void onFailure(IOException error);
    }
}

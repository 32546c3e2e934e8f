// Stand-in for the storefront GraphQL client's call (Shopify Buy SDK's RealGraphCall): the HTTP
// client, endpoint and query text it sends, the parser of its answer and the executor it runs on.
package graphcall;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/**
 * One storefront GraphQL call, not yet run.
 */
public final class ResultTask {
    public final Object client;
    public final String url;
    public final String query;
    /** Turns the answer's "data" object (a JsonObject) into the call's result. */
    public final Function1 parser;
    public final Executor executor;

    public ResultTask(Object client, String url, String query, Function1 parser, Executor executor) {
        this.client = client;
        this.url = url;
        this.query = query;
        this.parser = parser;
        this.executor = executor;
    }
}

// Stand-in for the storefront GraphQL client's call execution (Shopify Buy SDK's enqueue): on the
// call's executor, the request runs and its answer is parsed; a failure is tried again as the retry
// policy allows; the result (or the last failure) goes to the callback, on the handler when there
// is one.
package graphcall;

import android.os.Handler;

import com.google.gson.JsonObject;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import graph.RetryPolicy;
import kotlin.jvm.functions.Function1;

/**
 * Runs one storefront call and delivers its result.
 */
public final class CallExecution {
    private final Callable<JsonObject> request;
    private final Function1 parser;
    private final RetryPolicy retryPolicy;
    private final Executor executor;
    private final Handler handler;
    private final Function1 callback;

    public CallExecution(Callable<JsonObject> request, Function1 parser, RetryPolicy retryPolicy, Executor executor, Handler handler, Function1 callback) {
        this.request = request;
        this.parser = parser;
        this.retryPolicy = retryPolicy;
        this.executor = executor;
        this.handler = handler;
        this.callback = callback;
    }

    public void execute() {
        executor.execute(() -> deliver(run()));
    }

    private Object run() {
        int retries = 0;
        while (true) {
            try {
                return parser.invoke(request.call());
            } catch (Exception e) {
                if (!retryPolicy.shouldRetry(retries++)) {
                    return e;
                }
                try {
                    Thread.sleep(retryPolicy.delayMillis);
                } catch (InterruptedException interrupted) {
                    Thread.currentThread().interrupt();
                    return e;
                }
            }
        }
    }

    private void deliver(Object result) {
        if (handler == null) {
            callback.invoke(result);
        } else {
            handler.post(() -> callback.invoke(result));
        }
    }
}

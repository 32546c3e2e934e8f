/*
 * Pairs a request with its executor as two final fields; neither is checked for null or run here.
 */
package requests;

/**
 * A request and the executor (a TaskQueue) its work runs on.
 */
public final class RequestHolder {
    public final Object executor;
    public final Runnable request;

    public RequestHolder(Object executor, Runnable request) {
        this.executor = executor;
        this.request = request;
    }
}

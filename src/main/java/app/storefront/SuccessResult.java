package app.storefront;

/**
 * A storefront call that got an answer: the response, whose data is the query's root.
 */
public final class SuccessResult {
    public final Response response;

    public SuccessResult(Response response) {
        this.response = response;
    }

    /** The storefront's response: its data. */
    public static final class Response {
        public final Object data;

        public Response(Object data) {
            this.data = data;
        }
    }
}

/*
 * Holds the answer of a storefront call that succeeded; hasErrors is fixed when the Response is
 * built, from whether its error list is empty.
 */
package app.storefront;

/**
 * A storefront call that got an answer: the response, whose data is the query's root.
 */
public final class SuccessResult implements ServiceResult {
    public final Response response;

    public SuccessResult(Response response) {
        this.response = response;
    }

    /** The storefront's response: its data. */
    public static final class Response {
        public final Object data;
        public final boolean hasErrors;
        public final java.util.List<?> errors;

        public Response(Object data) {
            this(data, java.util.Collections.emptyList());
        }

        /**
         * errors must not be null, since isEmpty is called on it. The one-argument form passes an
         * empty list, so hasErrors is false there.
         */
        public Response(Object data, java.util.List<?> errors) {
            this.data = data;
            this.errors = errors;
            this.hasErrors = !errors.isEmpty();
        }
    }
}

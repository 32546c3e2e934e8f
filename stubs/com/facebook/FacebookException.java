// Stand-in for the Facebook SDK's FacebookException: the unchecked error its calls throw.
package com.facebook;

/** An error raised by the SDK, with a message, a cause, or both. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable cause) {
        super(message, cause);
    }

    public FacebookException(Throwable cause) {
        super(cause);
    }
}

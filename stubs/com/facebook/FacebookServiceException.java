// Stand-in for the Facebook SDK's FacebookServiceException: a failure carrying the Graph request error.
package com.facebook;

/** A Graph API error as an exception. */
public final class FacebookServiceException extends FacebookException {
    public final FacebookRequestError b;

    public FacebookServiceException(FacebookRequestError error, String message) {
        super(message);
        this.b = error;
    }
}

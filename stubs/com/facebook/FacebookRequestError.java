// Stand-in for the Facebook SDK's FacebookRequestError: the code (d), message (a()) and status (b) of a Graph error.
package com.facebook;

/** One Graph API error. */
public final class FacebookRequestError {
    public final String d;
    public final Integer b;
    private final String message;

    public FacebookRequestError(String code, Integer status, String message) {
        this.d = code;
        this.b = status;
        this.message = message;
    }

    public String a() {
        return message;
    }
}

// Stand-in for the Facebook SDK's AccessTokenSource: where a token came from, and so whether it
// can be extended.
package com.facebook;

/** How a token was obtained; only tokens from a login can be extended. */
public enum AccessTokenSource {
    NONE(false),
    FACEBOOK_APPLICATION_WEB(true);

    private final boolean canExtendToken;

    AccessTokenSource(boolean canExtendToken) {
        this.canExtendToken = canExtendToken;
    }

    public boolean canExtendToken() {
        return canExtendToken;
    }
}

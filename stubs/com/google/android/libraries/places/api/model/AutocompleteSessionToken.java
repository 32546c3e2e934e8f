// Stand-in for the Places SDK's autocomplete session token (not served): a new random token per
// session, which groups a user's place queries.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/**
 * Groups the place queries of one autocomplete session.
 */
public final class AutocompleteSessionToken {
    public final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}

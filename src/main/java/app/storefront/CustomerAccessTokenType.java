/*
 * Wraps a token's JSON object and converts expiresAt to a Date once, at construction.
 */
package app.storefront;

import com.google.gson.JsonObject;

/**
 * A customer access token of the storefront: accessToken and expiresAt (read as a Date).
 */
public final class CustomerAccessTokenType extends graphql.ResponseObject {
    public CustomerAccessTokenType(JsonObject json) {
        super(json);
        // The instanceof check skips a missing or non-string expiresAt, so only text is parsed.
        if (fields.get("expiresAt") instanceof String) {
            fields.put("expiresAt", DateTimeParser.parse((String) fields.get("expiresAt")).toDate());
        }
    }
}

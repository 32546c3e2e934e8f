/*
 * One shared Gson instance serves every call. toJson writes the payload's fields under their Java
 * names through reflection, so renaming a field renames its JSON key.
 */
package com.belrito.base.model.klaviyo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Writes a Klaviyo event's properties (one of the payloads in this package) as the JSON body that
 * is sent with the event. Null properties are left out, and text is not HTML-escaped.
 */
public final class KlaviyoEventPayload {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private KlaviyoEventPayload() {
    }

    public static String toJson(Object payload) {
        return GSON.toJson(payload);
    }
}

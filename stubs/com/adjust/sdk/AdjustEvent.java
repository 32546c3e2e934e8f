// Stand-in for the Adjust SDK's event: a token with callback and partner parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An Adjust event: the event token and the parameters added to it.
 */
public final class AdjustEvent {
    public final String token;
    public final Map<String, String> callbackParameters;
    public final Map<String, String> partnerParameters;

    public AdjustEvent(String token) {
        this.token = token;
        this.callbackParameters = new LinkedHashMap<>();
        this.partnerParameters = new LinkedHashMap<>();
    }

    /** A copy of the event as it stands, as the SDK takes it when tracked. */
    AdjustEvent(AdjustEvent event) {
        this.token = event.token;
        this.callbackParameters = new LinkedHashMap<>(event.callbackParameters);
        this.partnerParameters = new LinkedHashMap<>(event.partnerParameters);
    }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void addPartnerParameter(String key, String value) {
        partnerParameters.put(key, value);
    }
}

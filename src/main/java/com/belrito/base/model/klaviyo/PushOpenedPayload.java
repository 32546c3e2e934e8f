/*
 * Immutable pair set by the constructor; targetType is not checked, so any text passed is sent as
 * given.
 */
package com.belrito.base.model.klaviyo;

/**
 * The properties of Klaviyo's "Push Notification Opened" event: what the push pointed to (an id
 * and its type, "PRODUCT" or "CATEGORY").
 */
public final class PushOpenedPayload {
    private final String targetId;
    private final String targetType;

    public PushOpenedPayload(String targetId, String targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }
}

/*
 * Immutable pair filled by the constructor; both values are sent as given, and null ones are left
 * out.
 */
package com.belrito.base.model.klaviyo;

/**
 * The properties of Klaviyo's "Quick Action Clicked" event: the action and its label.
 */
public final class QuickActionPayload {
    private final String action;
    private final String label;

    public QuickActionPayload(String action, String label) {
        this.action = action;
        this.label = label;
    }
}

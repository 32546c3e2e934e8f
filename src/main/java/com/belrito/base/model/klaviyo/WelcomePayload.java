package com.belrito.base.model.klaviyo;

/**
 * The properties of Klaviyo's push-opened events that carry no target (welcome and abandoned-cart
 * pushes): none.
 */
public final class WelcomePayload {
}

package com.belrito.base.model.klaviyo;

/**
 * The properties of Klaviyo's "Account Created" event: none.
 */
public final class AccountCreatedPayload {
}

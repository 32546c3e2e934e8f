/*
 * Copies the address's field map when built, so later changes to the MailingAddress don't alter
 * the event; a null address leaves the field null.
 */
package com.belrito.base.model.klaviyo;

import app.storefront.MailingAddress;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The properties of Klaviyo's "Address Created" event: the address's fields as the storefront
 * returned them.
 */
public final class AddressCreatedPayload {
    private final Map<String, Object> address;

    public AddressCreatedPayload(MailingAddress address) {
        this.address = address != null ? new LinkedHashMap<>(address.fields) : null;
    }
}

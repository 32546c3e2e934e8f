// Stand-in for the Branch SDK's content metadata, with its obfuscated field names.
package io.branch.referral.util;

import branch.ContentSchema;
import branch.CurrencyCode;

import java.util.HashMap;

/**
 * What a Branch universal object is about: schema, quantity, price, currency, variant and custom
 * keys.
 */
public final class ContentMetadata {
    /** Custom metadata. */
    public HashMap<String, String> x = new HashMap<>();
    /** The content schema. */
    public ContentSchema a;
    /** The quantity. */
    public Double b;
    /** The price. */
    public Double c;
    /** The currency. */
    public CurrencyCode d;
    /** The product variant's name. */
    public String j;

    /** The custom metadata (x). */
    public HashMap<String, String> getCustomMetadata() {
        return x;
    }
}

/*
 * Bundles a callback's owner, one extra value and the callback's kind.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;

/**
 * Holds the screen or service that a shipping, review or store-settings callback reports to, with
 * one more value and the kind of callback it is.
 */
public final class ShippingHolder {
    public final Object owner;
    public final Object value;
    public final int kind;

    public ShippingHolder(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    /** The owner, as the page it is when the holder serves a fragment. */
    public Fragment getFragment() {
        // Throws ClassCastException when the owner is not a Fragment, for example when it is the
        // AppConfigService that CurrencyCallback kind 10 uses.
        return (Fragment) owner;
    }
}

package com.belrito.base.activity;

/**
 * The variant chooser screen.
 */
public final class ChooseVariantActivity extends BelritoBaseActivity {
    /** Read when the class is first used. */
    public static int classInitMarker;
}

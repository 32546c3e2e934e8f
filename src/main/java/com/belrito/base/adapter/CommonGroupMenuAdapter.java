/*
 * Keeps only the screen the menu belongs to, handed in at construction; nothing else is held or
 * shown here.
 */
package com.belrito.base.adapter;

import android.app.Activity;

/**
 * The menu's grouped entries; its language-and-currency row opens the picker for the screen.
 */
public final class CommonGroupMenuAdapter {
    /** The screen the menu is in. */
    public final Activity activity;

    public CommonGroupMenuAdapter(Activity activity) {
        this.activity = activity;
    }
}

package com.belrito.base.util;

import java.util.Locale;

/**
 * The app's shared helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The locale the app shows its texts in. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}

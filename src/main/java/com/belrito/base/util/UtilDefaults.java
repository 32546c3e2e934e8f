/*
 * Holds one shared int default, 0; the private constructor blocks instances.
 */
package com.belrito.base.util;

/**
 * Shared defaults.
 */
public final class UtilDefaults {
    public static final int initialValue = 0;

    private UtilDefaults() {
    }
}

/*
 * Holds one shared int constant, 0, in a class that cannot be instantiated.
 */
package com.belrito.base.util;

/**
 * Shared constants.
 */
public final class UtilConstants {
    public static final int defaultValue = 0;

    private UtilConstants() {
    }
}

package com.belrito.base.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a screen that the app's navigation can open by name.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityFunction {
}

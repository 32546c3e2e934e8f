package com.belrito.base.service;

import android.content.Context;

/**
 * Loads the app's configuration; keeps the screen it works for.
 */
public final class AppConfigService {
    public static Context currentContext;

    private AppConfigService() {
    }
}

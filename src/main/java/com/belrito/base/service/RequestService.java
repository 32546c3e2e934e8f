package com.belrito.base.service;

import com.belrito.BelritoApplication;

/**
 * The app's requests to its back ends, and the login token they leave behind.
 */
public final class RequestService {
    private RequestService() {
    }

    /** Keeps the customer's login token in the app's preferences ("loginToken", cleared on logout). */
    public static void saveAccessToken(String accessToken) {
        BelritoApplication.instance.preferences.edit().putString("loginToken", accessToken).apply();
    }
}

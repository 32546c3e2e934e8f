package com.belrito.base.service;

import com.belrito.BelritoApplication;

import java.util.Map;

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

    /** Fetches the app's settings again with these request headers, then tells callback. */
    public static void fetchSettings(Map<String, String> headers, ResultCallback callback) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            BelritoApplication.instance.apiClient.addDefaultHeader(header.getKey(), header.getValue());
        }
        AppConfigService.loadAppConfig(callback);
    }
}

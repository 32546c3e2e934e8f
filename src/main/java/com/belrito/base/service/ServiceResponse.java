/*
 * Sends failed back-end and storefront calls to Bugsnag as handled errors. All three overloads end
 * in a RuntimeException whose message is "<service> <path>: <detail>", with request, service, path
 * and screen attached as ordered metadata. The ApiException overload also keeps the exception as
 * the cause. The ServiceResult overload first reduces its result to text and delegates to the
 * String overload.
 */
package com.belrito.base.service;

import com.bugsnag.android.Bugsnag;

import io.swagger.client.ApiException;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the failures of the back ends' calls to the crash reporter.
 */
public final class ServiceResponse {
    /**
     * Static helpers only; no instances.
     */
    private ServiceResponse() {
    }

    /**
     * Reports a failed call as a handled error "<service> <path>: <message>", with the request, the
     * service, the path and the screen it was made from as its metadata.
     */
    public static void sendBugsnagWarning(Object request, ApiException exception, String service, String path, String screen) {
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("request", request);
        metadata.put("service", service);
        metadata.put("path", path);
        metadata.put("screen", screen);
        Bugsnag.notify(new RuntimeException(service + " " + path + ": " + exception.getMessage(), exception), metadata);
    }

    /** The same, for a storefront call: its errors, or the failure that stopped it. */
    public static void sendBugsnagWarning(Object request, app.storefront.ServiceResult result, String service, String path, String screen) {
        // A success result contributes its GraphQL errors list and a null result the text "no
        // result". Anything else is cast as a failure, so any other ServiceResult type would throw
        // ClassCastException.
        String error = result instanceof app.storefront.SuccessResult
                ? String.valueOf(((app.storefront.SuccessResult) result).response.errors)
                : result == null ? "no result" : String.valueOf(((app.storefront.FailureResult) result).error);
        sendBugsnagWarning(request, error, service, path, screen);
    }

    /** The same, for a failure the caller has only as text (a storefront checkout's error). */
    public static void sendBugsnagWarning(Object request, String error, String service, String path, String screen) {
        Map<String, Object> metadata = new LinkedHashMap<>();
        metadata.put("request", request);
        metadata.put("service", service);
        metadata.put("path", path);
        metadata.put("screen", screen);
        Bugsnag.notify(new RuntimeException(service + " " + path + ": " + error), metadata);
    }
}

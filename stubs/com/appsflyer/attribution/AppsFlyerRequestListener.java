// Stand-in for the AppsFlyer SDK's request listener: told whether a request went through.
package com.appsflyer.attribution;

/**
 * The outcome of an AppsFlyer request.
 */
public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}

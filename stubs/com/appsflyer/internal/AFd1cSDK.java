// Stand-in for an AppsFlyer SDK internal: the listener told when a remote-config update ends.
package com.appsflyer.internal;

/**
 * Told when a remote-config update has finished.
 */
public interface AFd1cSDK {
    void onRemoteConfigUpdateFinished(AFe1zSDK result);
}

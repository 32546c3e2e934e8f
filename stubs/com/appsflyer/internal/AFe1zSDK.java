// Stand-in for an AppsFlyer SDK internal (its remote-config result): kept as handed.
package com.appsflyer.internal;

/**
 * The outcome of a remote-config update.
 */
public final class AFe1zSDK {
}

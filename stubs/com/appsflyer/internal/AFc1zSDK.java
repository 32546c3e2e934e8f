// Stand-in for an AppsFlyer SDK internal (its service locator): kept as handed.
package com.appsflyer.internal;

/**
 * The SDK's service locator.
 */
public final class AFc1zSDK {
}

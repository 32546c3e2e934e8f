// Stand-in for an AppsFlyer internal (AFf1bSDK): a(t) counts the timer ticks it is handed.
package com.appsflyer.internal;

/**
 * An AppsFlyer timer.
 */
public final class AFf1bSDK {
    public int ticks;

    public static void a(AFf1bSDK timer) {
        timer.ticks++;
    }
}

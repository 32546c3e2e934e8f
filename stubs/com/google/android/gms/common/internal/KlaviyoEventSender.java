// Stand-in for the Klaviyo client-events sender, under the name the product screen uses: send is
// a_2.u, which keeps the event in a_2.klaviyoEvents instead of sending it.
package com.google.android.gms.common.internal;

/**
 * Sends Klaviyo client events.
 */
public final class KlaviyoEventSender {
    private KlaviyoEventSender() {
    }

    public static void send(String event, String url, String body) {
        a_2.u(event, url, body);
    }
}

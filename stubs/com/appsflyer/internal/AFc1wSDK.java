// Stand-in for AppsFlyer's AFc1wSDK: keeps the errors it is handed, with their messages.
package com.appsflyer.internal;

import java.util.ArrayList;
import java.util.List;

/** Records errors reported to it. */
public final class AFc1wSDK {
    public final List<Object[]> errors = new ArrayList<>();

    public static void a(AFc1wSDK sdk, Throwable error, String message) {
        sdk.errors.add(new Object[] {error, message});
    }
}

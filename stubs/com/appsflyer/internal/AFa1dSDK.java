// Stand-in for an AppsFlyer SDK internal (its launch handling): keeps what it is handed, for tests to read.
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's launch handling; each call is kept as {"a"|"b"|"f", arguments...}.
 */
public final class AFa1dSDK {
    public static final List<Object[]> calls = new CopyOnWriteArrayList<>();

    public static void a(AFc1zSDK locator) {
        calls.add(new Object[] {"a", locator});
    }

    public static void b(AFa1dSDK owner, AFe1zSDK result) {
        calls.add(new Object[] {"b", owner, result});
    }

    public static void f(AFa1dSDK owner, Context context, Intent intent) {
        calls.add(new Object[] {"f", owner, context, intent});
    }
}

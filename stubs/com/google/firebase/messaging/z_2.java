// Stand-in for a Firebase Messaging internal (the wakeful-intent release): keeps the intents it is handed.
package com.google.firebase.messaging;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Releases the wake lock held for an intent; here the intents are kept.
 */
public final class z_2 {
    public static final List<Intent> released = new CopyOnWriteArrayList<>();

    private z_2() {
    }

    public static void a(Intent intent) {
        released.add(intent);
    }
}

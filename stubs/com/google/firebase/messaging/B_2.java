// Stand-in for a Firebase Messaging internal (an intent being handled, with the task that completes when done).
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * An intent in handling and the task source that finishes it.
 */
public final class B_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public B_2(Intent intent) {
        this.a = intent;
    }
}

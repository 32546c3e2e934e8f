// Stand-in for UXCam's session uploader (gr): keeps each upload it is handed and releases the caller's latch.
package com.uxcam.internals;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Keeps the session files handed to it, then counts the latch down.
 */
public final class gr {
    public final List<String> uploads = new ArrayList<>();

    public static void a(gr uploader, CountDownLatch latch, String file, boolean last, Context context) {
        uploader.uploads.add(file);
        latch.countDown();
    }
}

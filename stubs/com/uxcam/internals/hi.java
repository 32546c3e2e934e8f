// Stand-in for an internal of the UXCam session-recording SDK (its session uploader): here there
// is no upload server, so a session file handed to it is kept as uploaded (in memory, with its
// size) and the waiting latch is released.
package com.uxcam.internals;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Uploads recorded session files.
 */
public final class hi {
    /** The files handed over, oldest first. */
    public final List<ii> uploaded = new CopyOnWriteArrayList<>();
    /** Their sizes in bytes, in the same order. */
    public final List<Long> uploadedSizes = new CopyOnWriteArrayList<>();

    /** Uploads the session file, then releases the latch that waits for it. */
    public static void a(hi uploader, ii session, Context context, CountDownLatch latch) {
        uploader.uploaded.add(session);
        uploader.uploadedSizes.add(session.file.length());
        latch.countDown();
    }
}

/*
 * Drains Robolectric's main looper until ten checks in a row find it idle, sleeping 3 ms of real
 * time between checks so worker threads can post. Any busy check resets the count, so settle
 * returns no sooner than about 30 ms, and only after a quiet stretch.
 */
package com.belrito;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

/**
 * Runs the main thread's tasks until it stays quiet a while: answers posted from worker threads
 * (the start-up data, image loads) come in meanwhile.
 */
public final class MainLooper {
    private MainLooper() {
    }

    /** Runs what is due now, without moving the clock. */
    public static void idle() {
        settle(false);
    }

    /** Runs what is due, moving the clock on in steps of 50 ms while tasks wait. */
    public static void idleAdvancingClock() {
        settle(true);
    }

    private static void settle(boolean advanceClock) {
        for (int quiet = 0; quiet < 10; ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
                try {
                    Thread.sleep(3);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            } else {
                // idleFor(50 ms) also runs tasks that become due within the next 50 ms of virtual
                // clock, which brings delayed posts forward. idle() runs only tasks that are due
                // now.
                if (advanceClock) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                } else {
                    shadowOf(Looper.getMainLooper()).idle();
                }
                quiet = 0;
            }
        }
    }
}

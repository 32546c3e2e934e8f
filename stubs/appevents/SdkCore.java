// Stand-in for the analytics SDK's app-events state: its lock, its background scheduler (made
// once), whether activateApp was logged, and the flush behaviour (AUTO until changed).
package appevents;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Shared app-events state; executor and flushBehavior are read and set under getLock(). */
public final class SdkCore {
    private static final Object lock = new Object();

    public static volatile ScheduledThreadPoolExecutor executor;
    public static volatile boolean activateAppRequested;
    public static FlushBehavior flushBehavior = FlushBehavior.AUTO;

    private SdkCore() {
    }

    public static Object getLock() {
        return lock;
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return executor;
    }
}

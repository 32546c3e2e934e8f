// Stand-in for Lifecycle's ProcessLifecycleOwner (its obfuscated delayed-pause task): a(o) dispatches pause and stop.
package androidx.lifecycle;

/**
 * The process's lifecycle; a(o) marks it paused and stopped.
 */
public final class ProcessLifecycleOwner {
    public boolean paused;
    public boolean stopped;

    public static void a(ProcessLifecycleOwner owner) {
        // This stub sets both unconditionally; the library first checks that no activity is still
        // resumed or started.
        owner.paused = true;
        owner.stopped = true;
    }
}

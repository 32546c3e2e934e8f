// Stand-in for Room's InvalidationTracker: the auto-close callback resets its state.
package androidx.room;

/**
 * Room's table invalidation tracker.
 */
public final class InvalidationTracker {
    public boolean initialized = true;

    public void onAutoCloseCallback$room_runtime_release() {
        initialized = false;
    }
}

// Stand-in for Window's WindowAreaSessionCallback: told when a rear-display session ends.
package androidx.window.area;

/**
 * Told when a window area session ends.
 */
public interface WindowAreaSessionCallback {
    void onSessionEnded(Throwable t);
}

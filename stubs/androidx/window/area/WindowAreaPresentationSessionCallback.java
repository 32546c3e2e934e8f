// Stand-in for Window's WindowAreaPresentationSessionCallback: told when a presentation session ends.
package androidx.window.area;

/**
 * Told when a presentation session ends.
 */
public interface WindowAreaPresentationSessionCallback {
    void onSessionEnded(Throwable t);
}

// Stand-in for the analytics SDK's flush behaviour: whether queued events are also sent on a timer
// and on reaching a count (AUTO), or only when the app flushes (EXPLICIT_ONLY).
package appevents;

/** When queued events are sent. */
public enum FlushBehavior {
    AUTO,
    EXPLICIT_ONLY
}

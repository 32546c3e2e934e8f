// Stand-in for the analytics SDK's flush reason: why queued events are sent now.
package appevents;

/** A timer ran out, or the queue grew past its limit. */
public enum FlushTrigger {
    TIMER,
    EVENT_THRESHOLD
}

// Stand-in for the media player's Timeline.Window: what the timeline fills in about one window.
package playback;

/** One window of a timeline, filled in by {@link PlayerTimeline#windowAt}. */
public final class CustomerAddressColumnInfo {
    /** Whether seeking within the window is possible. */
    public boolean isSeekable;
    /** Whether the window may change (a live stream growing). */
    public boolean isDynamic;
    /** Whether the window is a live stream. */
    public boolean isLive;

    /** Whether the window is a live stream. */
    public boolean isLive() {
        return isLive;
    }
}

// Stand-in for ExoPlayer's VideoFrameReleaseHelper: the display's frame interval and release offset.
package video;

/**
 * Frame timing for video release.
 */
public final class VideoFrameReleaseHelper {
    public long frameIntervalNs;
    public long frameOffsetNs;
}

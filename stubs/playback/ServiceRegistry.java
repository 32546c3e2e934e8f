// Stand-in for the media player's Player interface: the player state the player base reads.
package playback;

/** A media player's state, read by the player base. */
public interface ServiceRegistry {
    /** The commands the player accepts now. */
    PlayerCommands availableCommands();

    /** The index of the window being played. */
    int currentWindowIndex();

    /** The timeline being played. */
    PlayerTimeline currentTimeline();

    /** The playback state; 3 is ready. */
    int getPlaybackState();

    /** Whether playback goes on when ready. */
    boolean playWhenReady();

    /** Why playback is suppressed; 0 when it is not. */
    int playbackSuppressionReason();

    /** Whether an ad is playing. */
    boolean isPlayingAd();

    /** The repeat mode: 0 off, 1 one, 2 all. */
    int getRepeatMode();

    /** Whether shuffle is on. */
    boolean shuffleModeEnabled();

    /** The playback position in ms. */
    long currentPosition();

    /** The position in ms up to which "previous" goes to the previous window. */
    long maxSeekToPreviousPosition();
}

// Stand-in for the media player's audio renderer (MediaCodecAudioRenderer): its event dispatcher.
package audio;

/** Renders audio; its events go through eventDispatcher. */
public final class AudioRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}

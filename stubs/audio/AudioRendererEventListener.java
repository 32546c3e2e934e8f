// Stand-in for the media player's audio renderer listener: told of audio sink errors.
package audio;

/** Listens to an audio renderer's events. */
public interface AudioRendererEventListener {
    void onAudioSinkError(Exception audioSinkError);
}

// Stand-in for the media player's audio event dispatcher: the handler that events are posted on
// and the listener they are delivered to (both null when nobody listens).
package audio;

import android.os.Handler;

/** Delivers an audio renderer's events to its listener on the listener's thread. */
public final class AudioEventDispatcher {
    public final Handler handler;
    public final AudioRendererEventListener listener;

    public AudioEventDispatcher(Handler handler, AudioRendererEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}

/*
 * Immutable event that pairs a Serializable media item with its int position in the gallery, both
 * fixed at construction and exposed as public final fields.
 */
package events;

import java.io.Serializable;

/**
 * Asks the product screen to play a video of its gallery full screen, from its place there.
 */
public final class VideoFullscreenEvent {
    public final Serializable media;
    public final int position;

    public VideoFullscreenEvent(Serializable media, int position) {
        this.media = media;
        this.position = position;
    }
}

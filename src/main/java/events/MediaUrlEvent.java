/*
 * Immutable carrier: the URL is fixed at construction and read through its public final field.
 */
package events;

/**
 * Asks the product screen to show the image (or video) at this URL in its pager.
 */
public final class MediaUrlEvent {
    public final String url;

    public MediaUrlEvent(String url) {
        this.url = url;
    }
}

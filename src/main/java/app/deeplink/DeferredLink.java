/*
 * Carries the address a deferred deep link opens; target is fixed once built.
 */
package app.deeplink;

import android.net.Uri;

/**
 * A deferred deep link, found for the install: the address it opens.
 */
public final class DeferredLink {
    public final Uri target;

    public DeferredLink(Uri target) {
        this.target = target;
    }
}

// Stand-in for Google Maps' GoogleMap (not served here): the map the SDK hands to its callbacks.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

/**
 * A map; here only its snapshot callback type.
 */
public final class GoogleMap {
    /** Receives a snapshot of the map. */
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }
}

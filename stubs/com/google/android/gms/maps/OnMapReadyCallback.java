// Stand-in for Google Maps' OnMapReadyCallback (not served here): the map types the SDK hands to its callbacks.
package com.google.android.gms.maps;

/**
 * Told when a map is ready.
 */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}

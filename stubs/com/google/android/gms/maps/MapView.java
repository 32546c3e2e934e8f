// Stand-in for Google Maps' MapView (not served here): the map types the SDK hands to its callbacks.
package com.google.android.gms.maps;

/**
 * Maps' MapView.
 */
public class MapView {
}

// Stand-in for Google Maps' MapFragment (not served here): the map types the SDK hands to its callbacks.
package com.google.android.gms.maps;

/**
 * Maps' MapFragment.
 */
public class MapFragment {
}

// Stand-in for Google Maps' SupportMapFragment (not served here): the map types the SDK hands to its callbacks.
package com.google.android.gms.maps;

/**
 * Maps' SupportMapFragment.
 */
public class SupportMapFragment {
}

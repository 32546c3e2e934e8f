// Stand-in for UXCam's map-view occluder (ht): keeps the maps handed to it with their views.
package com.uxcam.internals;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each map handed to it, paired with its view or fragment.
 */
public final class ht {
    public static final List<Object[]> maps = new ArrayList<>();

    private ht() {
    }

    public static void a(MapView view, GoogleMap map) {
        maps.add(new Object[]{view, map});
    }

    public static void a(MapFragment fragment, GoogleMap map) {
        maps.add(new Object[]{fragment, map});
    }

    public static void a(SupportMapFragment fragment, GoogleMap map) {
        maps.add(new Object[]{fragment, map});
    }
}

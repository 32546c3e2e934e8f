/*
 * Relays a ready GoogleMap to a static ht.a overload chosen by kind: 0 for a MapView, 1 for a
 * MapFragment, and any other kind for a SupportMapFragment. The stored object must be of that
 * type, or the cast in onMapReady throws.
 */
package app.callback;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.uxcam.internals.ht;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final int kind;
    public final Object mapView;

    public MapReadyCallback(Object mapView, int kind) {
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        switch (this.kind) {
            case 0:
                ht.a((MapView) this.mapView, googleMap);
                return;
            case 1:
                ht.a((MapFragment) this.mapView, googleMap);
                return;
            default:
                ht.a((SupportMapFragment) this.mapView, googleMap);
                return;
        }
    }
}

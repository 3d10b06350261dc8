// Stand-in for the AMap camera move factory (com.amap.api.maps.CameraUpdateFactory).
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Moves the centre, keeping the zoom. */
    public static CameraUpdate changeLatLng(LatLng latLng) {
        return CameraUpdate.target(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return CameraUpdate.target(latLng, zoom);
    }

    /** Fits the bounds into the view less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return CameraUpdate.bounds(bounds, padding);
    }
}

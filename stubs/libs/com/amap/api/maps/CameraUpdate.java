// Stand-in for the AMap camera move (com.amap.api.maps.CameraUpdate): resolved against the current camera and the view size.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    private CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    static CameraUpdate target(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, null, 0);
    }

    static CameraUpdate bounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(null, Float.NaN, bounds, padding);
    }

    /** Fitting bounds needs the view size. */
    boolean needsSize() {
        return bounds != null;
    }

    /**
     * The camera after this update; null when there is nothing to move to (no target, or bounds
     * built from no point).
     */
    CameraPosition resolve(CameraPosition current, int width, int height, float tileSize) {
        if (bounds == null) {
            if (target == null) {
                return null;
            }
            float newZoom = Float.isNaN(zoom) ? current.zoom : Mercator.clampZoom(zoom);
            return new CameraPosition(target, newZoom, current.tilt, current.bearing);
        }
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        if (sw == null || ne == null || Double.isNaN(sw.latitude) || Double.isNaN(ne.latitude)) {
            return null;
        }
        double west = Mercator.x(sw.longitude);
        double dx = ne.longitude >= sw.longitude ? Mercator.x(ne.longitude) - west : Mercator.x(ne.longitude) + 1 - west;
        double north = Mercator.y(ne.latitude);
        double dy = Mercator.y(sw.latitude) - north;
        int availableWidth = Math.max(1, width - 2 * padding);
        int availableHeight = Math.max(1, height - 2 * padding);
        double zoomX = dx > 0 ? log2(availableWidth / (dx * tileSize)) : Mercator.MAX_ZOOM;
        double zoomY = dy > 0 ? log2(availableHeight / (dy * tileSize)) : Mercator.MAX_ZOOM;
        float newZoom = Mercator.clampZoom((float) Math.min(zoomX, zoomY));
        LatLng center = Mercator.toLatLng(west + dx / 2, north + dy / 2);
        return new CameraPosition(center, newZoom, current.tilt, current.bearing);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}

// Stand-in helper without a vendor counterpart: Web Mercator maths for the stand-in MapView and CameraUpdate.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

final class Mercator {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 19;
    private static final double MAX_LATITUDE = 85.05112878;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private Mercator() {
    }

    /** 0 at longitude -180, 1 at 180. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 at the northern edge, 1 at the southern edge. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng toLatLng(double x, double y) {
        x = x - Math.floor(x);
        y = Math.max(0, Math.min(1, y));
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(latitude, x * 360 - 180);
    }

    /** Width of the whole world in pixels at this zoom. */
    static double worldSize(float zoom, float tileSize) {
        return tileSize * Math.pow(2, zoom);
    }

    static double metresPerPixel(double latitude, float zoom, float tileSize) {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(latitude)) / worldSize(zoom, tileSize);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Shortest signed distance from a to b on the wrapping x axis. */
    static double deltaX(double a, double b) {
        double d = b - a;
        return d - Math.floor(d + 0.5);
    }
}

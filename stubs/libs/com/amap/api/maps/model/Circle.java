// Stand-in for the AMap circle on the map (com.amap.api.maps.model.Circle).
package com.amap.api.maps.model;

/**
 * Reads all values from its CircleOptions and, unlike AMap's Circle, offers no setters.
 */
public final class Circle {

    private final CircleOptions options;
    private final OverlayHost host;

    public Circle(CircleOptions options, OverlayHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void remove() {
        host.removeOverlay(this);
    }
}

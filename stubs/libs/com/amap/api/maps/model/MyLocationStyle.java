// Stand-in for the AMap location dot style (com.amap.api.maps.model.MyLocationStyle); kept, not drawn.
package com.amap.api.maps.model;

/**
 * Unlike AMap's MyLocationStyle, it has no getters, so set values cannot be read back.
 */
public final class MyLocationStyle {

    private long interval = 1000;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;
    private float strokeWidth;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }
}

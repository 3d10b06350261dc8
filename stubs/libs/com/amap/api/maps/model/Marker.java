// Stand-in for the AMap marker on the map (com.amap.api.maps.model.Marker).
package com.amap.api.maps.model;

/**
 * Reads all values from its MarkerOptions; unlike AMap's Marker, it offers no setters.
 */
public final class Marker {

    private final MarkerOptions options;
    private final OverlayHost host;

    public Marker(MarkerOptions options, OverlayHost host) {
        this.options = options;
        this.host = host;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void remove() {
        host.removeOverlay(this);
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        host.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return host.isInfoWindowShown(this);
    }
}

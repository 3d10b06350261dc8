// Stand-in helper without a vendor counterpart: what a Marker or Circle asks of the AMap that holds it.
package com.amap.api.maps.model;

public interface OverlayHost {

    void removeOverlay(Object overlay);

    void showInfoWindow(Marker marker);

    void hideInfoWindow(Marker marker);

    boolean isInfoWindowShown(Marker marker);
}

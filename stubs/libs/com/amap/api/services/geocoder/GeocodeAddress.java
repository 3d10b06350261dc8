// Stand-in for the AMap geocoding match (com.amap.api.services.geocoder.GeocodeAddress): the members that the app's
// geocode listener reads; forward geocoding is never asked for, so none is made.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {

    private String formatAddress;
    private LatLonPoint latLonPoint;

    private GeocodeAddress() {
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}

// Stand-in for the AMap geocoding result (com.amap.api.services.geocoder.GeocodeResult): the type that the app's
// geocode listener takes; forward geocoding is never asked for, so no result is made.
package com.amap.api.services.geocoder;

import java.util.List;

public class GeocodeResult {

    private List<GeocodeAddress> geocodeAddressList;

    private GeocodeResult() {
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return geocodeAddressList;
    }
}

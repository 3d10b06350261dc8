// Stand-in for the AMap reverse geocoding address (com.amap.api.services.geocoder.RegeocodeAddress).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;
    private final String city;

    RegeocodeAddress(String formatAddress, String city) {
        this.formatAddress = formatAddress;
        this.city = city;
    }

    /** Null when no known place is near enough. */
    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }
}

// Stand-in helper without a vendor counterpart: the place list behind the stand-in geocoder and POI search, read from the class path resource /amap-places.json.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceList {

    private static final String RESOURCE = "/amap-places.json";
    private static final double EARTH_RADIUS = 6371008.8;

    private static List<Place> places;

    private PlaceList() {
    }

    /** The places, loaded once; null if the resource is missing or unreadable. */
    public static synchronized List<Place> get() {
        if (places == null) {
            try (InputStream in = PlaceList.class.getResourceAsStream(RESOURCE)) {
                if (in == null) {
                    return null;
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                JSONArray array = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                List<Place> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    list.add(new Place(item.getString("name"), item.getString("address"),
                            item.getString("city"), item.getDouble("lat"), item.getDouble("lng")));
                }
                places = Collections.unmodifiableList(list);
            } catch (IOException | JSONException e) {
                return null;
            }
        }
        return places;
    }

    /**
     * How well the text names the place: 5 exact name or address, 4 name contains the text,
     * 3 the text contains the name, 2 the address contains the text or the text the address,
     * 0 no match. Case is ignored.
     */
    public static int matchScore(Place place, String text) {
        String query = text == null ? "" : text.trim().toLowerCase();
        if (query.isEmpty()) {
            return 0;
        }
        String name = place.name.toLowerCase();
        String address = place.address.toLowerCase();
        if (name.equals(query) || address.equals(query)) {
            return 5;
        }
        if (name.contains(query)) {
            return 4;
        }
        if (query.contains(name)) {
            return 3;
        }
        if (address.contains(query) || query.contains(address)) {
            return 2;
        }
        return 0;
    }

    /** True when no city is given, or the names agree with or without the trailing "市". */
    public static boolean inCity(Place place, String city) {
        if (city == null || city.trim().isEmpty()) {
            return true;
        }
        String wanted = stripCity(city.trim());
        String own = stripCity(place.city);
        return own.contains(wanted) || wanted.contains(own);
    }

    /** Great-circle distance in metres. */
    public static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
        double dLat = Math.toRadians(latitude2 - latitude1);
        double dLng = Math.toRadians(longitude2 - longitude1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static String stripCity(String city) {
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }

    public static final class Place {

        public final String name;
        public final String address;
        public final String city;
        public final double latitude;
        public final double longitude;

        Place(String name, String address, String city, double latitude, double longitude) {
            this.name = name;
            this.address = address;
            this.city = city;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double distanceTo(LatLonPoint point) {
            return distance(latitude, longitude, point.getLatitude(), point.getLongitude());
        }

        public LatLonPoint toLatLonPoint() {
            return new LatLonPoint(latitude, longitude);
        }
    }
}

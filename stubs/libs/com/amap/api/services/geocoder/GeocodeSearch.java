// Stand-in for the AMap geocoder (com.amap.api.services.geocoder.GeocodeSearch): answers from the shipped place list, on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;

import java.util.List;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    /** Beyond this no place counts as near; the address is then unknown. */
    private static final double NEARBY_LIMIT = 50000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The nearest place: inside the query radius its address, otherwise (up to 50 km) its city
     * and "<name>附近". Coordinate types are not converted.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        // The lookup runs on the main thread, including the first read of the place list, whereas
        // AMap does its network work off that thread and only delivers the result there.
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            List<PlaceList.Place> places = PlaceList.get();
            if (places == null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
                return;
            }
            if (query == null || query.getPoint() == null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            PlaceList.Place nearest = null;
            double nearestDistance = Double.MAX_VALUE;
            for (PlaceList.Place place : places) {
                double distance = place.distanceTo(query.getPoint());
                if (distance < nearestDistance) {
                    nearest = place;
                    nearestDistance = distance;
                }
            }
            RegeocodeAddress address;
            if (nearest == null || nearestDistance > NEARBY_LIMIT) {
                address = new RegeocodeAddress(null, null);
            } else if (nearestDistance <= query.getRadius()) {
                address = new RegeocodeAddress(nearest.address, nearest.city);
            } else {
                address = new RegeocodeAddress(nearest.city + nearest.name + "附近", nearest.city);
            }
            listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}

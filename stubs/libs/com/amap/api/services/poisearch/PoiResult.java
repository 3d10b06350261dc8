// Stand-in for the AMap POI search result page (com.amap.api.services.poisearch.PoiResult).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {

    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    /** The requested page; empty when nothing matches. */
    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}

// Stand-in for the AMap POI search (com.amap.api.services.poisearch.PoiSearch): matches the shipped place list, answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Places whose name or address matches the keyword, in the query's city if one is given, best
     * match first.
     */
    public void searchPOIAsyn() {
        Query currentQuery = query;
        // Matching, sorting and paging all run on the main thread, as does the first read of the
        // place list, whereas AMap searches off that thread and only calls the listener there.
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            List<PlaceList.Place> places = PlaceList.get();
            if (places == null) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_IO_EXCEPTION);
                return;
            }
            if (currentQuery == null || currentQuery.getQueryString() == null || currentQuery.getQueryString().trim().isEmpty()) {
                listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            String keyword = currentQuery.getQueryString();
            List<PlaceList.Place> matches = new ArrayList<>();
            for (PlaceList.Place place : places) {
                if (PlaceList.matchScore(place, keyword) > 0 && PlaceList.inCity(place, currentQuery.getCity())) {
                    matches.add(place);
                }
            }
            Collections.sort(matches, (a, b) -> PlaceList.matchScore(b, keyword) - PlaceList.matchScore(a, keyword));
            int pageSize = currentQuery.getPageSize();
            int from = (Math.max(1, currentQuery.getPageNum()) - 1) * pageSize;
            ArrayList<PoiItem> page = new ArrayList<>();
            for (int i = from; i < matches.size() && i < from + pageSize; i++) {
                PlaceList.Place place = matches.get(i);
                page.add(new PoiItem(place.toLatLonPoint(), place.name, place.address));
            }
            listener.onPoiSearched(new PoiResult(page), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class Query {

        private final String queryString;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** city may be empty or null for every city; the category is not used. */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}

/*
 * Computes the great-circle distance between two coordinate strings using the haversine formula.
 */
package com.cyrirex.teacher.utils;

import android.text.TextUtils;

/**
 * 地图计算
 */
public class MapHelper {

    private static final double EARTH_RADIUS = 6371008.8;

    /**
     * 两点间的球面距离（米），两个参数都是 "经度,纬度"，例如 "116.397,39.908"。
     * 任一为空时返回 0。
     */
    public static double distance(String start, String end) {
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            return 0;
        }
        // Each string must contain a comma with a number on both sides; otherwise indexing or
        // parsing throws.
        String[] a = start.split(",");
        String[] b = end.split(",");
        double lng1 = Math.toRadians(Double.parseDouble(a[0].trim()));
        double lat1 = Math.toRadians(Double.parseDouble(a[1].trim()));
        double lng2 = Math.toRadians(Double.parseDouble(b[0].trim()));
        double lat2 = Math.toRadians(Double.parseDouble(b[1].trim()));
        double sinLat = Math.sin((lat2 - lat1) / 2);
        double sinLng = Math.sin((lng2 - lng1) / 2);
        double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
        // min(1, …) keeps rounding from pushing asin out of its range. Example: "0,0" to "0,1"
        // gives h = sin²(0.5°), so the result is R·π/180 ≈ 111195 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}

/*
 * Shows an AMap map with up to three labelled markers, read from intent extras as
 * "longitude,latitude" strings: the teaching site with a circle for its attendance range, the
 * sign-in point and the sign-out point. The camera then moves to fit them. initViewState finds the
 * views, creates the MapView with the saved bundle, gets the AMap and calls initMapMarker. The
 * lifecycle overrides forward resume, pause, save and destroy to the MapView. render fills a view
 * from a marker's title, and createBounds builds ordered bounds from two corners.
 */
package com.cyrirex.teacher.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.util.DensityUtil;

/**
 * 签到地图
 *
 */
public class GpsMapActivity extends BaseActivity {
    /**
     * Needs onCreate before getMap, and then each lifecycle call below, to draw and release
     * correctly.
     */
    MapView mMapView;
    AMap aMap;
    private TextView tvTitle;
    private ImageView btnBack;
    /**
     * Attendance radius in metres for the site circle. It defaults to 1000 when the extra is
     * absent.
     */
    private int radius;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_in_map;
    }

    @Override
    protected void initViewState(Bundle insntanceBundle) {
        super.initViewState(insntanceBundle);
        mMapView = findViewById(R.id.map);
        tvTitle = findViewById(R.id.tv_title);
        btnBack = findViewById(R.id.btn_back);
        //创建地图
        mMapView.onCreate(insntanceBundle);
        tvTitle.setText("GPS定位");
        String signInPoint = getIntent().getStringExtra("signIn");
        String signOutPoint = getIntent().getStringExtra("signOut");
        String sSchool = getIntent().getStringExtra("school");
        radius = getIntent().getIntExtra("attendanceRange", 1000);
        // With all three points empty, a site at 0.0,0.0 is used so the bounds builder gets at
        // least one point. With no extras at all, the screen shows a single circle and marker at
        // latitude 0, longitude 0.
        if (TextUtils.isEmpty(sSchool) && TextUtils.isEmpty(signInPoint) && TextUtils.isEmpty(signOutPoint)) {
            sSchool = "0.0,0.0";
        }
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // Goes through onBackPressed, which finishes the activity.
        btnBack.setOnClickListener(view -> onBackPressed());
        initMapMarker(signInPoint, signOutPoint, sSchool);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initView() {

    }

    /**
     * 点位格式为 "经度,纬度"
     */
    private void initMapMarker(String signInPoint, String signOutPoint, String sSchool) {
        // Each option stays null unless its point passes the check below. Only the non-null ones
        // are added to the camera bounds.
        MarkerOptions markerOptions = null;
        MarkerOptions markerOptions2 = null;
        MarkerOptions markerOptions3 = null;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        // A point is used only when splitting on commas gives exactly two parts. "113.9,22.5"
        // passes, while "113.9" or "1,2,3" is skipped. A non-numeric part makes Double.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(sSchool) && sSchool.split(",").length == 2) {
            View inflate = getLayoutInflater().inflate(R.layout.layout_gps_map_marker, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            ImageView ivIcon = inflate.findViewById(R.id.iv_icon);
            ivIcon.setBackgroundResource(R.mipmap.ic_school_marker);
            tvTitle.setText("教学点");

            // Part 1 is latitude and part 0 is longitude, so "113.9,22.5" becomes LatLng(22.5,
            // 113.9).
            LatLng latLng = new LatLng(Double.valueOf(sSchool.split(",")[1]), Double.valueOf(sSchool.split(",")[0]));
            // Draws a circle of the given radius around the site, with a 1dp outline in the
            // primary color.
            aMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(radius)
                    .strokeColor(getResources().getColor(R.color.colorPrimary))
                    .fillColor(Color.parseColor("#4014928A"))
                    .strokeWidth(DensityUtil.dp2px(getApplicationContext(), 1.0F)));
            // The inflated layout, with its label and school icon, is turned into the marker's
            // bitmap. The marker is not draggable, so the site stays fixed.
            markerOptions3 = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(inflate))
                    .draggable(false);
            aMap.addMarker(markerOptions3);

        }
        if (!TextUtils.isEmpty(signInPoint) && signInPoint.split(",").length == 2) {
            // Each marker inflates its own layout. The sign-in marker sets only its label and
            // keeps the layout's default icon.
            View inflate = getLayoutInflater().inflate(R.layout.layout_gps_map_marker, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText("签到点");

            LatLng latLng = new LatLng(Double.valueOf(signInPoint.split(",")[1]), Double.valueOf(signInPoint.split(",")[0]));
            markerOptions = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(inflate))
                    .draggable(false);
            aMap.addMarker(markerOptions);
        }
        if (!TextUtils.isEmpty(signOutPoint) && signOutPoint.split(",").length == 2) {
            View inflate = getLayoutInflater().inflate(R.layout.layout_gps_map_marker, null);
            TextView tvTitle = inflate.findViewById(R.id.tv_title);
            tvTitle.setText("签退点");
            LatLng latLng2 = new LatLng(Double.valueOf(signOutPoint.split(",")[1]), Double.valueOf(signOutPoint.split(",")[0]));
            markerOptions2 = new MarkerOptions().position(latLng2)
                    .icon(BitmapDescriptorFactory.fromView(inflate))
                    .draggable(false);

            aMap.addMarker(markerOptions2);
        }
        // The bounds cover whichever markers exist. With only one point, the box shrinks to that
        // point.
        if (markerOptions != null) {
            builder.include(markerOptions.getPosition());
        }
        if (markerOptions2 != null) {
            builder.include(markerOptions2.getPosition());
        }
        if (markerOptions3 != null) {
            builder.include(markerOptions3.getPosition());
        }
        // Animates the camera to fit the bounds with 200 pixels of padding on each side.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view must resume with the activity to keep rendering.
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the map's state in the same bundle that initViewState later hands to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 将标记的标题填入视图
     */
    public void render(Marker marker, View view) {
        // Sets the title view from the marker's title. A null title becomes an empty string, so
        // the view is always overwritten.
        ImageView badge = view.findViewById(R.id.badge);
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
    }


    public static LatLngBounds createBounds(Double maxLat, Double maxLng, Double minLat, Double minLng) {
        // Swaps the values so the southwest corner gets the smaller ones. For example, maxLat 10
        // and minLat 20 become 20 and 10. The negated test also swaps when either value is NaN,
        // and a null argument throws when it is unboxed.
        if (!(maxLat >= minLat)) {
            Double tmp = maxLat;
            maxLat = minLat;
            minLat = tmp;
        }

        if (!(maxLng >= minLng)) {
            Double tmp = maxLng;
            maxLng = minLng;
            minLng = tmp;
        }
        // LatLngBounds takes the southwest corner first and the northeast corner second.
        LatLng youtopLatLng = new LatLng(minLat, minLng);
        LatLng youbottLatLng = new LatLng(maxLat, maxLng);
        return new LatLngBounds(youtopLatLng, youbottLatLng);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the map view together with the activity.
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map view's resources after the activity's own teardown.
        mMapView.onDestroy();
    }


}

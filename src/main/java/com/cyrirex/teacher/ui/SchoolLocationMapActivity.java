/*
 * Shows a school location on an AMap map. The intent supplies a "longitude,latitude" string, a
 * title and an attendance range, and the activity draws a circle of that range around the point,
 * plus a titled marker. initViewState reads the extras, fetches the map and registers this
 * activity for the map callbacks. The drawing waits for onMapLoaded, which also turns on the
 * my-location layer and moves the camera to the marker. Info windows are filled by render from a
 * shared layout, and each activity lifecycle callback is passed on to the MapView.
 */
package com.cyrirex.teacher.ui;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.mvp.IPresenter;
import com.calvafen.common_base.util.DensityUtil;

public class SchoolLocationMapActivity extends BaseMVPActivity implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener, AMap.OnMapClickListener {
    MapView mMapView = null;
    AMap aMap;
    private double schoolLatitude;
    private double schoolLongitude;
    private LatLngBounds latLngBounds = null;

    private String longitudeAndLatitude;
    private String title;
    private int radius;

    /**
     * mColor is the circle outline colour, mAlpha its translucent fill and mWidth its stroke in
     * pixels; all three are set in initViewState before the map draws anything.
     */
    private int mColor;
    private int mAlpha;
    private int mWidth;
    MyLocationStyle myLocationStyle;
    int ao = 0;

    private TextView tvTitle;
    private ImageView btnBack;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_in_map;
    }

    @Override
    protected void initViewState(Bundle savedInstanceState) {
        super.initViewState(savedInstanceState);
        mMapView = findViewById(R.id.map);
        tvTitle = findViewById(R.id.tv_title);
        btnBack = findViewById(R.id.btn_back);
        // The MapView must get onCreate with the saved state before its map is used; the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below keep it in step with the
        // activity.
        mMapView.onCreate(savedInstanceState);
        longitudeAndLatitude = getIntent().getStringExtra("longitudeAndLatitude");
        title = getIntent().getStringExtra("title");
        // Falls back to 1000 when the caller sends no "attendanceRange"; onMapLoaded later uses
        // the value as the circle radius.
        radius = getIntent().getIntExtra("attendanceRange", 1000);
        mColor = getResources().getColor(R.color.colorPrimary);
        mAlpha = Color.parseColor("#4014928A");
        // The stroke width is 1 dp converted to pixels for this screen's density.
        mWidth = DensityUtil.dp2px(getApplicationContext(), 1);
        // aMap is still null on this first pass, so the map is always fetched here.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        tvTitle.setText(title);
        btnBack.setOnClickListener(v -> finish());
        // The map-click and location-change handlers registered here are empty; the real work
        // happens in onMapLoaded once the map has finished loading.
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping an info window simply closes it.
        marker.hideInfoWindow();

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // It is inflated with a null parent, so each call builds a new view that render then
        // fills.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.custom_info_window, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * Puts the marker's title into the info window layout, or an empty string when the marker has
     * no title.
     */
    public void render(Marker marker, View view) {

        ImageView imageView = view.findViewById(R.id.badge);

        // Set the title
        String title = marker.getTitle();
        TextView titleUi = view.findViewById(R.id.title);
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
    }

    /**
     * Sorts two corner points into a south-west and north-east pair. For example, (10, 20, 30, 5)
     * swaps the latitudes to 30 and 10 but keeps the longitudes 20 and 5. The result is south-west
     * (10, 5) and north-east (30, 20).
     */
    public static LatLngBounds createBounds(Double latitude1, Double longitude1, Double latitude2, Double longitude2) {

        // Put the larger latitude and longitude into the north-east corner
        if (!(latitude1 >= latitude2)) {
            Double temp = latitude2;
            latitude2 = latitude1;
            latitude1 = temp;
        }
        if (!(longitude1 >= longitude2)) {
            Double temp = longitude2;
            longitude2 = longitude1;
            longitude1 = temp;
        }
        LatLng lat1 = new LatLng(latitude1, longitude1);
        LatLng lat2 = new LatLng(latitude2, longitude2);
        // LatLngBounds takes the south-west corner first, and after the swaps lat2 holds the
        // smaller latitude and longitude.
        return new LatLngBounds(lat2, lat1);
    }

    @Override
    public void onMapLoaded() {
        myLocationStyle = new MyLocationStyle();
        // Location updates come every 1000 ms and are drawn with a custom icon; the accuracy
        // circle's stroke and fill are transparent.
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_gps_point));
        myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));
        myLocationStyle.strokeWidth(0);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        uiSettings.setMyLocationButtonEnabled(true);//设置地图的定位按钮是否显示，true显示，false不显示
        aMap.setMyLocationStyle(myLocationStyle);//设置更改的定位蓝点样式
        // Turning the layer on starts location updates; onMyLocationChange receives them and
        // ignores them.
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位
        // The string is "longitude,latitude". For "113.5,22.3" the comma is at index 5, so the
        // latitude is "22.3" from index 6 and the longitude is "113.5" from index 0 up to 5.
        String substring = longitudeAndLatitude.substring(longitudeAndLatitude.indexOf(",") + 1);
        schoolLatitude = Double.valueOf(substring);
        String substrings = longitudeAndLatitude.substring(0, longitudeAndLatitude.indexOf(","));
        schoolLongitude = Double.valueOf(substrings);
        //绘制一个圆形
        LatLng centerPoint = new LatLng(schoolLatitude, schoolLongitude);
        // The circle is centred on the school, uses the intent radius, has a primary-colour
        // outline and the translucent fill prepared in initViewState.
        aMap.addCircle(new CircleOptions()
                .center(centerPoint)
                .radius(radius)
                .strokeColor(mColor)
                .fillColor(mAlpha)
                .strokeWidth(mWidth));
        // The marker carries the intent title, which render shows in its info window, and it can
        // be dragged.
        MarkerOptions markerOption = new MarkerOptions()
                .position(centerPoint)
                .title(title)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_school_marker))
                .draggable(true);
        aMap.addMarker(markerOption);
        // The bounds contain only the marker position, so the camera centres on it with 20 px of
        // padding.
        LatLngBounds.Builder latLngBounds1 = new LatLngBounds.Builder();
        latLngBounds1.include(markerOption.getPosition());
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds1.build(), 20));
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }
}

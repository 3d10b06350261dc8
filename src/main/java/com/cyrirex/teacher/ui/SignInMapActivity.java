/*
 * Shows the user's current position next to a school point on an AMap map, with the camera framing
 * both. initViewState sets up the map and its listeners. Location permission is requested the
 * first time the window gains focus; only if it is granted is a LocationUtils created, which
 * reports a fix to onLocation every 3000 ms. onLocation draws the school circle and marker once,
 * replaces the user marker on each fix and moves the camera to cover both points. Camera movement
 * stops location updates and onCameraChangeFinish restarts them; pause, resume and destroy stop,
 * restart and release both the MapView and LocationUtils.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.utils.LocationUtils;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.mvp.IPresenter;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.PermissionUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class SignInMapActivity extends BaseMVPActivity implements
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMyLocationChangeListener,AMap.OnMapLoadedListener, AMap.OnMapClickListener
        , LocationUtils.onLocationListenter, AMap.OnCameraChangeListener {
    MapView mMapView = null;
    AMap aMap;
    private double schoolLatitude;
    private double schoolLongitude;
    private LatLngBounds latLngBounds = null;

    private String longitudeAndLatitude;
    private String title;
    private int radius;

    private int mColor;
    private int mAlpha;
    private int mWidth;
    MyLocationStyle myLocationStyle;
    int ao = 0;

    private TextView tvTitle;
    private ImageView btnBack;
    /**
     * Holds the school marker's options. It stays null until the first fix draws the school, so it
     * also records whether the school has been drawn.
     */
    private MarkerOptions schoolMarker;

    private LocationUtils locationUtils;
    private Marker marker;
    /**
     * The user marker currently on the map; it is removed and replaced on each fix.
     */
    private Marker locationMarker;
    /**
     * True until the first focused window starts a permission request. Only the settings button of
     * the denial dialog sets it back to true, so the request runs again when the user returns.
     */
    private boolean requestPermission=true;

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
        mMapView.onCreate(savedInstanceState);
        longitudeAndLatitude = getIntent().getStringExtra("longitudeAndLatitude");
        title = getIntent().getStringExtra("title");
        // Defaults to 1000 when the extra is missing; onLocation uses it as the circle radius.
        radius = getIntent().getIntExtra("attendanceRange", 1000);
        mColor = getResources().getColor(R.color.colorPrimary);
        mAlpha = Color.parseColor("#4014928A");
        mWidth = DensityUtil.dp2px(getApplicationContext(), 1);
        // aMap is still null on this first pass, so the map is always fetched here.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        tvTitle.setText("位置信息");
        // The back button goes through onBackPressed, so location is torn down before the activity
        // finishes.
        btnBack.setOnClickListener(v -> onBackPressed());
        initMapMarker();

    }

    @Override
    public void onBackPressed() {
        // LocationUtils exists only after permission was granted, hence the null check.
        if(locationUtils!=null)locationUtils.destroyLocation();
        finish();
    }

    private void initMapMarker() {
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(true);
        // The built-in location button stays hidden; the user's position is shown by the marker
        // that onLocation places.
        uiSettings.setMyLocationButtonEnabled(false);//设置地图的定位按钮是否显示，true显示，false不显示
        aMap.setMyLocationStyle(myLocationStyle);//设置更改的定位蓝点样式
        aMap.setInfoWindowAdapter(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapClickListener(this);
        // This camera listener is what pauses and resumes location in onCameraChange and
        // onCameraChangeFinish; the other handlers registered here are empty.
        aMap.setOnCameraChangeListener(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before asking, so later focus changes do nothing until the dialog's
        // settings button sets it again.
        if(requestPermission&&hasFocus){
            requestPermission=false;
            addPermissions();
        }
    }



    private void addPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if(granted){
                        // This is the only place it is created. Once beginLocatioon is called, it
                        // reports to onLocation every 3000 ms.
                        locationUtils = new LocationUtils(SignInMapActivity.this);
                        locationUtils.setOnLocationListenter(SignInMapActivity.this);
                        locationUtils.setInterval(3000);
                       locationUtils.beginLocatioon();
                    }else {
                        // On denial, a centred dialog shows a hint. Cancel just closes it; the
                        // settings button re-arms the request and opens this app's settings page.
                        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                            TextView tvTitle=holder.getView(R.id.tv_title);
                            TextView tvContent=holder.getView(R.id.tv_content);
                            TextView tvCancel=holder.getView(R.id.btn_cancel);
                            TextView tvSettting=holder.getView(R.id.btn_commit);
                            tvTitle.setText("提示");
                            tvContent.setText(getResources().getString(R.string.signin_testing_hint));
                            tvCancel.setOnClickListener(v -> dialog.dismiss());
                            tvSettting.setOnClickListener(v -> {
                                // Set before leaving the app, so that when the window regains
                                // focus onWindowFocusChanged asks again.
                                requestPermission=true;
                                PermissionUtils.toSelfSetting(getApplicationContext());
                                dialog.dismiss();
                            });
                        });
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // On the first resume locationUtils is still null, because the permission request waits
        // for window focus. Later resumes restart the updates that onPause stopped.
        if(locationUtils!=null)locationUtils.startLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public View getInfoWindow(Marker marker) {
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
     * Sorts two corner points into a south-west and north-east pair. For example, (1, 8, 3, 2)
     * swaps the latitudes to 3 and 1 but keeps the longitudes 8 and 2. The result is south-west
     * (1, 2) and north-east (3, 8).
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
        return new LatLngBounds(lat2, lat1);
    }





    @Override
    public void onLocation(double latitude, double longitude, String address) {
        // The school is drawn on the first fix only, and only when the coordinate string is
        // non-empty. After that schoolMarker is set and this block is skipped.
        if(schoolMarker == null&&!TextUtils.isEmpty(longitudeAndLatitude)){
            // The format is "longitude,latitude". For "113.5,22.3" the latitude is the part after
            // the comma at index 5 ("22.3") and the longitude is the part before it ("113.5").
            String substring = longitudeAndLatitude.substring(longitudeAndLatitude.indexOf(",") + 1);
            schoolLatitude = Double.valueOf(substring);
            String substrings = longitudeAndLatitude.substring(0, longitudeAndLatitude.indexOf(","));
            schoolLongitude = Double.valueOf(substrings);
            //绘制一个圆形
            LatLng centerPoint = new LatLng(schoolLatitude, schoolLongitude);
            aMap.addCircle(new CircleOptions()
                    .center(centerPoint)
                    .radius(radius)
                    .strokeColor(mColor)
                    .fillColor(mAlpha)
                    .strokeWidth(mWidth));
            // Kept in schoolMarker so that the camera bounds can include the school on every later
            // fix.
            schoolMarker = new MarkerOptions()
                    .position(centerPoint)
                    .title("教学点")
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.ic_school_marker))
                    .draggable(false);
            aMap.addMarker(schoolMarker);
        }
        // Removing the previous marker keeps a single user marker on the map.
        if(locationMarker!=null)locationMarker.remove();
        MarkerOptions markerOption = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .title("您的位置")
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_map_location))
                .draggable(false);
        locationMarker = aMap.addMarker(markerOption);
        // Opens the marker's info window, which render fills with the marker's title.
        locationMarker.showInfoWindow();
        LatLngBounds.Builder latLngBounds1 = new LatLngBounds.Builder();
        // When no school has been drawn, the bounds contain only the user's position.
        if(schoolMarker!=null)latLngBounds1.include(schoolMarker.getPosition());
        latLngBounds1.include(markerOption.getPosition());
        // The animation itself changes the camera. So onCameraChange stops updates during the
        // move, and onCameraChangeFinish restarts them 5000 ms after it ends; the padding is 300
        // px.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds1.build(), 300));

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Any camera change, whether from a gesture or an animation, stops updates while
        // LocationUtils reports isLocation().
        if(locationUtils!=null&&locationUtils.isLocation()){
            locationUtils.stopLocation();
        }
    }

    /**
     * Updates restart 5000 ms after the camera settles. The runnable checks for null again because
     * onDestroy may clear locationUtils during the delay.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if(locationUtils!=null){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(locationUtils!=null)locationUtils.startLocation();
                }
            },5000);
        }
    }

    /**
     * LocationUtils is stopped on pause and started again on resume; it is destroyed and dropped on
     * destroy. It is built only in addPermissions, which runs again only while requestPermission is true.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        if(locationUtils!=null){
            locationUtils.stopLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if(locationUtils!=null){
            locationUtils.destroyLocation();
            locationUtils=null;
        }
    }

    /**
     * There is no presenter; this screen works only with the map and LocationUtils.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMyLocationChange(Location location) {

    }
}

/*
 * Lets a teacher create or edit a teaching point by picking a location on an AMap map and giving
 * it a name. A point can come from a long press on the map, which starts an asynchronous reverse
 * geocode, or from a keyword POI search whose results appear in a drop-down list. Each path places
 * the single school marker, writes the address into tvAddress and stores the point in
 * longitudeLatitude as "longitude,latitude". When the intent carries an id, name, address and
 * coordinates, the screen opens with that marker shown; otherwise it asks for fine-location
 * permission and centres on the device. Commit validates the input and asks the presenter to add
 * or update, and the presenter's success callback closes the screen.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.SchoolPoiItemListAdapter;
import com.cyrirex.teacher.contract.AddTeacherSchoolContract;
import com.cyrirex.teacher.presenter.AddTeacherSchoolPresenter;
import com.cyrirex.teacher.utils.LocationUtils;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.PopupUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.calvafen.common_base.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Serves as the MVP view for the presenter and as the listener for location fixes, geocode
 * results, map long presses and POI searches, so every asynchronous result comes back into this
 * instance.
 */
public class AddTeacherSchoolActivity extends BaseMVPActivity<AddTeacherSchoolPresenter> implements
        AddTeacherSchoolContract.view, LocationUtils.onLocationListenter, GeocodeSearch.OnGeocodeSearchListener
        , AMap.OnMapLongClickListener, PoiSearch.OnPoiSearchListener {

    private MapView mMapView;
    private AMap aMap;
    private LocationUtils locationUtils;
    private TextView tvTitle;
    private ImageView btnBack;
    private EditText etSearch;
    private ImageView ivSearch;
    private TextView tvAddress;
    private EditText etName;
    private Button btnCommit;

    private GeocodeSearch geocoderSearch;
    private TextView tvSearch;

    /**
     * The selected point as text with longitude first. It starts from the intent extra and is
     * overwritten by a successful reverse geocode, a geocode result or a POI pick, and commit
     * sends it to the presenter unchanged.
     */
    private String longitudeLatitude;
    /**
     * Passed as the city of every POI query, so it scopes the keyword search.
     */
    private String cityCode;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_teacher_school;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected AddTeacherSchoolPresenter createPresenter() {
        return new AddTeacherSchoolPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * All view lookup and wiring is done here. The MapView must get onCreate with the saved state
     * before getMap is used.
     */
    @Override
    protected void initViewState(Bundle savedInstanceState) {
        super.initViewState(savedInstanceState);
        mMapView = findViewById(R.id.map);
        tvTitle = findViewById(R.id.tv_title);
        btnBack = findViewById(R.id.btn_back);
        etSearch  = findViewById(R.id.et_search);
        ivSearch = findViewById(R.id.iv_search);
        tvSearch = findViewById(R.id.tv_search);
        tvAddress = findViewById(R.id.tv_address);
        etName = findViewById(R.id.et_name);
        btnCommit = findViewById(R.id.btn_commit);


        tvAddress.setOnClickListener(v -> {


        });


        findViewById(R.id.tv_address_title).setOnClickListener(v -> {


        });

        findViewById(R.id.tv_name_title).setOnClickListener(v -> {


        });


        mMapView.onCreate(savedInstanceState);
        //初始化地图控制器对象
        aMap = mMapView.getMap();
        aMap.setOnMapLongClickListener(this);
        // One GeocodeSearch is reused for every long-press lookup, and its results arrive in
        // onRegeocodeSearched.
        geocoderSearch= new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);

        btnBack.setOnClickListener(v -> {
            onBackPressed();
        });
        tvTitle.setText("教学点设置");

        Intent intent = getIntent();
        String schoolId = intent.getStringExtra("id");
        String schoolName = intent.getStringExtra("name");
        String schoolAddress = intent.getStringExtra("address");
        longitudeLatitude = intent.getStringExtra("longitudeLatitude");


        // Edit mode needs all four extras to be non-empty. If any is missing, the device location
        // is requested instead. Commit still chooses add or update from schoolId alone.
        if (TextUtils.isEmpty(schoolId)||TextUtils.isEmpty(schoolName)
                ||TextUtils.isEmpty(schoolAddress)||TextUtils.isEmpty(longitudeLatitude)){
            addPermissions();

        }else {
            tvAddress.setText(schoolAddress);
            etName.setText(schoolName);

            // Clearing first keeps exactly one marker on the map. Every path that picks a point
            // uses the same clear-then-add steps.
            aMap.clear();
            MarkerOptions mOption1 = new MarkerOptions();
            mOption1.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_school_marker));
            // The stored string has longitude first, so index 1 is the latitude: "116.40,39.90"
            // gives LatLng(39.90, 116.40).
            String[] split1 = TextUtils.split(longitudeLatitude, ",");
            LatLng la1  = new LatLng(Double.valueOf(split1[1]),Double.valueOf(split1[0]));
            mOption1.position(la1);
            aMap.addMarker(mOption1);
            // changeLatLng recentres the map without changing the zoom.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(la1));
        }


        /**
         * 搜索开始
         */
        searchRefresh();


        // Checks run in order: a point and an address must both be present, then a non-empty name,
        // and only then is the presenter called.
        btnCommit.setOnClickListener(v -> {
            String address = tvAddress.getText().toString();
            if (TextUtils.isEmpty(longitudeLatitude)||TextUtils.isEmpty(address)){
                ToastUtil.getInstance().show(getApplicationContext(),"请选择教学点");
                return;
            }
            String name = etName.getText().toString();
            if (TextUtils.isEmpty(name)){
                ToastUtil.getInstance().show(getApplicationContext(),"请输入教学点名称");
                return;
            }

            if (presenter==null){
                initData();
                return;
            }

            // A null or empty id means a new point. Otherwise the existing record is updated with
            // the same three values.
            if (TextUtils.isEmpty(schoolId)){
                presenter.schoolAdd(name, address, longitudeLatitude);
            }else {
                presenter.schoolUpdate(schoolId, name, address, longitudeLatitude);
            }

        });

    }

    /**
     * 申请定位权限，被拒绝时提示去设置页授权
     */
    @SuppressLint("CheckResult")
    private void addPermissions() {
        // The permission result is delivered to the subscriber. On grant, a LocationUtils client
        // starts with an interval of 3000 and reports to onLocation. On refusal, a dialog offers a
        // jump to the settings page.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        locationUtils = new LocationUtils(this);
                        locationUtils.setOnLocationListenter(this);
                        locationUtils.setInterval(3000);
                        locationUtils.beginLocatioon();
                    } else {
                        //拒绝了授权 发起弹窗去授权页面权限
                        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                            TextView tvTitle = holder.getView(R.id.tv_title);
                            TextView tvContent = holder.getView(R.id.tv_content);
                            TextView btnCancel = holder.getView(R.id.btn_cancel);
                            TextView btnCommit = holder.getView(R.id.btn_commit);


                            tvTitle.setText("提示");
                            tvContent.setText(getResources().getString(R.string.signin_testing_hint));

                            btnCancel.setOnClickListener(v -> {
                                dialog.dismiss();
                            });

                            btnCommit.setOnClickListener(v -> {
                                // Opens this app's system settings page so the user can grant
                                // location there, then closes the dialog.
                                PermissionUtils.toSelfSetting(AddTeacherSchoolActivity.this.getApplicationContext());
                                dialog.dismiss();
                            });

                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Releases the location client before closing. super.onBackPressed is not called, so
        // finish() alone ends the screen.
        if (locationUtils != null) {
            //销毁定位客户端
            locationUtils.destroyLocation();
        }
        finish();
    }

    /**
     * Three triggers start the same POI search: tapping the search icon, tapping the search label,
     * and the soft keyboard closing. Each trigger does nothing when the search box is empty.
     */
    private void searchRefresh() {
        ivSearch.setOnClickListener(view -> {
            String etSearchStr = etSearch.getText().toString();
            if (!TextUtils.isEmpty(etSearchStr)) {
                showLoading();
                // Uses an empty type string and asks for page 1 with a page size of 1000, so the
                // matches come back as one list.
                PoiSearch.Query query = new PoiSearch.Query(etSearchStr, "", cityCode);
                query.setPageSize(1000);
                query.setPageNum(1);
                PoiSearch mPoiSearch = new PoiSearch(this, query);
                mPoiSearch.setOnPoiSearchListener(this);
                // Results arrive later in onPoiSearched, which hides the loading indicator shown
                // just before.
                mPoiSearch.searchPOIAsyn();
            }
        });

        tvSearch.setOnClickListener(view -> {
            String etSearchStr = etSearch.getText().toString();
            if (!TextUtils.isEmpty(etSearchStr)) {
                showLoading();
                PoiSearch.Query query = new PoiSearch.Query(etSearchStr, "", cityCode);
                query.setPageSize(1000);
                query.setPageNum(1);
                PoiSearch mPoiSearch = new PoiSearch(this, query);
                mPoiSearch.setOnPoiSearchListener(this);
                mPoiSearch.searchPOIAsyn();
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // A closing keyboard counts as submitting the search, so any typed text is searched as
            // soon as the keyboard hides.
            @Override
            public void keyBoardHide(int height) {
                String etSearchStr = etSearch.getText().toString();
                if (!TextUtils.isEmpty(etSearchStr)) {
                    showLoading();
                    PoiSearch.Query query = new PoiSearch.Query(etSearchStr, "", cityCode);
                    query.setPageSize(1000);
                    query.setPageNum(1);
                    PoiSearch mPoiSearch = new PoiSearch(AddTeacherSchoolActivity.this, query);
                    mPoiSearch.setOnPoiSearchListener(AddTeacherSchoolActivity.this);
                    mPoiSearch.searchPOIAsyn();
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key only hides the keyboard and returns true to consume the
                // action. The search itself then runs from keyBoardHide.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 软键盘隐藏
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        // Hides the keyboard from the window that holds the given view, with no extra flags.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView.onPause()，实现地图生命周期管理
        mMapView.onPause();
        // Stops, destroys and nulls the client, so the null checks in onBackPressed and onDestroy
        // skip it later. Nothing restarts it in onResume.
        if (locationUtils != null) {
            //关闭定位客户端
            locationUtils.stopLocation();
            //销毁定位客户端
            locationUtils.destroyLocation();
            //置空定位客户端对象
            locationUtils = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a client that is still set at this point is destroyed.
        if (locationUtils != null) {
            //销毁定位客户端
            locationUtils.destroyLocation();
        }
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    /**
     * Parameter alitude is used as the longitude. A latitude of exactly 0 is treated as no fix and
     * ignored. The first non-zero fix stops and destroys the client and centres the map at zoom 11
     * without placing a marker, so the user still has to pick a point.
     */
    @Override
    public void onLocation(double latitude, double alitude, String city) {

        if (latitude != 0) {
            locationUtils.stopLocation();
            locationUtils.destroyLocation();

            LatLng latLng = new LatLng(latitude, alitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11));

        }
    }

    /**
     * Handles the lookup started by onMapLongClick. On success the coordinates come from the query
     * point, so they match the pressed spot exactly. On failure, longitudeLatitude and the address
     * text keep their earlier values.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        hideLoading();
        // The loading indicator is hidden for every outcome. A non-success code shows "unknown
        // address"; success without a formatted address shows "failed to get address".
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                String addressName = result.getRegeocodeAddress().getFormatAddress();
                LatLonPoint point = result.getRegeocodeQuery().getPoint();
                longitudeLatitude = point.getLongitude() + "," + point.getLatitude();
                tvAddress.setText(addressName);
            } else {
                ToastUtil.getInstance().show(getApplicationContext(),"获取地址失败");
            }
        } else {
            ToastUtil.getInstance().show(getApplicationContext(),"未知地址");
        }
    }

    /**
     * Only the first candidate in the list is used. It sets longitudeLatitude, replaces the
     * marker, recentres the map and shows that candidate's formatted address.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

        hideLoading();
        if (rCode == AMapException.CODE_AMAP_SUCCESS){
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0){
                GeocodeAddress address = result.getGeocodeAddressList().get(0);

                LatLonPoint latLonPoint = address.getLatLonPoint();
                longitudeLatitude = latLonPoint.getLongitude() + "," + latLonPoint.getLatitude();
                aMap.clear();
                MarkerOptions mOption1 = new MarkerOptions();
                mOption1.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_school_marker));
                LatLng la1  = new LatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude());
                mOption1.position(la1);
                aMap.addMarker(mOption1);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(la1));
                tvAddress.setText(address.getFormatAddress());
            }else {
                ToastUtil.getInstance().show(getApplicationContext(),"获取地址失败");
            }
        }else {
            ToastUtil.getInstance().show(getApplicationContext(),"未知地址");
        }
    }

    /**
     * Presenter callbacks after a successful save. Each shows a toast and closes the screen.
     */
    @Override
    public void onSchoolAdd() {
        ToastUtil.getInstance().show(getApplicationContext(),"添加成功");
        finish();
    }

    @Override
    public void onSchoolUpdate() {
        ToastUtil.getInstance().show(getApplicationContext(),"修改成功");
        finish();
    }

    /**
     * The marker is placed at once, then the address is requested within a 200-metre radius in
     * AMap coordinates. longitudeLatitude changes only when that lookup succeeds, so a commit
     * before then uses the previous point.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        aMap.clear();
        MarkerOptions mOption1 = new MarkerOptions();
        mOption1.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_school_marker));
        mOption1.position(latLng);
        aMap.addMarker(mOption1);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude,latLng.longitude), 200,
                GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);

    }

    /**
     * rCode is not checked. A null or empty result only hides the loading indicator and shows
     * nothing. Otherwise a list popup drops below the search box, and tapping its backing view
     * closes it.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        hideLoading();
        if(result != null && result.getPois() != null
                && result.getPois().size() > 0){

            List<PoiItem> pois = result.getPois();
            PopupUtil.showInDropWrapNObg(this, R.layout.list_popu_white_layout, etSearch, (popupView, window) -> {
                RecyclerView RecyclerView = popupView.findViewById(R.id.recyclerView);
                popupView.findViewById(R.id.view).setOnClickListener(v -> {
                    window.dismiss();
                });

                RecyclerView.setLayoutManager(new LinearLayoutManager(this));
                SchoolPoiItemListAdapter adapter = new SchoolPoiItemListAdapter(this, pois);
                RecyclerView.setAdapter(adapter);

                // Picking an item closes the popup, replaces the marker and stores the point with
                // longitude first. The POI snippet becomes the address, and the search box is
                // cleared.
                adapter.setOnItemClickListener(position -> {
                    window.dismiss();
                    aMap.clear();
                    MarkerOptions mOption1 = new MarkerOptions();
                    mOption1.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_school_marker));
                    LatLng latLng = new LatLng(pois.get(position).getLatLonPoint().getLatitude(), pois.get(position).getLatLonPoint().getLongitude());
                    longitudeLatitude = latLng.longitude + "," + latLng.latitude;
                    mOption1.position(latLng);
                    aMap.addMarker(mOption1);
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    tvAddress.setText(pois.get(position).getSnippet());
                    etSearch.setText("");
                });
            });
        }
    }

    /**
     * Only logs the single item it receives.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
        LOG.e(poiItem.toString());
    }

    /**
     * Only logs the new pointer-capture state.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        LOG.e(hasCapture+"");
    }
}

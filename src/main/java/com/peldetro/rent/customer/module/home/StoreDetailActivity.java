/*
 * Shows one merchant's details over a map with gestures turned off, and lets the user call the
 * manager or pick a map app to navigate there. onCreate sets up the map and a location client,
 * fills the text from the intent's StoreInfo, then requests location permission. Once permission
 * is granted, one location fix is taken and saved through SharedPreferencesUtil, and initLocation
 * centres the map on the store and adds a marker showing the distance. A tap on the map opens the
 * navigation dialog, and the map view follows the activity's lifecycle callbacks.
 */
package com.peldetro.rent.customer.module.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.CallPhoneDialog;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.ImageUtil;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 商户详情
 */
public class StoreDetailActivity extends BaseActivity implements AMapLocationListener, AMap.OnMapScreenShotListener,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener {

    public static final String EXTRA_STORE_INFO = "storeInfo";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    @BindView(R.id.tv_store_telephone)
    TextView tv_store_telephone;

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.iv_map)
    ImageView iv_map;

    private AMapLocationClient mLocationClient;
    private AMap aMap;
    /**
     * Store position used for the camera, the marker and navigation. These defaults stay only when
     * the intent has no store or the store lacks a coordinate.
     */
    private double mLongitude = 116.402716, mLatitude = 39.905775;
    private String phoneNum;
    private CallPhoneDialog callPhoneDialog;
    /**
     * User position as strings, filled only in initLocation, so they are null until the first
     * successful fix.
     */
    String longitude, latitude;
    private SelectMapDialog selectMapDialog;
    private String address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView and iv_back are used right after super.onCreate, so the views must be bound by
        // the time it returns.
        PubUtil.transparentStatusBar(this, iv_back);//设置状态栏透明
        //实例化地图容器
        mapView.onCreate(savedInstanceState);
        //初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
            // With all gestures off, the map stays where initLocation puts the camera.
            aMap.getUiSettings().setAllGesturesEnabled(false);//禁使用手势
        }
        //初始化定位
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);

        StoreInfo storeInfo = (StoreInfo) getIntent().getSerializableExtra(EXTRA_STORE_INFO);
        if (storeInfo != null) {
            phoneNum = storeInfo.getManagerPhone();
            address = storeInfo.getAddress();
            if (!TextUtils.isEmpty(storeInfo.getHeadUrl())) {
                ImageLoaderUtils.display(context, iv_photo, storeInfo.getHeadUrl());
            }
            tv_store_name.setText(storeInfo.getMerchantName());
            tv_store_address.setText(storeInfo.getAddress());
            tv_store_telephone.setText(storeInfo.getManagerPhone());
            // Both coordinates must be present; a store with only one keeps the default position.
            if (!TextUtils.isEmpty(storeInfo.getLat()) && !TextUtils.isEmpty(storeInfo.getLng())) {
                mLatitude = Double.parseDouble(storeInfo.getLat());
                mLongitude = Double.parseDouble(storeInfo.getLng());
            }
        }
        //动态申请定位权限
        XXPermissions.with(this).
                permission(Permission.Group.LOCATION).
                request(new OnPermission() {
                    // Location starts only after permission is granted. If it is denied,
                    // onLocationChanged never runs, so no marker or distance appears.
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        //定位
                        mLocationClient.startLocation();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            ToastUtil.showShort(context, getString(R.string.permission_location_forbidden_forever));
                        } else {
                            ToastUtil.showShort(context, getString(R.string.permission_location_forbidden));
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    /**
     * Centres the camera on the store at zoom 16, then renders the marker layout with the distance
     * text into a bitmap and places it on the store. It is called from onLocationChanged after the
     * new fix is saved. It reads the user position through SharedPreferencesUtil and keeps it in
     * longitude and latitude for onMapClick.
     */
    private void initLocation() {
        LatLng latLng = new LatLng(mLatitude, mLongitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
        // The layout is inflated with no parent and turned into a bitmap, since the marker icon is
        // built from a bitmap rather than a live view.
        View marker_view = LayoutInflater.from(this).inflate(R.layout.custom_navigation_marker, null);
        TextView tv_distance = marker_view.findViewById(R.id.tv_distance);
        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);
        String distance = PubUtil.getDistance(Double.parseDouble(longitude), Double.parseDouble(latitude), mLongitude, mLatitude);
        tv_distance.setText(String.format(getString(R.string.distance), distance));
        // If the conversion yields null, the camera still moves but no marker is added.
        Bitmap bitmap = ImageUtil.convertViewToBitmap(marker_view);
        if (bitmap != null) {
            // Anchor (0.5, 0.5) puts the icon's centre on the store point.
            aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed with the activity. The location client is stopped and
        // destroyed before the reference is dropped.
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @OnClick({R.id.iv_back, R.id.iv_dial})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_dial:
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showShort(context, "电话号码不能为空");
                } else {
                    // The dialog is created once and reused. Its call action dials phoneNum with
                    // ACTION_CALL, which places the call directly instead of opening the dialer.
                    if (callPhoneDialog == null) {
                        callPhoneDialog = new CallPhoneDialog(this, phoneNum, new CallPhoneDialog.CallListener() {
                            @Override
                            public void call() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + phoneNum);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                    }
                    callPhoneDialog.show();
                }
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopped on the first callback, success or not, so each startLocation yields a single
        // fix.
        mLocationClient.stopLocation();
        // An error code of 0 means the fix succeeded; only then is it saved and the marker drawn.
        if (aMapLocation.getErrorCode() == 0) {
            SharedPreferencesUtil.putObject(context, "location_longitude", aMapLocation.getLongitude());
            SharedPreferencesUtil.putObject(context, "location_latitude", aMapLocation.getLatitude());
            initLocation();
        } else {
            ToastUtil.showShort(context, "定位失败，请检查位置信息是否开启");
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        // When a screenshot arrives, the live map is hidden and the still image is shown in iv_map
        // instead. A null bitmap leaves the map in place.
        if (bitmap != null) {
            mapView.setVisibility(View.GONE);
            iv_map.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves marker clicks to the map's default handling.
        return false;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Built on the first tap and reused, so the start point is whatever user position was
        // known then; a later fix does not update it.
        if (selectMapDialog == null) {
            // Without a fix the start is passed as 0, so the dialog routes to the store only.
            double lat = TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
            double lng = TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
            selectMapDialog = new SelectMapDialog(this, lat, lng, mLatitude, mLongitude, address);
        }
        selectMapDialog.show();
    }
}

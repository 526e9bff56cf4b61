/*
 * Shows the battery-swap map: each location request yields one fix, on which it drops a hue-240
 * marker for the user, the first time also one marker per fixed station point, then zooms to level
 * 16 on the user. Tapping a station marker gives it the selected icon and shows the info panel;
 * the cancel button undoes both, and the panel buttons open a navigation dialog, the scan screen
 * or the box detail screen. initView has to run first because it creates the map handle, the point
 * list and the location client that the callbacks use. The map view follows the fragment's resume,
 * pause, save and destroy calls.
 */
package com.peldetro.rent.customer.module.battery.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.battery.ElectricBoxDetailActivity;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 换电
 */

public class ChangeBatteryFragment extends BaseFragment implements AMapLocationListener, AMap.OnCameraChangeListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_battery_info)
    View ll_battery_info;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Marker for the user's position, added on the first successful fix and not moved by later
     * fixes.
     */
    private Marker mMarker;
    /**
     * Station marker now shown with the selected icon, or null when none is; the click listener
     * and the cancel button keep this and the icons in step.
     */
    private Marker selectedMarker;
    private AMap aMap;
    /**
     * Stays -1.0 until a successful fix, and the navigation dialog receives that value if tapped
     * before one.
     */
    private double longitude = -1.0;
    private double latitude = -1.0;
    private AMapLocationClient mLocationClient;
    /**
     * Destination coordinates kept as text and parsed with Double.parseDouble each time the
     * navigation dialog is built.
     */
    private String lng = "116.402716";
    private String lat = "39.905775";
    private String address;
    private SelectMapDialog selectMapDialog;
    /**
     * Station coordinates filled by initData and turned into markers on the first good fix.
     */
    private List<LatLng> latLngList;
    /**
     * Set once the station markers are added, so later fixes from the location button don't add a
     * second copy.
     */
    private boolean stationMarkersAdded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_battery;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //创建地图
        mapView.onCreate(savedInstanceState);
        // The map handle is fetched once and reused, with its zoom buttons hidden.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        latLngList = new ArrayList<>();
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(markerClickListener);
        // 设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // Coordinates are filled before location starts, so the list is complete when the first
        // fix adds markers.
        initData();
        startLocate();
    }

    /**
     * Requests the location permission group on each call; once granted the client starts, and
     * onLocationChanged stops it at the first callback, giving one fix per call.
     */
    private void startLocate(){
        XXPermissions.with(context)
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        mLocationClient.startLocation();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick selects the message for a permanent denial; otherwise the plain
                        // denial message is shown.
                        if (quick) {
                            ToastUtil.showShort(context,getString(R.string.permission_location_forbidden_forever));
                        } else {
                            ToastUtil.showShort(context,getString(R.string.permission_location_forbidden));
                        }
                    }
                });
    }
    /**
     * Adds ten fixed points; the first, fourth and sixth are identical, so three station markers
     * stack on one spot.
     */
    private void initData() {
        LatLng latLng = new LatLng(26.14896628, 119.32534218);
        latLngList.add(latLng);
        LatLng latLng1 = new LatLng(26.14141553, 119.32800293);
        latLngList.add(latLng1);
        LatLng latLng2 = new LatLng(26.14183931, 119.32469845);
        latLngList.add(latLng2);
        LatLng latLng3 = new LatLng(26.14896628, 119.32534218);
        latLngList.add(latLng3);
        LatLng latLng4 = new LatLng(26.14391966, 119.32384014);
        latLngList.add(latLng4);
        LatLng latLng5 = new LatLng(26.14896628, 119.32534218);
        latLngList.add(latLng5);
        LatLng latLng6 = new LatLng(26.14411228, 119.32864666);
        latLngList.add(latLng6);
        LatLng latLng7 = new LatLng(26.13602183, 119.32499886);
        latLngList.add(latLng7);
        LatLng latLng8 = new LatLng(26.13790965, 119.32461262);
        latLngList.add(latLng8);
        LatLng latLng9 = new LatLng(26.13255432, 119.3231535);
        latLngList.add(latLng9);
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
        //销毁地图
        mapView.onDestroy();
        // The client is stopped only if still running, then released; the field is nulled either
        // way.
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
            // 释放定位客户端
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    @OnClick({R.id.iv_location, R.id.iv_refresh, R.id.ll_battery_scan, R.id.iv_cancel, R.id.ll_navigation, R.id.ll_detail})
    public void onClick(View v) {
        super.onClick(v);
        // Each case matches one of the six ids routed here by the binder; ids outside these cases
        // do nothing here.
        switch (v.getId()) {
            // Before any fix the origin passed is -1.0, -1.0; the destination comes from lat and
            // lng, which start as 39.905775 and 116.402716.
            case R.id.ll_navigation:
                // The dialog is built on every tap, so it uses the latest fix and the currently
                // selected station.
                selectMapDialog = new SelectMapDialog(context, latitude, longitude,
                        Double.parseDouble(lat), Double.parseDouble(lng), address);
                selectMapDialog.show();
                break;
            // Re-requests permission and a fresh fix; stationMarkersAdded keeps the station
            // markers from being added again.
            case R.id.iv_location:
                startLocate();
                break;
            case R.id.ll_battery_scan:
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The scan screen is started through context rather than the fragment, so its
                // result is delivered where context handles results, under code 1107.
                context.startActivityForResult(intent, 1107);
                break;
            case R.id.iv_cancel:
                // Hides the panel and returns any selected marker to the normal icon; clearing
                // selectedMarker lets the same marker be picked again.
                ll_battery_info.setVisibility(View.GONE);
                if (selectedMarker != null) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_battery_sign));
                    selectedMarker = null;
                }
                break;
            case R.id.ll_detail:
                startActivity(new Intent(context, ElectricBoxDetailActivity.class));
                break;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping first makes each startLocation produce a single update.
        mLocationClient.stopLocation();
        // A zero error code marks a usable fix; any other code only shows the failure toast and
        // leaves the previous coordinates in place.
        if (aMapLocation.getErrorCode() == 0) {
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            // The fix is also saved under location_longitude and location_latitude so it outlives
            // this fragment.
            SharedPreferencesUtil.putObject(context, "location_longitude", aMapLocation.getLongitude());
            SharedPreferencesUtil.putObject(context, "location_latitude", aMapLocation.getLatitude());
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if (mMarker == null) {
                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(240.0F));
                mMarker = aMap.addMarker(markerOptions);
            }
            //结束定位之后，初始化标注数据
            if (!stationMarkersAdded) {
                for (int i = 0; i < latLngList.size(); i++) {
                    MarkerOptions markerOptions = new MarkerOptions().position(latLngList.get(i))
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_battery_sign));
                    aMap.addMarker(markerOptions);
                }
                stationMarkersAdded = true;
            }
            // Zoom is set to level 16 first, then the camera is centred on the fix.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        } else
            ToastUtil.showShort(context, "定位失败，请检查位置信息是否开启");
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            boolean isConsumed = false;
            // Taps on the user marker or on the already selected station return false, leaving
            // them to the map's default handling. Any other marker becomes the selection: e.g.
            // with A selected, tapping B gives A the normal icon and B the selected icon, shows
            // the panel and consumes the tap.
            if (marker != mMarker && marker != selectedMarker) {
                if (selectedMarker != null) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_battery_sign));
                }
                selectedMarker = marker;
                marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_selected_marker));
                ll_battery_info.setVisibility(View.VISIBLE);
                isConsumed = true;
            }
            return isConsumed;
        }
    };
}

/*
 * Shows a map where the user finds battery cabinets, inspects one, navigates to it, or scans one
 * to create an order. onCreate sets up the map and a location client, then asks for location
 * permission. Once permission is granted, one fix is taken: onLocationChanged stops the client,
 * records the position and city code, marks the user, and on the first success asks the presenter
 * for the city's cabinets. The presenter replies through returnDGList, which redraws one marker
 * per cabinet with its CabinetInfo attached. Tapping a marker fills the info panel and the fields
 * that the navigation and detail actions read. A scan result returns through onActivityResult to
 * createOrderInfo.
 */
package com.peldetro.rent.customer.module.battery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.battery.bean.CabinetInfo;
import com.peldetro.rent.customer.module.battery.contract.ChangeBatteryContract;
import com.peldetro.rent.customer.module.battery.model.ChangeBatteryModel;
import com.peldetro.rent.customer.module.battery.presenter.ChangeBatteryPresenter;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.zxing.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ElectricChangeBatteryActivity extends BaseActivity<ChangeBatteryPresenter, ChangeBatteryModel> implements AMapLocationListener, AMap.OnCameraChangeListener, ChangeBatteryContract.View {

    /**
     * These fields are filled when the layout is bound and set to null again on unbind.
     */
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_battery_info)
    View ll_battery_info;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Marker for the user's own position. It is created on the first successful fix and re-added
     * after each map clear in returnDGList.
     */
    private Marker mMarker;
    /**
     * Cabinet marker that currently shows the selected icon, or null if there is none. It is set
     * together with showing ll_battery_info and cleared together with hiding it.
     */
    private Marker selectedMarker;
    /**
     * Stays true until a successful fix has requested the cabinet list. Refresh sets it back to
     * true when no city code is known, so that the next fix loads the list.
     */
    private boolean isFirst = true;

    private AMap aMap;
    private List<LatLng> latLngList;
    private List<CabinetInfo> cabinetInfoList;
    private AMapLocationClient mLocationClient = null;//声明AMapLocationClient类对象，定位发起端

    /**
     * User coordinates from the last successful fix. They stay at -1 until then and are passed to
     * the navigation dialog alongside the destination.
     */
    private double longitude = -1;
    private double latitude = -1;
    /**
     * Navigation destination, overwritten with each tapped cabinet's coordinates. Before any tap,
     * the dialog receives these initial values.
     */
    private double lng = 116.402716;
    private double lat = 39.905775;
    private String address;
    /**
     * City code from the last successful fix. While it is empty, iv_refresh cannot request the
     * cabinet list.
     */
    private String cityCode;

    private SelectMapDialog selectMapDialog;
    /**
     * Cabinet last tapped on the map, passed to the detail screen. It is null until a marker
     * carrying data is tapped.
     */
    private CabinetInfo mCabinetInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_electric_change_battery;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so that its replies reach returnDGList,
        // showErrorTip and returnMsg here.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);

        // The map and its listeners are configured before startLocate, so the first fix and any
        // marker tap find aMap ready.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
        latLngList = new ArrayList<LatLng>();
        cabinetInfoList = new ArrayList<CabinetInfo>();

        //定位初始化
        mLocationClient = new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        // Fixes arrive in onLocationChanged.
        mLocationClient.setLocationListener(this);

        //设置拖动地图的监听
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(markerClickListener);

        //设置定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The client is only configured here. It starts later, in startLocate, once permission is
        // granted.
        mLocationClient.setLocationOption(mLocationOption);

        startLocate();

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        actionbar.setRightTitle(getString(R.string.title_change_battery_history));
        actionbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ChangeBatteryHistoryActivity.class));
            }
        });
    }

    private void startLocate() {
        XXPermissions.with(this)
                // 申请定位权限
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // This starts a single fix, because onLocationChanged stops the client on
                        // its first callback.
                        mLocationClient.startLocation();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            //被永久拒绝时提示
                            ToastUtil.showShort(context, getString(R.string.permission_location_forbidden_forever));
                        } else {
                            ToastUtil.showShort(context, getString(R.string.permission_location_forbidden));
                        }
                    }
                });
    }

    private void initData() {
        LatLng mPoint = new LatLng(26.14896628, 119.32534218);
        latLngList.add(mPoint);
        LatLng mPoint2 = new LatLng(26.14141553, 119.32800293);
        latLngList.add(mPoint2);
        LatLng mPoint3 = new LatLng(26.14183931, 119.32469845);
        latLngList.add(mPoint3);
        LatLng mPoint4 = new LatLng(26.13548245, 119.32130814);
        latLngList.add(mPoint4);
        LatLng mPoint5 = new LatLng(26.14391966, 119.32384014);
        latLngList.add(mPoint5);
        LatLng mPoint6 = new LatLng(26.12966466, 119.32019234);
        latLngList.add(mPoint6);
        LatLng mPoint7 = new LatLng(26.14411228, 119.32864666);
        latLngList.add(mPoint7);
        LatLng mPoint8 = new LatLng(26.13602183, 119.32499886);
        latLngList.add(mPoint8);
        LatLng mPoint9 = new LatLng(26.13790965, 119.32461262);
        latLngList.add(mPoint9);
        LatLng mPoint10 = new LatLng(26.13255432, 119.3231535);
        latLngList.add(mPoint10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView does not observe the activity itself, so each lifecycle callback here is
        // forwarded to it explicitly.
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
        mapView.onDestroy();

        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.stopLocation();
            }
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @OnClick({R.id.iv_location, R.id.iv_refresh, R.id.ll_battery_scan, R.id.iv_cancel
            , R.id.ll_navigation, R.id.ll_detail})
    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, and then the switch handles the six ids bound
        // to this method.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_navigation:
                // The dialog is built on every tap, so it uses the currently selected cabinet's
                // coordinates and address.
                selectMapDialog = new SelectMapDialog(context, latitude, longitude, lat, lng, address);
                selectMapDialog.show();
                break;
            case R.id.iv_location:
                // After the first successful fix isFirst is false, so re-locating only recenters
                // the map and does not reload the cabinet list.
                startLocate();
                break;
            case R.id.iv_refresh:
                // With no city code, no fix has succeeded yet. Refresh therefore locates again
                // with isFirst reset, and the list is requested inside onLocationChanged.
                if (TextUtils.isEmpty(cityCode)) {
                    isFirst = true;
                    startLocate();
                } else {
                    showLoading();
                    mPresenter.getDGList(context, cityCode);
                }
                break;
            case R.id.ll_battery_scan:
                // Request code 1110 is matched in onActivityResult.
                startActivityForResult(new Intent(this, CaptureActivity.class), 1110);
                break;
            case R.id.iv_cancel:
                // Closing the panel also restores the normal cabinet icon, so a later tap on the
                // same marker counts as a new selection.
                ll_battery_info.setVisibility(View.GONE);
                if (selectedMarker != null) {
                    selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_battery_sign));
                    selectedMarker = null;
                }
                break;
            case R.id.ll_detail:
                // mCabinetInfo is null if no cabinet with data has been tapped yet.
                startActivity(new Intent(context, ElectricBoxDetailActivity.class).putExtra("mCabinetInfo", mCabinetInfo));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan ending with any other result code, such as a cancel, is ignored without a
        // message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1110:
                    String result = data.getStringExtra("result");
                    if (TextUtils.isEmpty(result)) {
                        ToastUtil.showShort(context, "请扫描正确的电柜二维码");
                    } else {
                        showLoading();
                        mPresenter.createOrderInfo(context, result);
                    }
                    break;
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping on every callback makes each startLocate yield exactly one fix, whether it
        // succeeds or fails.
        mLocationClient.stopLocation();
        if (aMapLocation.getErrorCode() == 0) {
            cityCode = aMapLocation.getCityCode();
            longitude = aMapLocation.getLongitude();
            latitude = aMapLocation.getLatitude();
            // Both coordinates are also persisted in shared preferences under these keys.
            SharedPreferencesUtil.putObject(context, "location_longitude", aMapLocation.getLongitude());
            SharedPreferencesUtil.putObject(context, "location_latitude", aMapLocation.getLatitude());
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // The position marker is created once and never moved, so later fixes only move the
            // camera.
            if (mMarker == null) {
                //当前位置标记
                MarkerOptions markerOptions = new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.defaultMarker(240.0F));
                mMarker = aMap.addMarker(markerOptions);
            }

            // Example: on the first fix isFirst becomes false, the list is requested and the zoom
            // is set to 10, then the camera centres on the user. A later fix from iv_location only
            // recentres at the current zoom.
            if (isFirst) {
                isFirst = false;
                showLoading();
                mPresenter.getDGList(context, cityCode);

                //调整缩放级别
                CameraUpdate cu = CameraUpdateFactory.zoomTo(10);
                aMap.moveCamera(cu);
            }
            // This runs on every successful fix after any zoom change, so the camera always ends
            // centred on the user.
            CameraUpdate cu = CameraUpdateFactory.changeLatLng(latLng);
            aMap.moveCamera(cu);
        } else {
            ToastUtil.showShort(context, "定位失败，请检查位置信息是否开启");
        }
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }


    /**
     * 监听自定义覆盖物的事件
     */
    AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning true consumes the tap, so the map skips its own marker-click handling.
            // Tapping the user's marker or the already selected one changes nothing.
            if (marker.equals(mMarker) || marker.equals(selectedMarker)) {//当前用户位置或已选中的标记则不处理
                return true;
            }
            if (selectedMarker != null) {
                // The previous selection is reset first, so at most one cabinet shows the selected
                // icon.
                selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_battery_sign));
            }
            // Cabinet markers carry the CabinetInfo set in returnDGList. If the object is null,
            // the marker is still selected, but the panel and navigation keep the previous
            // cabinet's values.
            CabinetInfo cabinetInfo = (CabinetInfo) marker.getObject();
            if (cabinetInfo != null) {
                mCabinetInfo = cabinetInfo;
                lat = cabinetInfo.getLatitude();
                lng = cabinetInfo.getLongitude();
                // Concatenating with an empty string turns the count into text before setText.
                tv_num.setText("" + cabinetInfo.getBatteryCount());
                address = cabinetInfo.getAddress();
                tv_address.setText(address);
            }
            selectedMarker = marker;
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_selected_marker));
            ll_battery_info.setVisibility(View.VISIBLE);
            return true;
        }
    };

    @Override
    public void getFullBatteryCount(Object object) {

    }

    @Override
    public void getBatteryInfoByCabinetSn(Object object) {

    }

    @Override
    public void returnDGList(Object object) {
        dismissLoading();
        // The untyped result is serialized to JSON and parsed back, which turns whatever generic
        // structure it holds into a typed list of CabinetInfo.
        Gson gson = new Gson();
        List<CabinetInfo> cabinetInfos = gson.fromJson(gson.toJson(object), new TypeToken<List<CabinetInfo>>() {
        }.getType());
        // A null or empty list leaves the existing markers, selection and panel unchanged.
        if (cabinetInfos != null && cabinetInfos.size() > 0) {
            cabinetInfoList.clear();
            cabinetInfoList.addAll(cabinetInfos);

            // clear removes every marker, including the user's and the selected one. That is why
            // selectedMarker is nulled and the panel hidden right after.
            aMap.clear();
            selectedMarker = null;
            ll_battery_info.setVisibility(View.GONE);
            //清除后重新添加当前位置标记
            mMarker = aMap.addMarker(mMarker.getOptions());

            LatLngBounds.Builder b = LatLngBounds.builder();

            for (int i = 0; i < cabinetInfoList.size(); i++) {
                CabinetInfo cabinetInfo = cabinetInfoList.get(i);
                LatLng latLng = new LatLng(cabinetInfo.getLatitude(), cabinetInfo.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_battery_sign));
                Marker marker = aMap.addMarker(markerOptions);
                // Attaching the CabinetInfo lets markerClickListener read it back through
                // getObject.
                marker.setObject(cabinetInfo);
                b.include(latLng);
            }
        }
    }

    @Override
    public void changeBatteryList(Object object, int total) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Both this and returnMsg end the loading indicator that was shown before each presenter
        // request.
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }
}

/*
 * Lets the user pick a point by panning an AMap map, shows the address of the point under the map
 * centre, and returns that point when the confirm button is tapped. initView picks the starting
 * coordinates from the intent or from stored preferences, and onCreate centres the map there.
 * Every finished camera move goes through selectPoint, which overwrites the shared
 * latitude/longitude fields and starts an asynchronous reverse-geocode query whose reply arrives
 * in onRegeocodeSearched. onClick hands back whatever those two fields last held.
 */
package com.peldetro.rent.customer.module;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

/**
 * 选择位置: 地图中心点经逆地理编码显示地址, 确认后以 "longitude"/"latitude" 返回
 */
public class SelectAddressActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    private MapView mapView;
    private TextView tv_address;
    private GeocodeSearch geocodeSearch;
    /**
     * Holds the current choice. Each selectPoint call overwrites it, and confirm returns it as it
     * stands, whether or not an address was found for it.
     */
    private double longitude;
    private double latitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        mapView = (MapView) findViewById(R.id.map_select);
        tv_address = (TextView) findViewById(R.id.tv_select_address);
        findViewById(R.id.tv_confirm_address).setOnClickListener(this);
        // -1 means the caller has no fix yet: start from the last stored location.
        longitude = getIntent().getDoubleExtra("longitude", -1);
        latitude = getIntent().getDoubleExtra("latitude", -1);
        if (longitude == -1 || latitude == -1) {
            // The stored strings go through Double.parseDouble, which throws NumberFormatException
            // if either one is not a number.
            longitude = Double.parseDouble(SharedPreferencesUtil.getLongitude(context));
            latitude = Double.parseDouble(SharedPreferencesUtil.getLatitude(context));
        }
        // The listener has to be set before selectPoint first runs, because query replies arrive
        // only through onRegeocodeSearched.
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView, latitude and longitude are all assigned in initView, so initView must have run
        // inside super.onCreate for these lines to work. The map view also needs the saved state
        // passed on here.
        mapView.onCreate(savedInstanceState);
        AMap aMap = mapView.getMap();
        // Zooms to level 16 around the start point. LatLng takes latitude first, the reverse of
        // the intent-extra order.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 16.0f));
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                selectPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        });
        // Shows the start address at once instead of waiting for the user to move the map.
        selectPoint(latitude, longitude);
    }

    private void selectPoint(double lat, double lng) {
        latitude = lat;
        longitude = lng;
        // This placeholder stays until the asynchronous reply replaces it.
        tv_address.setText("正在获取地址...");
        // Reverse-geocodes within a 500-metre radius, with the point given in AMap coordinates.
        // The answer comes back on onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lng), 500, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Only code 1000 with a non-null result and a non-null address shows the formatted
        // address. Any other outcome shows the failure text and leaves the chosen coordinates
        // unchanged.
        if (rCode == 1000 && result != null && result.getRegeocodeAddress() != null) {
            tv_address.setText(result.getRegeocodeAddress().getFormatAddress());
        } else {
            tv_address.setText("地址获取失败");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm_address) {
            Intent intent = new Intent();
            // Uses the same keys as the incoming intent, so a caller can pass these extras
            // straight back in to reopen the screen at this point.
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * MapView needs each activity lifecycle callback forwarded to it. This override and the ones
     * after it each do so after calling super.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}

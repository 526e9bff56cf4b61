/*
 * Startup screen that decides which service area and base URL the app uses, then opens the login
 * or main screen. initView reads the first-use marker, builds a high-accuracy location client and
 * asks for storage and phone-state permissions; only a full grant leads to the location permission
 * request. A location fix, or the fallback when location is denied or fails, eventually calls
 * start(). On first use a successful fix stores the area and the first-use marker; otherwise a
 * SelectLocationDialog is shown. initProjectArea turns the stored area into the static projectArea
 * and Constant.BASE_URL before start() waits two seconds and opens the next screen.
 */
package com.peldetro.rent.customer.module;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectLocationDialog;
import com.peldetro.rent.customer.module.user.LoginActivity;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;

import java.util.List;

/**
 * 启动页
 */
public class LoadingActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Public static, so it can be read without an instance; it stays SHANG_HAI until
     * initProjectArea finds the Shenzhen ordinal.
     */
    public static ProjectArea projectArea=ProjectArea.SHANG_HAI;//项目所在城市

    private AMapLocationClient mLocationClient;
    /**
     * Empty means no "first_select_date" value has been stored yet; onLocationChanged writes it on
     * the first successful fix, so later launches see a non-empty value.
     */
    private String  isFirstUse;//是否是第一次安装打开应用

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initView() {
        // Read before any permission request, because both the permission callbacks and
        // onLocationChanged branch on it.
        isFirstUse=(String) SharedPreferencesUtil.getObject(context,"first_select_date","");

        //初始化定位client
        mLocationClient=new AMapLocationClient(context);
        AMapLocationClientOption mLocationOption=new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位
        mLocationClient.setLocationOption(mLocationOption);
        // onLocationChanged stops the client on its first callback, so each launch acts on exactly
        // one location result.
        mLocationClient.setLocationListener(this);

        // Any partial grant or denial shows a toast and finishes the activity, so location is
        // never requested and no next screen is opened.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE).permission(Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                if (all) {
                    startLocate();
                } else {
                    ToastUtil.showShort(context,getString(R.string.permission_part));
                    finish();
                }
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                ToastUtil.showShort(context,getString(R.string.permission_deny));
                finish();
            }
        });
    }

    /**
     * Maps the stored ordinal to an area and server node; with nothing stored it uses the
     * SHANG_HAI ordinal. A stored value matching neither ordinal leaves both projectArea and
     * BASE_URL as they were.
     */
    private void initProjectArea(){
        // The cast to int needs the value to have been saved as an Integer, as the ordinal writes
        // in onLocationChanged do.
        int type= (int) SharedPreferencesUtil.getObject(context,"project_area", ProjectArea.SHANG_HAI.ordinal());
        if (type==ProjectArea.SHEN_ZHEN.ordinal()){
            projectArea=ProjectArea.SHEN_ZHEN;
            Constant.BASE_URL = "http://sz.rent-api.example:8003";//深圳节点
        }else if (type==ProjectArea.SHANG_HAI.ordinal()){
            projectArea=ProjectArea.SHANG_HAI;
            Constant.BASE_URL = "http://sh.rent-api.example";//上海节点
        }
    }

    //启动页
    private void start() {
        // Sleeping on a separate thread keeps the UI thread free while the splash shows for 2000
        // ms.
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
                    Intent intent = new Intent();
                    //判断是否有用户登录
                    String sessionCode = (String) SharedPreferencesUtil.getObject(context, "sessionCode", "");
                    // A missing or empty session code means no logged-in user, so the login screen
                    // opens.
                    if (TextUtils.isEmpty(sessionCode)) {
                        intent.setClass(LoadingActivity.this, LoginActivity.class);
                    } else {
                        // If no cached user info is found, RentApp.mUserInfo keeps its previous
                        // value and the main screen still opens.
                        UserInfo userInfo = SharedPreferencesUtil.getUserInfo(context);
                        if (userInfo!=null) {
                            RentApp.mUserInfo = userInfo;
                        }
                        intent.setClass(context, MainActivity.class);
                    }
                    startActivity(intent);
                    // Finishing here keeps the splash off the back stack.
                    finish();
                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, is only printed, and no next
                    // screen is opened.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    //启动定位
    private void startLocate() {
        // The granted callback starts locating whether or not every location permission was
        // granted; only the denied callback takes the fallback path.
        XXPermissions.with(this).permission(Permission.Group.LOCATION).request(new OnPermission() {
            @Override
            public void hasPermission(List<String> granted, boolean all) {
                mLocationClient.startLocation();
            }

            @Override
            public void noPermission(List<String> denied, boolean quick) {
                // A first-time user with no location chooses a city in the dialog; start() runs
                // once the dialog reports a choice.
                if (TextUtils.isEmpty(isFirstUse)){//首次安装应用
                    new SelectLocationDialog(context, new SelectLocationDialog.CallbackListener() {
                        @Override
                        public void callback(int position) {
                            start();
                        }
                    }).show();
                }else{
                    // A returning user reuses the area stored on an earlier launch.
                    initProjectArea();
                    start();
                }
            }
        });

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("errorCode",aMapLocation.getErrorCode()+",city:"+aMapLocation.getCity()+",cityCode:"+aMapLocation.getCityCode());
        // Stopped before the result is checked, so a failed fix is not retried on this launch.
        mLocationClient.stopLocation();
        // A non-zero error code takes the same fallback as a denied location permission.
        if (aMapLocation.getErrorCode()!=0){
            if (TextUtils.isEmpty(isFirstUse)){//首次安装应用
                new SelectLocationDialog(context, new SelectLocationDialog.CallbackListener() {
                    @Override
                    public void callback(int position) {
                        start();
                    }
                }).show();
            }else{
                initProjectArea();
                start();
            }
        }else {
            if (TextUtils.isEmpty(isFirstUse)){//首次安装应用
                // Only an exact match with the Shenzhen city name selects SHEN_ZHEN; any other
                // city, or a null one, stores SHANG_HAI. Because this happens only on first use,
                // later launches keep the first area.
                if ("深圳市".equals(aMapLocation.getCity())){
                    SharedPreferencesUtil.putObject(context,"project_area", ProjectArea.SHEN_ZHEN.ordinal());
                }else{
                    SharedPreferencesUtil.putObject(context,"project_area", ProjectArea.SHANG_HAI.ordinal());
                }
                // Storing the timestamp string makes isFirstUse non-empty on later launches, so
                // the area is never chosen again.
                SharedPreferencesUtil.putObject(context,"first_select_date",System.currentTimeMillis()+"");
            }
            // The city, district, address and coordinates are cached on every successful fix, not
            // only the first.
            SharedPreferencesUtil.putObject(context, "location_city",aMapLocation.getCity());
            SharedPreferencesUtil.putObject(context, "location_district",aMapLocation.getDistrict());
            SharedPreferencesUtil.putObject(context, "location_address",aMapLocation.getAddress());
            SharedPreferencesUtil.putObject(context, "location_longitude",aMapLocation.getLongitude());
            SharedPreferencesUtil.putObject(context, "location_latitude",aMapLocation.getLatitude());

            // Called after the writes above, so an area stored on first use takes effect on this
            // launch.
            initProjectArea();

            start();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping and then destroying the client releases it; the field is nulled afterwards so
        // it is not used again.
        if (mLocationClient!=null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient=null;
    }
}

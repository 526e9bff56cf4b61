/*
 * Drives the app's home tab. It shows a rotating banner, a status tip about ID verification,
 * company binding and vehicle dispatch, the bound vehicle's helmet, violation, running and battery
 * state, and the newest notice. initView starts location, a banner timer thread and the first
 * version and home-info requests, and registers a broadcast receiver. The presenter answers
 * through the HomePageContract.View methods, which store fields such as hasBindingCompany,
 * orderStatus, bikeInfo and myCompany; onClick and initStatus later read these to choose a screen
 * or a guide overlay. Guide overlays are positioned from global-layout callbacks, and
 * shared-preference keys prefixed with the project area's ordinal record that each one was shown.
 */
package com.peldetro.rent.customer.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ImagePagerAdapter;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.dialog.ApplyCarDialog;
import com.peldetro.rent.customer.dialog.RemindDialog;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.dialog.VersionUpdateDialog;
import com.peldetro.rent.customer.download.DownloadNotification;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.MyService;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.battery.ElectricChangeBatteryActivity;
import com.peldetro.rent.customer.module.electrocar.BindCompanyActivity;
import com.peldetro.rent.customer.module.electrocar.MyElectrocarActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.electrocar.bean.MyCompany;
import com.peldetro.rent.customer.module.exam.ExamActivity;
import com.peldetro.rent.customer.module.home.NoticeActivity;
import com.peldetro.rent.customer.module.home.NoticeDetailActivity;
import com.peldetro.rent.customer.module.home.SelectStoreActivity;
import com.peldetro.rent.customer.module.home.bean.HomeInfo;
import com.peldetro.rent.customer.module.home.bean.NoticeInfo;
import com.peldetro.rent.customer.module.home.contract.HomePageContract;
import com.peldetro.rent.customer.module.home.model.HomePageModel;
import com.peldetro.rent.customer.module.home.presenter.HomePagePresenter;
import com.peldetro.rent.customer.module.message.MessageActivity;
import com.peldetro.rent.customer.module.message.bean.MessageInfo;
import com.peldetro.rent.customer.module.order.DispatchOrderActivity;
import com.peldetro.rent.customer.module.repair.CarRepairActivity;
import com.peldetro.rent.customer.module.shanghai.RenewOrderConfirmActivity;
import com.peldetro.rent.customer.module.user.IdAuthActivity;
import com.peldetro.rent.customer.module.user.MyHelmetActivity;
import com.peldetro.rent.customer.module.user.MyViolationActivity;
import com.peldetro.rent.customer.module.user.bean.VersionInfo;
import com.peldetro.rent.customer.module.user.bean.Violation;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.DialogQueueUtils;
import com.peldetro.rent.customer.util.DisplayUtil;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.enums.IllegalType;
import com.peldetro.rent.customer.util.enums.ProjectArea;
import com.peldetro.rent.customer.widget.GuideMaskPopupWindow;
import com.peldetro.rent.customer.widget.ObservableScrollView;
import com.peldetro.rent.customer.widget.pullableview.PullToRefreshLayout;
import com.peldetro.rent.customer.zxing.CaptureActivity;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment<HomePagePresenter, HomePageModel>
        implements AMapLocationListener, HomePageContract.View {

    @BindView(R.id.ll_container)
    View ll_container;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R.id.ll_stick)
    View ll_stick;
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.iv_service)
    ImageView iv_service;
    @BindView(R.id.ll_scanner)
    View ll_scanner;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_tip)
    View ll_tip;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_my_apps)
    View ll_my_apps;
    @BindView(R.id.ll_my_app)
    View ll_my_app;
    @BindView(R.id.ll_my_helmet)
    View ll_my_helmet;
    @BindView(R.id.iv_helmet)
    ImageView iv_helmet;
    @BindView(R.id.ll_guide_mask)
    View ll_guide_mask;
    @BindView(R.id.ll_mask)
    View ll_mask;
    @BindView(R.id.ll_guide_operate)
    View ll_guide_operate;
    @BindView(R.id.ll_operate)
    View ll_operate;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.tv_tip_msg)
    TextView tv_tip_msg;
    @BindView(R.id.ll_guide_scan)
    View ll_guide_scan;
    @BindView(R.id.ll_scan_operate)
    View ll_scan_operate;
    @BindView(R.id.ll_no_car)
    View ll_no_car;
    @BindView(R.id.ll_car_info)
    View ll_car_info;
    @BindView(R.id.iv_ware_status)
    ImageView iv_ware_status;
    @BindView(R.id.tv_ware_status)
    TextView tv_ware_status;
    @BindView(R.id.tv_violation_num)
    TextView tv_violation_num;
    @BindView(R.id.ll_no_violation)
    View ll_no_violation;
    @BindView(R.id.ll_violation)
    View ll_violation;
    @BindView(R.id.tv_violation_type)
    TextView tv_violation_type;
    @BindView(R.id.tv_violation_time)
    TextView tv_violation_time;
    @BindView(R.id.tv_violation_address)
    TextView tv_violation_address;
    @BindView(R.id.tv_bicycle_id)
    TextView tv_bicycle_id;
    @BindView(R.id.tv_control_status)
    TextView tv_control_status;
    @BindView(R.id.tv_speed)
    TextView tv_speed;
    @BindView(R.id.tv_run_status)
    TextView tv_run_status;
    @BindView(R.id.tv_mileage)
    TextView tv_mileage;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    @BindView(R.id.ll_change_battery)
    View ll_change_battery;
    @BindView(R.id.ll_notice)
    View ll_notice;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_origin)
    TextView tv_origin;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;

    /**
     * Built once on first need and reused. Only its content text is reset on each home-info
     * result.
     */
    private RemindDialog remindDialog;
    /**
     * The prompt for an unactivated vehicle. Like the other lazily built dialogs, it is created
     * once and re-queued later.
     */
    private UnifyDialog dialog;
    private UnifyDialog unifyDialog;
    private VersionUpdateDialog updateDialog;
    private GuideMaskPopupWindow guideMaskPopupWindow;
    /**
     * Set from outside through setSwitchCallback. While it is null, tapping ll_latest_car does
     * nothing.
     */
    private MainActivity.SwitchCallback switchCallback;
    /**
     * The same client object as MainActivity.mLocationClient. onDestroy stops and destroys it,
     * then nulls this reference.
     */
    private AMapLocationClient mLocationClient;
    private ImagePagerAdapter imagePagerAdapter;
    private List<String> bannerLists;
    /**
     * Milliseconds between banner steps. It also paces the automatic refresh that counts these
     * steps.
     */
    private static int INTERVAL = 3000;
    /**
     * Makes initData start the timer thread at most once per fragment instance.
     */
    private boolean isStart = false;
    /**
     * Volatile because onDestroy writes it on the main thread while the timer thread's loop reads
     * it.
     */
    private volatile boolean isStop = false;
    /**
     * Number of timer ticks since the last automatic refresh. It only increases while bikeInfo is
     * non-null.
     */
    private int count = 0;
    private String version;
    /**
     * Set as decimal strings only after a successful location fix; otherwise they stay null.
     */
    private String lng;
    private String lat;
    private MyCompany myCompany;
    private NoticeInfo noticeInfo;
    /**
     * Chosen by initStatus: 0 for ID verification, 1 for company binding, 2 for a dispatch
     * application, 3 for vehicle pickup. It becomes the suffix of the preference key that
     * initGuideMask checks and writes.
     */
    private int operateStep = -1;
    /**
     * Scratch pixel offsets shared by the three overlay methods. Each method resets them to 0,
     * then its layout listeners add to them.
     */
    private int deltaX = 0;
    private int deltaY = 0;
    /**
     * Only the value 1 enables the dispatch-order tips in the non-Shanghai branch of initStatus.
     */
    private int bicycleType;
    /**
     * Set by the timer just before its request. returnHomeInfo then skips the expiry and
     * activation prompts once and clears the flag.
     */
    private boolean isAutoRefresh;
    /**
     * Stays -1 until the first home info arrives. Until then, onClick treats the user as not
     * bound.
     */
    private int hasBindingCompany = -1;//是否绑定企业
    /**
     * -1 means no dispatch order; onClick only opens the dispatch screen for 0 or 1.
     */
    private int orderStatus = -1;//0申请派车中，1待提车
    private String servicePhone;
    /**
     * Null means the user has no vehicle. It gates the automatic refresh, the vehicle card and all
     * the first-use overlays.
     */
    private BikeInfo bikeInfo;

    /**
     * Registered in initView and unregistered in onDestroy. It reacts to two app-internal actions.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The refresh action reloads home info and company data, the same work as a pull-down
            // minus location and message counts.
            if ("com.peldetro.rent.customer.refresh.home".equals(action)) {
                mPresenter.getHomeInfoRequest(context, "", "");
                mPresenter.getUserCompany(context);
            } else if ("com.peldetro.rent.customer.message.receive".equals(action)) {
                // The message action only shows the unread dot. The count is recomputed on the
                // next returnMessageType.
                tv_message.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        PubUtil.transparentStatusBar(context, ll_top);
        version = PubUtil.getCurrentVersionName(context);
        // Only the two named areas are handled. Any other area leaves the city label and the
        // battery entry as the layout defines them.
        if (LoadingActivity.projectArea == ProjectArea.SHANG_HAI) {
            tv_location.setText("上海市");
            // INVISIBLE, not GONE, so the entry keeps its space in the row.
            ll_change_battery.setVisibility(View.INVISIBLE);
        } else if (LoadingActivity.projectArea == ProjectArea.SHEN_ZHEN) {
            tv_location.setText("深圳市");
            ll_change_battery.setVisibility(View.VISIBLE);
        }
        mLocationClient = MainActivity.mLocationClient;
        // This fragment becomes the shared client's listener, so location results come to
        // onLocationChanged.
        mLocationClient.setLocationListener(this);
        startLocate();
        // The list is created before the adapter that wraps it. initData then fills it and
        // notifies the adapter.
        bannerLists = new ArrayList<>();
        imagePagerAdapter = new ImagePagerAdapter(context, bannerLists);
        viewPager.setAdapter(imagePagerAdapter);
        initData();
        // Only pull-down is used. onLoadMore below is intentionally empty.
        observableScrollView.setCanPullUp(false);
        pullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down re-locates and re-queries everything. The spinner ends when
                // returnHomeInfo or showErrorTip calls refreshFinish.
                startLocate();
                mPresenter.queryMessageTypeRequest(context);
                mPresenter.getHomeInfoRequest(context, "", "");
                mPresenter.getUserCompany(context);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

            }
        });
        // The loading indicator is dismissed by returnHomeInfo, showErrorTip or returnMyCompany,
        // whichever answers first.
        showLoading();
        mPresenter.queryUserVersion(context, 1, version);
        mPresenter.getHomeInfoRequest(context, "", "");
        IntentFilter intentFilter = new IntentFilter("com.peldetro.rent.customer.refresh.home");
        intentFilter.addAction("com.peldetro.rent.customer.message.receive");
        // Must stay paired with unregisterReceiver in onDestroy; the receiver is an anonymous
        // field tied to this fragment.
        context.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so the unread dot and company status catch up after the
        // user leaves and comes back.
        mPresenter.queryMessageTypeRequest(context);
        mPresenter.getUserCompany(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before anything else, so the timer thread stops after its current sleep and skips
        // any already posted tick.
        isStop = true;
        context.unregisterReceiver(broadcastReceiver);
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        // Nulled so that a late permission callback in startLocate sees null and does not restart
        // a destroyed client.
        mLocationClient = null;
    }

    public void setSwitchCallback(MainActivity.SwitchCallback switchCallback) {
        this.switchCallback = switchCallback;
    }

    /**
     * Fills the banner with four placeholder strings "0" to "3". With 4 entries, size > 1 holds
     * and the timer thread starts.
     */
    private void initData() {
        for (int i = 0; i < 4; i++) {
            bannerLists.add("" + i);
        }
        imagePagerAdapter.notifyDataSetChanged();
        if (bannerLists.size() > 1 && !isStart) {
            isStart = true;
            autoPlayView();
        }
    }

    //定时轮播图片，需要在主线程里面修改UI
    private void autoPlayView() {
        // A background thread sleeps for INTERVAL. It posts each tick to the UI thread, because
        // only that thread may change views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isStop) {
                    SystemClock.sleep(INTERVAL);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again on the UI thread, because onDestroy may run between
                            // the post and this Runnable.
                            if (isStop) {
                                return;
                            }
                            if (bikeInfo != null) {
                                //自动刷新，一分钟刷新一次
                                count++;
                                // Each tick is 3000 ms, so 20 ticks make 60000 ms. For example,
                                // count reaches 20 on the 20th tick with a vehicle bound, resets
                                // to 0 and triggers one reload.
                                if (count % 20 == 0) {
                                    count = 0;
                                    isAutoRefresh = true;
                                    mPresenter.getHomeInfoRequest(context, "", "");
                                }
                            }
                            // Moves one page forward on every tick, including ticks that triggered
                            // a refresh.
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The single handler for all 19 clickable ids, called through the debounced listeners. It
     * branches on the view id.
     */
    @Override
    @OnClick({R.id.ll_location, R.id.rl_message, R.id.iv_service, R.id.ll_scanner, R.id.ll_status, R.id.ll_car_status, R.id.ll_latest_car, R.id.ll_near_branch, R.id.ll_my_helmet, R.id.ll_my_violation, R.id.ll_canon_study, R.id.ll_online_repair, R.id.ll_more_notice, R.id.ll_notice, R.id.ll_guide_mask, R.id.ll_guide_operate, R.id.ll_guide_scan, R.id.ll_change_battery, R.id.ll_ware_status})
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            // ll_location and ll_ware_status are clickable but have no action here.
            case R.id.ll_location:
                break;
            case R.id.ll_change_battery:
                startActivity(new Intent(context, ElectricChangeBatteryActivity.class));
                break;
            case R.id.iv_service:
                intent = new Intent(context, MyService.class);
                // iv_service is only visible when returnHomeInfo received a non-empty phone, so a
                // null extra is not expected from a visible button.
                intent.putExtra("servicePhone", servicePhone);
                startActivity(intent);
                break;
            case R.id.rl_message:
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.ll_scanner://识别车辆二维码，进行激活操作
                if (RentApp.getUserInfo().getCertStatus() == 2) {//已实名认证
                    // context supports startActivityForResult and runOnUiThread, so it is an
                    // Activity. The scan result with code 1107 goes to that activity, not to this
                    // fragment.
                    context.startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1107);
                } else {
                    // Built on the first unverified tap and reused afterwards.
                    if (unifyDialog == null) {
                        unifyDialog = new UnifyDialog(context, "当前未实名认证，是否前往认证？", new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                startActivity(new Intent(context, IdAuthActivity.class));
                            }
                        });
                    }
                    unifyDialog.show();
                }
                break;
            case R.id.ll_status:
                // Checks in order: verified, then company bound, then order state. For example,
                // verified with hasBindingCompany 0 and orderStatus -1 opens the apply-car dialog.
                if (RentApp.getUserInfo().getCertStatus() == 2) {//已实名认证
                    if (hasBindingCompany == 0) {//已绑定公司
                        if (orderStatus == -1) {//没有申请订单
                            // If the company query has not returned yet, myCompany is null and the
                            // tap does nothing.
                            if (myCompany != null) {
                                new ApplyCarDialog(context, myCompany.getCompanyName(),
                                        myCompany.getComName(), myCompany.getComAddress(),
                                        new ApplyCarDialog.CallbackListener() {
                                            @Override
                                            public void callback() {
                                                showLoading();
                                                // applyCar's answer arrives in returnMsg, which
                                                // shows it and reloads home info so orderStatus
                                                // updates.
                                                mPresenter.applyCar(context);
                                            }
                                        }).show();
                            }
                        } else if (orderStatus == 0 || orderStatus == 1) {
                            startActivity(new Intent(context, DispatchOrderActivity.class));
                        }
                    } else if (hasBindingCompany == -1) {
                        startActivity(new Intent(context, BindCompanyActivity.class));
                    }
                } else {
                    intent = new Intent(context, IdAuthActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_car_status:
                intent = new Intent(context, MyElectrocarActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_latest_car:
                if (switchCallback != null) {
                    // Page index 1 of the host's page switch.
                    switchCallback.switchPage(1);
                }
                break;
            case R.id.ll_near_branch:
                intent = new Intent(context, SelectStoreActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_helmet:
                intent = new Intent(context, MyHelmetActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_violation:
                intent = new Intent(context, MyViolationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_canon_study:
                intent = new Intent(context, ExamActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_online_repair:
                intent = new Intent(context, CarRepairActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_more_notice:
                intent = new Intent(context, NoticeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_notice:
                intent = new Intent(context, NoticeDetailActivity.class);
                // ll_notice is only visible when returnHomeInfo had a non-null noticeInfo, which
                // is what makes this read possible.
                intent.putExtra("url", noticeInfo.getNoticeDetailUrl());
                startActivity(intent);
                break;
            case R.id.ll_guide_mask:
                // The three guide overlays are dismissed by tapping them. Their "already shown"
                // preference was written when they appeared.
                ll_guide_mask.setVisibility(View.GONE);
                break;
            case R.id.ll_guide_operate:
                ll_guide_operate.setVisibility(View.GONE);
                break;
            case R.id.ll_guide_scan:
                ll_guide_scan.setVisibility(View.GONE);
                break;
            case R.id.ll_ware_status:
                break;
        }
    }

    /**
     * Asks for the location permission group. A fix starts only when the callback reports a grant;
     * a denial shows one of two toasts, chosen by quick.
     */
    private void startLocate() {
        XXPermissions.with(context)
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Null after onDestroy, so a grant arriving late starts nothing.
                        if (null != mLocationClient) {
                            mLocationClient.startLocation();
                        }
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

    /**
     * Handles one result per request, since it stops the client straight away; each startLocate
     * yields one fix.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("errorCode", aMapLocation.getErrorCode() + "");
        mLocationClient.stopLocation();
        // AMap reports error code 0 for success. Only then is the result stored, so a failed fix
        // keeps the previous preferences and coordinates.
        if (aMapLocation.getErrorCode() == 0) {
            SharedPreferencesUtil.putObject(context, "location_city", aMapLocation.getCity());
            SharedPreferencesUtil.putObject(context, "location_district", aMapLocation.getDistrict());
            SharedPreferencesUtil.putObject(context, "location_address", aMapLocation.getAddress());
            SharedPreferencesUtil.putObject(context, "location_longitude", aMapLocation.getLongitude());
            SharedPreferencesUtil.putObject(context, "location_latitude", aMapLocation.getLatitude());
            // The coordinates are kept as strings by appending an empty string to the double.
            lng = aMapLocation.getLongitude() + "";
            lat = aMapLocation.getLatitude() + "";
        }
    }

    @Override
    public void stopLoading() {

    }

    /**
     * Ends the pull-to-refresh with state 1, where returnHomeInfo uses 0.
     */
    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        pullToRefreshLayout.refreshFinish(1);
    }

    /**
     * Rebuilds a typed HomeInfo by serialising the untyped presenter result to JSON and parsing it
     * back. It then updates the shared state fields first and the views after.
     */
    @Override
    public void returnHomeInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        HomeInfo homeInfo = gson.fromJson(gson.toJson(object), HomeInfo.class);
        // A null result skips all updates but still ends the pull-to-refresh below.
        if (homeInfo != null) {
            bicycleType = homeInfo.getBicycleType();
            hasBindingCompany = homeInfo.getHasBindingCompany();//0已绑定、1待审核、2待解绑、-1未绑定
            orderStatus = homeInfo.getDistributeOrderStatus();//0申请派车中，1待提车
            servicePhone = homeInfo.getServicePhone();
            bikeInfo = homeInfo.getBikeInfo();//车辆信息
            noticeInfo = homeInfo.getNewNotice();
            // Called only after the status fields above are set, because initStatus and the guide
            // methods read them.
            initStatus();
            if (TextUtils.isEmpty(servicePhone)) {
                iv_service.setVisibility(View.GONE);
            } else {
                iv_service.setVisibility(View.VISIBLE);
            }
            //未绑定：-1；未佩戴：0；已佩戴：1；无信号：2
            if (homeInfo.getHasHelmet() == 1) {
                iv_ware_status.setImageResource(R.mipmap.ic_ware);
                tv_ware_status.setText("已佩戴");
                tv_ware_status.setTextColor(context.getResources().getColor(R.color.colorWare));
            } else {
                iv_ware_status.setImageResource(R.mipmap.ic_un_ware);
                tv_ware_status.setTextColor(context.getResources().getColor(R.color.colorUnWare));
                if (homeInfo.getHasHelmet() == -1) {
                    tv_ware_status.setText("未绑定");
                } else if (homeInfo.getHasHelmet() == 0) {
                    tv_ware_status.setText("未佩戴");
                } else if (homeInfo.getHasHelmet() == 2) {
                    tv_ware_status.setText("无信号");
                }
            }
            if (bikeInfo != null) {
                ll_car_info.setVisibility(View.VISIBLE);
                ll_no_car.setVisibility(View.GONE);
                tv_bicycle_id.setText(bikeInfo.getBicycleId());
                Violation violation = homeInfo.getIllegalInfo();
                BikeInfo.BikeRunningState bikeRunningState = bikeInfo.getBikeRunningState();
                // A null violation leaves whatever the violation views showed before.
                if (violation != null) {
                    tv_violation_num.setText(violation.getCount() + "");
                    if (violation.getCount() > 0) {
                        ll_no_violation.setVisibility(View.GONE);
                        ll_violation.setVisibility(View.VISIBLE);
                        tv_violation_type.setText(IllegalType.getIllegalType(violation.getIllegalType()));
                        tv_violation_time.setText(violation.getIllegalTime());
                        tv_violation_address.setText(violation.getPosDetail());
                    } else {
                        ll_no_violation.setVisibility(View.VISIBLE);
                        ll_violation.setVisibility(View.GONE);
                    }
                }
                if (bikeRunningState != null) {
                    tv_control_status.setText(bikeRunningState.getLockStatus());
                    tv_run_status.setText(bikeRunningState.getMotionState());
                    tv_speed.setText(bikeRunningState.getVelocity());
                    tv_mileage.setText(bikeRunningState.getDailyMileage());
                    List<BikeInfo.BatteryRunningState> batteryRunningStates = bikeRunningState.getBatteryRunningStates();
                    if (batteryRunningStates != null) {
                        // Cleared first, so each refresh, including the minute-by-minute one,
                        // replaces the battery rows instead of appending more.
                        ll_group.removeAllViews();
                        for (int i = 0; i < batteryRunningStates.size(); i++) {
                            View view = LayoutInflater.from(context).inflate(R.layout.item_home_battery, null);
                            ItemBattery itemBattery = new ItemBattery(view);
                            BikeInfo.BatteryRunningState batteryRunningState = batteryRunningStates.get(i);
                            //下标1为第二块电池，其余按第一块电池显示
                            if (i == 1) {
                                itemBattery.iv_battery_number.setImageResource(R.mipmap.ic_battery_two);
                            } else {
                                itemBattery.iv_battery_number.setImageResource(R.mipmap.ic_battery_one);
                            }
                            itemBattery.tv_temperature.setText(batteryRunningState.getTemperature());
                            itemBattery.tv_power.setText(batteryRunningState.getSurplusElectricity());
                            itemBattery.tv_voltage.setText(batteryRunningState.getVoltage());
                            ll_group.addView(view);
                        }
                    }
                }
            } else {
                ll_car_info.setVisibility(View.GONE);
                ll_no_car.setVisibility(View.VISIBLE);
            }
            if (noticeInfo != null) {
                ll_notice.setVisibility(View.VISIBLE);
                tv_title.setText(noticeInfo.getTitle());
                tv_time.setText(noticeInfo.getAddTime());
                ImageLoaderUtils.display(context, iv_photo, noticeInfo.getImage());
            } else {
                ll_notice.setVisibility(View.GONE);
            }
            // After an automatic refresh, the expiry and activation prompts are skipped and the
            // flag is cleared. The next manual or broadcast reload shows them again.
            if (!isAutoRefresh) {
                //不为0时弹出到期提醒
                if (homeInfo.getHasExpired() != 0) {
                    if (remindDialog == null) {
                        remindDialog = new RemindDialog(context, new RemindDialog.CallbackListener() {
                            @Override
                            public void callBack() {
                                if (LoadingActivity.projectArea == ProjectArea.SHANG_HAI) {
                                    // Two different RenewOrderConfirmActivity classes: the
                                    // imported Shanghai one, and the fully qualified one from the
                                    // order package for every other area. bikeInfo is read when
                                    // the user taps, so it carries the latest value.
                                    context.startActivity(new Intent(context, RenewOrderConfirmActivity.class).putExtra("bikeInfo", bikeInfo));
                                } else {
                                    context.startActivity(new Intent(context, com.peldetro.rent.customer.module.order.RenewOrderConfirmActivity.class).putExtra("bikeInfo", bikeInfo));
                                }
                            }
                        });
                    }
                    remindDialog.setContent(homeInfo.getDueDate());
                    // Queued through DialogQueueUtils rather than shown directly, as are the
                    // activation and version dialogs.
                    DialogQueueUtils.getInstance().addDialog(remindDialog);
                }
                //1有未激活的车辆
                if (homeInfo.getHasActivateBike() == 1) {
                    if (dialog == null) {
                        dialog = new UnifyDialog(context, "有车辆未激活，请扫描车辆二维码激活！", new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                if (RentApp.getUserInfo().getCertStatus() == 2) {//已实名认证
                                    context.startActivityForResult(new Intent(context, CaptureActivity.class), 1107);
                                } else {
                                    ToastUtil.showShort(context, "当前未实名认证，请先实名认证");
                                }
                            }
                        });
                    }
                    // The key is prefixed with the area's enum ordinal. For an area with ordinal
                    // 1, the key is "1guide_scan_car", so each area tracks its own guide.
                    int position = LoadingActivity.projectArea.ordinal();
                    int isGuide = (int) SharedPreferencesUtil.getObject(context, position + "guide_scan_car", -1);
                    // The first time, the scan guide overlay is shown and initGuideScanMask stores
                    // 0. From then on the activation dialog is queued instead.
                    if (isGuide != -1) {
                        DialogQueueUtils.getInstance().addDialog(dialog);
                    } else {
                        initGuideScanMask();
                    }
                }
            } else {
                isAutoRefresh = false;
            }
        }
        pullToRefreshLayout.refreshFinish(0);
    }

    /**
     * Holder for one inflated battery row. ButterKnife.bind fills its four fields through the
     * ItemBattery binder, and the rows are not unbound.
     */
    class ItemBattery {
        @BindView(R.id.iv_battery_number)
        ImageView iv_battery_number;
        @BindView(R.id.tv_temperature)
        TextView tv_temperature;
        @BindView(R.id.tv_power)
        TextView tv_power;
        @BindView(R.id.tv_voltage)
        TextView tv_voltage;

        ItemBattery(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //初始化首页引导
    private void initStatus() {
        if (RentApp.getUserInfo().getCertStatus() == 2) {//已实名认证
            if (LoadingActivity.projectArea == ProjectArea.SHANG_HAI) {
                if (hasBindingCompany == -1) {//未绑定企业就要绑定企业
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_msg.setText("您还未绑定企业,请先绑定！");
                    tv_status.setText("绑定企业");
                    tv_operate.setText("绑定企业");
                    tv_tip_msg.setText("请点击这里,\n去绑定企业吧~");
                    operateStep = 1;
                    initGuideMask();
                } else if (hasBindingCompany == 0) {
                    ll_tip.setVisibility(View.GONE);
                    // In Shanghai, a bound user sees no tip, only the one-time first-use mask.
                    initMask();
                } else {
                    ll_tip.setVisibility(View.GONE);
                }
            } else {
                if (hasBindingCompany == -1) {//未绑定企业就要绑定企业
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_msg.setText("您还未绑定企业,请先绑定！");
                    tv_status.setText("绑定企业");
                    tv_operate.setText("绑定企业");
                    tv_tip_msg.setText("请点击这里,\n去绑定企业吧~");
                    operateStep = 1;
                    initGuideMask();
                } else if (hasBindingCompany == 0) {//已绑定
                    if (bicycleType == 1) {
                        if (orderStatus == -1) {//没有申请订单
                            ll_tip.setVisibility(View.VISIBLE);
                            tv_msg.setText("您还未申请派车,请先申请！");
                            tv_status.setText("申请派车");
                            tv_operate.setText("申请派车");
                            tv_tip_msg.setText("请点击这里,\n去申请派车吧~");
                            operateStep = 2;
                            initGuideMask();
                        } else if (orderStatus == 0) {//申请派车中
                            ll_tip.setVisibility(View.VISIBLE);
                            tv_msg.setText("申请派车中,请耐心等待！");
                            tv_status.setText("申请中");
                        } else if (orderStatus == 1) {//待提车
                            ll_tip.setVisibility(View.VISIBLE);
                            tv_msg.setText("您还未提车,请先提车！");
                            tv_status.setText("待提车");
                            tv_operate.setText("待提车");
                            tv_tip_msg.setText("请点击这里,\n去提车吧~");
                            operateStep = 3;
                            initGuideMask();
                        } else {
                            ll_tip.setVisibility(View.GONE);
                        }
                    } else {
                        ll_tip.setVisibility(View.GONE);
                    }
                } else if (hasBindingCompany == 1) {//待审核
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_msg.setText("入职审核中,请耐心等待！");
                    // Under review and awaiting unbinding show a message only, with an empty
                    // status label and no guide.
                    tv_status.setText("");
                } else if (hasBindingCompany == 2) {//待解绑
                    ll_tip.setVisibility(View.VISIBLE);
                    tv_msg.setText("离职审核中,请耐心等待！");
                    // Outside Shanghai, any hasBindingCompany value other than -1, 0, 1 and 2
                    // leaves ll_tip exactly as it was.
                    tv_status.setText("");
                }
            }
        } else {
            ll_tip.setVisibility(View.VISIBLE);
            tv_msg.setText("您还未实名认证,请先认证！");
            tv_status.setText("实名认证");
            tv_operate.setText("实名认证");
            tv_tip_msg.setText("请点击这里,\n去实名认证吧~");
            operateStep = 0;
            initGuideMask();
        }
    }

    //初始化首页蒙版
    private void initMask() {
        // Shown once per area: the stored timestamp becomes non-empty on first display. Nothing is
        // shown while a vehicle is bound.
        String firstUseDate = (String) SharedPreferencesUtil.getObject(context, LoadingActivity.projectArea.ordinal() + "first_use_date", "");
        if (TextUtils.isEmpty(firstUseDate) && bikeInfo == null) {
            deltaX = 0;
            deltaY = 0;
            // Layout positions are zero before the first layout pass, so each measurement waits
            // for a global-layout callback. Each listener removes itself after one run.
            ViewTreeObserver vto1 = ll_top.getViewTreeObserver();
            vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    deltaY += ll_top.getBottom();
                }
            });
            ViewTreeObserver vto2 = ll_my_app.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_my_app.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    deltaY += ll_my_app.getBottom();
                }
            });
            ViewTreeObserver vto3 = ll_my_helmet.getViewTreeObserver();
            vto3.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_my_helmet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    deltaX = ll_my_helmet.getLeft();
                }
            });
            ViewTreeObserver vto4 = iv_helmet.getViewTreeObserver();
            vto4.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    iv_helmet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Uses the sums the earlier listeners added, so the result includes them only
                    // if they ran first. For example, with helmet-cell left 540, icon left 40,
                    // icon width 100 and dip2px(25.5) returning 51, deltaX becomes 540 + 40 + 50 -
                    // 51 = 579.
                    deltaX += iv_helmet.getLeft() + iv_helmet.getWidth() / 2 - DisplayUtil.dip2px(context, 25.5f);
                    deltaY += iv_helmet.getHeight() / 2 - DisplayUtil.dip2px(context, 25.5f);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_mask.getLayoutParams();
                    // The mask's margins are the helmet centre offsets shifted back by fixed 133
                    // dp and 163 dp amounts.
                    layoutParams.leftMargin = deltaX - DisplayUtil.dip2px(context, 133f);
                    layoutParams.topMargin = deltaY - DisplayUtil.dip2px(context, 163f);
                    ll_mask.setLayoutParams(layoutParams);
                    ll_guide_mask.setVisibility(View.VISIBLE);
                    // Recorded only once the overlay is actually shown, so a layout pass that
                    // never arrives leaves the preference empty.
                    SharedPreferencesUtil.putObject(context, LoadingActivity.projectArea.ordinal() + "first_use_date", System.currentTimeMillis() + "");
                }
            });
        }
    }

    //初始化首页操作引导
    private void initGuideMask() {
        // The key includes both the area ordinal and operateStep. For example, step 2 reads
        // "<ordinal>operate_step2", so each step's guide shows once per area, and never while a
        // vehicle is bound.
        int mOperateStep = (int) SharedPreferencesUtil.getObject(context, LoadingActivity.projectArea.ordinal() + "operate_step" + operateStep, -1);
        if (mOperateStep == -1 && bikeInfo == null) {//未做操作，则弹出引导框，否则不弹出
            deltaX = 0;
            deltaY = 0;
            ViewTreeObserver vto1 = ll_top.getViewTreeObserver();
            vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    deltaY += ll_top.getBottom();
                }
            });
            ViewTreeObserver vto2 = ll_tip.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ll_tip.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // The pointer's top margin becomes ll_top's bottom plus ll_tip's top, both
                    // taken after layout.
                    deltaY += ll_tip.getTop();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_operate.getLayoutParams();
                    layoutParams.topMargin = deltaY;
                    ll_operate.setLayoutParams(layoutParams);
                    ll_guide_operate.setVisibility(View.VISIBLE);
                    // The step number itself is stored, so any value other than -1 suppresses this
                    // step's guide from then on.
                    SharedPreferencesUtil.putObject(context, LoadingActivity.projectArea.ordinal() + "operate_step" + operateStep, operateStep);
                }
            });
        }
    }

    //初始化扫描车辆引导
    private void initGuideScanMask() {
        // No preference check here: returnHomeInfo checks guide_scan_car before calling this
        // method.
        deltaX = 0;
        deltaY = 0;
        ViewTreeObserver vto1 = ll_top.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_top.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                deltaY += ll_top.getTop();
            }
        });
        ViewTreeObserver vto2 = ll_scanner.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ll_scanner.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The horizontal offset is applied as a right margin. It is half the scanner's
                // width minus 27.5 dp, so the pointer lines up from the right edge.
                deltaX += ll_scanner.getWidth() / 2 - DisplayUtil.dip2px(context, 27.5f);
                deltaY += ll_scanner.getTop() + ll_scanner.getHeight() / 2 - DisplayUtil.dip2px(context, 12.5f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_scan_operate.getLayoutParams();
                layoutParams.rightMargin = deltaX;
                layoutParams.topMargin = deltaY;
                ll_scan_operate.setLayoutParams(layoutParams);
                ll_guide_scan.setVisibility(View.VISIBLE);
                // Writes 0, which differs from the -1 default returnHomeInfo tests. Later results
                // therefore queue the activation dialog instead of this overlay.
                SharedPreferencesUtil.putObject(context, LoadingActivity.projectArea.ordinal() + "guide_scan_car", 0);
            }
        });
    }

    /**
     * Sums the counts of all message types and shows the unread dot when the total is above zero.
     * A null list leaves the dot unchanged.
     */
    @Override
    public void returnMessageType(Object object) {
        Gson gson = new Gson();
        List<MessageInfo> messageLists = gson.fromJson(gson.toJson(object), new TypeToken<List<MessageInfo>>() {
        }.getType());
        if (messageLists != null) {
            int unReadNum = 0;
            for (int i = 0; i < messageLists.size(); i++) {
                String msgNum = messageLists.get(i).getMsgNum();
                // Empty counts are skipped and unparseable ones are caught. For example, "3", "",
                // "x" and "2" give a total of 5.
                if (!TextUtils.isEmpty(msgNum)) {
                    try {
                        unReadNum += Integer.parseInt(msgNum);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            LogUtil.i("unReadNum", "" + unReadNum);
            if (unReadNum > 0) {
                tv_message.setVisibility(View.VISIBLE);
            } else {
                tv_message.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void returnVersionInfo(Object object) {
        Gson gson = new Gson();
        // Any non-null result queues the update dialog. The dialog, its version text and the
        // download URL captured in the callback come from the first VersionInfo received; later
        // calls re-queue that same dialog.
        final VersionInfo versionInfo = gson.fromJson(gson.toJson(object), VersionInfo.class);
        if (versionInfo != null) {
            if (updateDialog == null) {
                updateDialog = new VersionUpdateDialog(context, versionInfo.getVersionCode(),
                        versionInfo.getUpdateContent(), new VersionUpdateDialog.CallbackListener() {
                    @Override
                    public void callback() {
                        XXPermissions.with(context)
                                .permission(Permission.Group.STORAGE)
                                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                .request(new OnPermission() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean all) {
                                        // The download starts only when every requested
                                        // permission, storage and install-packages, was granted.
                                        if (all) {
                                            new DownloadNotification(context, versionInfo.getFileUrl());
                                        } else {
                                            ToastUtil.showShort(context, getString(R.string.permission_deny));
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        ToastUtil.showShort(context, getString(R.string.permission_deny));
                                    }
                                });
                    }
                });
            }
            DialogQueueUtils.getInstance().addDialog(updateDialog);
        }
    }

    @Override
    public void returnMyCompany(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // Replaces myCompany even when the result is null, which makes the ll_status apply-car
        // branch do nothing.
        myCompany = gson.fromJson(gson.toJson(object), MyCompany.class);
        if (myCompany != null) {
            // Only binding status 3 or 4 sets the shared MineFragment flag to true. A null company
            // leaves the flag as it was.
            if (myCompany.getBindingStatus() == 3 || myCompany.getBindingStatus() == 4) {
                MineFragment.isBindCompany = true;
            } else {
                MineFragment.isBindCompany = false;
            }
        }
    }

    /**
     * Shows the presenter's message, for example the applyCar answer, and reloads home info so the
     * status tip reflects the change.
     */
    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context, msg);
        mPresenter.getHomeInfoRequest(context, "", "");
    }

}

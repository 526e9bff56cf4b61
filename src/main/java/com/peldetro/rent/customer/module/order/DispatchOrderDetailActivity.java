/*
 * Shows one dispatch order and lets the user act on it according to its status code. initView
 * reads the order, and optionally a car, from the intent, then initData shows the sections that
 * match the status. onClick sends user actions to the presenter, and the results come back through
 * the contract callbacks. These dismiss the loading indicator, show a toast and mostly close the
 * screen. orderNo, bikeNo and orderStatus are filled in by initData and read by onClick. A QR scan
 * result can later replace bikeNo.
 */
package com.peldetro.rent.customer.module.order;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.order.bean.DispatchOrderInfo;
import com.peldetro.rent.customer.module.order.contract.DispatchOrderContract;
import com.peldetro.rent.customer.module.order.model.DispatchOrderModel;
import com.peldetro.rent.customer.module.order.presenter.DispatchOrderPresenter;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.TimeCount;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.parse.CommonEngine;
import com.peldetro.rent.customer.zxing.CaptureActivity;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.gson.Gson;

import java.util.List;

/**
 * The MVP view for dispatch orders. BaseActivity supplies mPresenter, mModel, context and the
 * loading helpers used throughout.
 */
public class DispatchOrderDetailActivity extends BaseActivity<DispatchOrderPresenter, DispatchOrderModel> implements DispatchOrderContract.View {

    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.ll_car_info)
    View ll_car_info;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;

    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.scan_car)
    View scan_car;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_operate)
    TextView tv_operate;

    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_rent_mobile)
    TextView tv_rent_mobile;
    @BindView(R.id.tv_rent_contact)
    TextView tv_rent_contact;
    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.view_delivery_time)
    LinearLayout mViewDeliveryTime;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.view_return_time)
    LinearLayout mViewReturnTime;
    @BindView(R.id.tv_return_time)
    TextView mTvReturnTime;
    @BindView(R.id.view_close_time)
    LinearLayout mViewCloseTime;
    @BindView(R.id.tv_close_time)
    TextView mTvCloseTime;

    @BindView(R.id.iv_bike_img)
    ImageView mIvBikeImg;
    @BindView(R.id.tv_electrocar_name)
    TextView mTvElectrocarName;
    @BindView(R.id.tv_electrocar_describe)
    TextView mTvElectrocarDescribe;
    @BindView(R.id.tv_bicycle_id)
    TextView mTvBicycleId;
    @BindView(R.id.view_bike_status)
    LinearLayout mViewBikeStatus;
    @BindView(R.id.tv_control_status)
    TextView mTvControlStatus;
    @BindView(R.id.tv_speed)
    TextView mTvSpeed;
    @BindView(R.id.tv_run_status)
    TextView mTvRunStatus;
    @BindView(R.id.tv_mileage)
    TextView mTvMileage;
    @BindView(R.id.tv_today_mileage)
    TextView mTvTodayMileage;
    @BindView(R.id.view_submit_order)
    LinearLayout mViewOrder;
    @BindView(R.id.tv_verify_mobile)
    EditText mTvVerifyMobile;
    @BindView(R.id.edt_card_no)
    EditText mEdtCardNo;
    @BindView(R.id.edt_captcha)
    EditText mEdtCaptcha;
    @BindView(R.id.btn_get_captcha)
    TextView mBtnGetCapthca;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;

    /**
     * Both dialogs are created on first use and then reused, so later taps show the same instance.
     */
    private SelectMapDialog selectMapDialog ;
    private UnifyDialog cancelOrder;
    private UnifyDialog deleteOrder;
    /**
     * Countdown shown on the captcha button. It is started in showMsg and finished on error or on
     * destroy.
     */
    private TimeCount mTimeCode;
    /**
     * Stored as strings. They are parsed to doubles only when the navigation dialog is first
     * built.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private DispatchOrderInfo dispatchOrderInfo;
    private BikeInfo carInfo;
    /**
     * Taken from the order in initData and sent with presenter calls. bikeNo can also be replaced
     * by a successful scan with request code 1110.
     */
    private String orderNo;
    private String bikeNo;
    /**
     * Status code that selects the layout in initData and the action of tv_operate in onClick.
     */
    private int orderStatus;

    /**
     * Intent keys. Callers must put a Serializable DispatchOrderInfo and BikeInfo under these
     * names.
     */
    public static final String EXTRA_ORDER_INFO = "dispatchOrderInfo";
    public static final String EXTRA_CAR_INFO = "carInfo";

    @Override
    public int getLayoutId() {
        return R.layout.activity_dispatch_order_detail;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model before any presenter call is made from
        // the UI.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {

        PubUtil.transparentStatusBar(this, ll_top);
        PubUtil.fitSystemWindow(this, rl_top);
        // 60 * 1000 gives 60000 ms in total with a 1000 ms tick, so the countdown drives
        // mBtnGetCapthca for 60 ticks.
        mTimeCode = new TimeCount(60 * 1000, 1000, mBtnGetCapthca);
        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);

        // A missing extra yields null. For the order, initData then skips all population and
        // leaves the layout's defaults.
        dispatchOrderInfo = (DispatchOrderInfo) getIntent().getSerializableExtra(EXTRA_ORDER_INFO);
        carInfo = (BikeInfo) getIntent().getSerializableExtra(EXTRA_CAR_INFO);

        // Runs last, because it needs the intent data and the views bound by BaseActivity.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mTimeCode != null) {
            // Calls the countdown's finish callback directly, the same call that showErrorTip
            // makes.
            mTimeCode.onFinish();
        }
    }

    /**
     * First applies the visibility and text that depend on the status, then fills the fields
     * shared by every status. A status outside 0 to 5 matches no case and gets only the shared
     * fields.
     */
    private void initData() {
        if(dispatchOrderInfo != null) {

            orderNo = dispatchOrderInfo.getOrderNo();
            bikeNo  = dispatchOrderInfo.getBikeNo();
            orderStatus = dispatchOrderInfo.getStatus();

            switch (orderStatus) {
                // Status 0 shows the status line and the cancel button.
                case 0:
                    mTvOrderStatus.setText("申请中");
                    tv_status.setVisibility(View.VISIBLE);
                    tv_cancel_order.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mTvOrderStatus.setText("待提车");
                    // For status 1 with a car passed in, the car is shown together with the pickup
                    // form. initCarInfo then hides the cancel button. Without a car, the scan and
                    // cancel buttons are shown so that a bike can be scanned.
                    if(carInfo != null) {
                        mTvBicycleId.setText(carInfo.getBicycleId());
                        mViewOrder.setVisibility(View.VISIBLE);
                        initCarInfo(carInfo);
                    }else {
                        scan_car.setVisibility(View.VISIBLE);
                        tv_cancel_order.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    mTvOrderStatus.setText("已提车");
                    // tv_operate keeps its layout text here. For status 2, a tap on it calls
                    // applyReturn in onClick.
                    tv_operate.setVisibility(View.VISIBLE);

                    mTvBicycleId.setText(dispatchOrderInfo.getBicycleId());
                    ll_time.setVisibility(View.VISIBLE);
                    mViewDeliveryTime.setVisibility(View.VISIBLE);
                    ll_car_info.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.display(DispatchOrderDetailActivity.this, mIvBikeImg, dispatchOrderInfo.getModelImg());
                    mTvElectrocarName.setText(dispatchOrderInfo.getModelName());
                    // For example, brand "A", model "X1", endurance 60 and changeBattery 1 give
                    // "A/X1/60km/" followed by the first label. Any changeBattery value other than
                    // 1 selects the second label.
                    mTvElectrocarDescribe.setText(dispatchOrderInfo.getBrand() + "/" + dispatchOrderInfo.getModelNo() + "/" + dispatchOrderInfo.getEndurance() + "km/" + "" + (dispatchOrderInfo.getChangeBattery() == 1 ? "可更换电池":"不可更换电池"));
                    break;
                case 3:
                    mTvOrderStatus.setText("已关闭");
                    tv_operate.setVisibility(View.VISIBLE);
                    // For status 3, tv_operate is relabelled, and onClick turns a tap into the
                    // delete confirmation.
                    tv_operate.setText("删除");
                    ll_time.setVisibility(View.VISIBLE);
                    mViewCloseTime.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mTvOrderStatus.setText("待还车");
                    mTvBicycleId.setText(dispatchOrderInfo.getBicycleId());
                    ll_time.setVisibility(View.VISIBLE);
                    mViewDeliveryTime.setVisibility(View.VISIBLE);
                    ll_car_info.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.display(DispatchOrderDetailActivity.this, mIvBikeImg, dispatchOrderInfo.getModelImg());
                    mTvElectrocarName.setText(dispatchOrderInfo.getModelName());
                    mTvElectrocarDescribe.setText(dispatchOrderInfo.getBrand() + "/" + dispatchOrderInfo.getModelNo() + "/" + dispatchOrderInfo.getEndurance() + "km/" + "" + (dispatchOrderInfo.getChangeBattery() == 1 ? "可更换电池":"不可更换电池"));
                    break;
                case 5:
                    mTvOrderStatus.setText("已还车");
                    mTvBicycleId.setText(dispatchOrderInfo.getBicycleId());
                    ll_time.setVisibility(View.VISIBLE);
                    mViewDeliveryTime.setVisibility(View.VISIBLE);
                    // Status 5 is the only case that also shows the return-time row.
                    mViewReturnTime.setVisibility(View.VISIBLE);
                    ll_car_info.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.display(DispatchOrderDetailActivity.this, mIvBikeImg, dispatchOrderInfo.getModelImg());
                    mTvElectrocarName.setText(dispatchOrderInfo.getModelName());
                    mTvElectrocarDescribe.setText(dispatchOrderInfo.getBrand() + "/" + dispatchOrderInfo.getModelNo() + "/" + dispatchOrderInfo.getEndurance() + "km/" + "" + (dispatchOrderInfo.getChangeBattery() == 1 ? "可更换电池":"不可更换电池"));
                    break;
            }

            mTvOrderNo.setText("订单号：" + dispatchOrderInfo.getOrderNo());
            tv_store_name.setText(dispatchOrderInfo.getComName());
            tv_address.setText(dispatchOrderInfo.getAddress());
            tv_rent_contact.setText(dispatchOrderInfo.getManagerName());
            tv_rent_mobile.setText(dispatchOrderInfo.getManagerPhone());
            // The verification phone field is prefilled from the stored userPhone preference and
            // can still be edited.
            mTvVerifyMobile.setText((String) SharedPreferencesUtil.getObject(context, "userPhone", ""));
            mTvRentTime.setText(dispatchOrderInfo.getAddTime());
            // All four time texts are set whatever the status. Only the rows made visible above
            // actually show them.
            mTvDeliveryTime.setText(dispatchOrderInfo.getPickTime());
            mTvReturnTime.setText(dispatchOrderInfo.getReturnTime());
            mTvCloseTime.setText(dispatchOrderInfo.getCancelTime());

        }
    }

    /**
     * Handles all eight ids that the binder wires. Each tap first goes through the base class
     * onClick.
     */
    @OnClick({R.id.iv_back, R.id.scan_car, R.id.tv_operate, R.id.ll_navigation, R.id.view_scan, R.id.btn_get_captcha, R.id.btn_submit, R.id.tv_cancel_order})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                DispatchOrderDetailActivity.this.finish();
                break;
            case R.id.scan_car:
                // Request code 1110 marks a bike scan. onActivityResult validates the result and
                // loads that bike.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1110);
                break;
            case R.id.tv_operate:
                // tv_operate does something only for statuses 2 and 3. For any other status a tap
                // does nothing.
                if(orderStatus == 2) {
                    showLoading();
                    mPresenter.applyReturn(context, orderNo);
                } else if(orderStatus == 3){
                    if(deleteOrder == null) {
                        // The confirmation callback sends the delete request for the current
                        // orderNo.
                        deleteOrder = new UnifyDialog(DispatchOrderDetailActivity.this, "确定删除该订单吗?", new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                mPresenter.deleteOrder(context, orderNo);
                            }
                        });
                    }
                    deleteOrder.show();
                }
                break;
            case R.id.ll_navigation:
                if(selectMapDialog == null ) {
                    // Built with the user's stored coordinates and the order's location at the
                    // first tap. Later taps reuse these values.
                    selectMapDialog = new SelectMapDialog(DispatchOrderDetailActivity.this,
                            Double.parseDouble(latitude), Double.parseDouble(longitude),
                            dispatchOrderInfo.getLat(), dispatchOrderInfo.getLng(), dispatchOrderInfo.getAddress());
                }
                selectMapDialog.show();
                break;
            case R.id.view_scan:
                // Request code 1107 marks a card scan. The scanned text is copied into the card
                // number field.
                startActivityForResult(new Intent(context, CaptureActivity.class), 1107);
                break;
            case R.id.btn_get_captcha:
                // The phone number is checked for emptiness and then for format before a code is
                // requested. Either failure shows a toast and returns without calling the
                // presenter.
                String mPhone = mTvVerifyMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showLong(context, "手机号不能为空");
                    return;
                }
                if (!PubUtil.checkMobile(mPhone)) {
                    ToastUtil.showLong(context, "手机号码不正确");
                    return;
                }
                showLoading();
                mPresenter.getPhoneCode(context, mPhone, 15);
                break;
            case R.id.btn_submit:
                String cardNo = mEdtCardNo.getText().toString().trim();
                String phone  = mTvVerifyMobile.getText().toString().trim();
                String messageCode = mEdtCaptcha.getText().toString().trim();
                // The checks run in order: phone present, phone valid, then captcha present. The
                // first failure shows its toast and stops.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showLong(context, "请输入手机号");
                    return;
                }
                if (!PubUtil.checkMobile(phone)) {
                    ToastUtil.showLong(context, "手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(messageCode)) {
                    ToastUtil.showLong(context, "请输入验证码");
                    return;
                }


                showLoading();
                // Uses bikeNo from the order, or the one set by the most recent valid scan.
                mPresenter.pickBicycle(context, orderNo, bikeNo, phone, messageCode);

                break;
            case R.id.tv_cancel_order:
                if(cancelOrder == null) {
                    // Unlike the delete dialog, confirming this one shows the loading indicator
                    // before the request is sent.
                    cancelOrder = new UnifyDialog(context, getString(R.string.str_cancel_order), new UnifyDialog.CallbackListener() {
                        @Override
                        public void callback() {
                            showLoading();
                            mPresenter.cancelOrder(context, orderNo);
                        }
                    });
                }
                cancelOrder.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans return without RESULT_OK and are ignored.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1110:
                    String result = data.getStringExtra("result");
                    // Replaces bikeNo with the checked value. If the check yields an empty string,
                    // the toast is shown and no lookup is made. bikeNo keeps that empty value
                    // until the next valid scan.
                    bikeNo = CommonEngine.isValidDeviceId(10, result);
                    if (TextUtils.isEmpty(bikeNo)) {
                        ToastUtil.showShort(context, "车辆编号不正确");
                        return;
                    }

                    showLoading();
                    // The lookup result comes back in returnBicycleInfo.
                    mPresenter.getBicycleInfo(DispatchOrderDetailActivity.this, orderNo, bikeNo);
                    break;
                case 1107:
                    String carNo = data.getStringExtra("result");
                    mEdtCardNo.setText(carNo);

                    break;
            }
        }
    }


    @Override
    public void returnOrderList(Object object) {

    }

    @Override
    public void returnOrderInfo(Object object) {

    }

    /**
     * Sends the home refresh broadcast so the previous screens can reload, then closes this
     * screen.
     */
    @Override
    public void returnMsg(String msg) {
        dismissLoading();
        sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
        ToastUtil.showShort(context, msg);
        finish();
    }

    /**
     * Closes the screen without the refresh broadcast that the other result callbacks send.
     */
    @Override
    public void applyMsg(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        finish();
    }

    @Override
    public void operateMsg(String msg) {
        dismissLoading();
        ToastUtil.showLong(context, msg);
        sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
        DispatchOrderDetailActivity.this.finish();
    }

    @Override
    public void cancelMsg(String msg) {
        dismissLoading();
        ToastUtil.showLong(context, msg);
        sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
        DispatchOrderDetailActivity.this.finish();
    }

    /**
     * Starts the 60-second countdown on the captcha button after the message is shown.
     */
    @Override
    public void showMsg(String msg) {
        dismissLoading();
        ToastUtil.showLong(context, msg);
        mTimeCode.start();
    }

    /**
     * Converts the untyped result by serialising it to JSON and parsing it back as BikeInfo. The
     * local carInfo hides the field of the same name, so the field is not changed. The scan button
     * then gives way to the pickup form.
     */
    @Override
    public void returnBicycleInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        BikeInfo carInfo = gson.fromJson(gson.toJson(object), BikeInfo.class);
        if(carInfo != null) {
            scan_car.setVisibility(View.GONE);
            mViewOrder.setVisibility(View.VISIBLE);
            initCarInfo(carInfo);
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // Calls the countdown's finish callback so the captcha button is not left in countdown
        // after an error.
        mTimeCode.onFinish();
    }

    /**
     * Hides the cancel button and shows the car and status sections. The running-state texts are
     * filled only when the state is present.
     */
    private void initCarInfo(BikeInfo carInfo) {
        tv_cancel_order.setVisibility(View.GONE);
        ll_car_info.setVisibility(View.VISIBLE);
        mViewBikeStatus.setVisibility(View.VISIBLE);
        ImageLoaderUtils.display(DispatchOrderDetailActivity.this, mIvBikeImg, carInfo.getModelImg());
        mTvBicycleId.setText(carInfo.getBicycleId());
        mTvElectrocarName.setText(carInfo.getModelName());
        mTvElectrocarDescribe.setText(carInfo.getBrand() + "/" + carInfo.getModelNo() + "/" + carInfo.getEndurance() + "km/" + "" + (carInfo.getChangeBattery() == 1 ? "可更换电池":"不可更换电池"));
        BikeInfo.BikeRunningState bikeRunningState = carInfo.getBikeRunningState();
        if(bikeRunningState != null) {
            mTvControlStatus.setText(bikeRunningState.getLockStatus());
            mTvRunStatus.setText(bikeRunningState.getMotionState());
            mTvSpeed.setText(bikeRunningState.getVelocity());
            mTvMileage.setText(bikeRunningState.getTotalMileage());
            mTvTodayMileage.setText(bikeRunningState.getDailyMileage());
            List<BikeInfo.BatteryRunningState> batteryRunningStates = bikeRunningState.getBatteryRunningStates();
            if(batteryRunningStates != null) {
                // The battery list is cleared before rows are added, so a repeated call, such as
                // after a second scan, replaces the rows instead of appending to them. A null list
                // skips this step and keeps any rows already there.
                ll_group.removeAllViews();
                // One inflated row per battery, added in list order. Two entries give two rows.
                for(int i = 0; i < batteryRunningStates.size(); i++) {
                    View batteryView = LayoutInflater.from(DispatchOrderDetailActivity.this).inflate(R.layout.item_battery_info, null);
                    ItemBattery itemBattery = new ItemBattery(batteryView);
                    BikeInfo.BatteryRunningState batteryRunningState = batteryRunningStates.get(i);
                    itemBattery.mTvBatteryModel.setText(batteryRunningState.getModelNo());
                    itemBattery.mTvBatteryQuantity.setText(batteryRunningState.getSurplusElectricity());
                    itemBattery.tv_voltage.setText(batteryRunningState.getVoltage());
                    itemBattery.tv_temperature.setText(batteryRunningState.getTemperature());
                    itemBattery.tv_battery_sn.setText(batteryRunningState.getSnCode());
                    ll_group.addView(batteryView);
                }
            }
        }
    }

    /**
     * Holder for one battery row. The constructor binds its five text views from the given root
     * view through the matching binder.
     */
    class ItemBattery {

        @BindView(R.id.tv_battery_model)
        TextView mTvBatteryModel;
        @BindView(R.id.tv_battery_quantity)
        TextView mTvBatteryQuantity;
        @BindView(R.id.tv_voltage )
        TextView tv_voltage;
        @BindView(R.id.tv_temperature )
        TextView tv_temperature;
        @BindView(R.id.tv_battery_sn )
        TextView tv_battery_sn;

        ItemBattery(View rootView) {
            ButterKnife.bind(this, rootView);
        }

    }
}

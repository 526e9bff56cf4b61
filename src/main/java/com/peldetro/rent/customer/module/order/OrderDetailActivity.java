/*
 * Shows one rental order and lets the user act on it according to its status. initView takes an
 * OrderInfo from the launching intent and asks the presenter for the full OrderDetail.
 * returnOrderDetail then fills the views and stores the status, phone numbers, coordinates and
 * addresses that onClick relies on later. onClick sends taps to call dialogs, map dialogs, a QR
 * code dialog, a cancel or delete confirmation, or the pay screen. While an order is unpaid, a
 * countdown timer closes the screen when it runs out. A receiver registered in initView and
 * unregistered in onDestroy closes the screen when the payment-success broadcast arrives.
 */
package com.peldetro.rent.customer.module.order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.CallPhoneDialog;
import com.peldetro.rent.customer.dialog.QrCodeDialog;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.order.bean.OrderDetail;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.module.order.contract.OrderDetailContract;
import com.peldetro.rent.customer.module.order.model.OrderDetailModel;
import com.peldetro.rent.customer.module.order.presenter.OrderDetailPresenter;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;
import com.peldetro.rent.customer.zxing.encoding.EncodingHandler;
import com.oblanex.common.utils.ImageLoaderUtils;
import com.google.zxing.WriterException;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter, OrderDetailModel> implements OrderDetailContract.View {

    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.ll_remain_time)
    View ll_remain_time;
    @BindView(R.id.tv_remain_time)
    TextView tv_remain_time;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.ll_expire_time)
    View ll_expire_time;
    @BindView(R.id.tv_expire_time)
    TextView tv_expire_time;
    @BindView(R.id.ll_pick_time)
    View ll_pick_time;
    @BindView(R.id.tv_pick_time)
    TextView tv_pick_time;
    @BindView(R.id.ll_return_time)
    View ll_return_time;
    @BindView(R.id.tv_return_time)
    TextView tv_return_time;
    @BindView(R.id.ll_close_time)
    View ll_close_time;
    @BindView(R.id.tv_close_time)
    TextView tv_close_time;
    @BindView(R.id.tv_rent_period)
    TextView mTvRentPeriod;
    @BindView(R.id.ll_rent_money)
    View ll_rent_money;
    @BindView(R.id.tv_rent_money)
    TextView mTvRentMoney;
    @BindView(R.id.tv_rent_total_money)
    TextView mTvRentTotalMoney;
    @BindView(R.id.tv_rent_deposit)
    TextView mTvRentDeposit;
    @BindView(R.id.tv_package_period)
    TextView mTvPackagePeriod;
    @BindView(R.id.tv_package_money)
    TextView mTvPackageMoney;
    @BindView(R.id.tv_package_total_money)
    TextView mTvPackageTotalMoney;
    @BindView(R.id.tv_battery_deposit)
    TextView mTvBatteryDeposit;
    @BindView(R.id.ll_battery_package)
    View ll_battery_package;
    @BindView(R.id.ll_batter_deposit)
    View ll_batter_deposit;
    @BindView(R.id.tv_rent_cost)
    TextView mTvRentCost;
    @BindView(R.id.btn_cancel)
    TextView mBtnCancel;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_electrocar_name)
    TextView mTvElectrocarName;
    @BindView(R.id.tv_electrocar_describe)
    TextView mTvElectrocarDescribe;
    @BindView(R.id.tv_rent_shop)
    TextView mTvRentShop;
    @BindView(R.id.tv_rent_address)
    TextView mTvRentAddress;
    @BindView(R.id.tv_rent_mobile)
    TextView mTvRentMobile;
    @BindView(R.id.tv_rent_contact)
    TextView mTvRentContact;
    @BindView(R.id.view_rent_nav)
    LinearLayout mViewRentNav;
    @BindView(R.id.tv_return_shop)
    TextView mTvReturnShop;
    @BindView(R.id.tv_return_address)
    TextView mTvReturnAddress;
    @BindView(R.id.tv_return_mobile)
    TextView mTvReturnMobile;
    @BindView(R.id.tv_return_contact)
    TextView mTvReturnContact;
    @BindView(R.id.view_return_nav)
    LinearLayout mViewReturnNav;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_pay)
    TextView tv_pay;

    /**
     * Starts at 0 until details load, so a btn_cancel tap before then follows the status 0 cancel
     * path.
     */
    private int status;
    /**
     * Read from the "orderInfo" intent extra. It must be present, because initView immediately
     * calls getOrderNo on it.
     */
    private OrderInfo orderInfo;
    /**
     * Built on the first btn_cancel tap and reused on every tap after that.
     */
    private UnifyDialog orderDialog;
    /**
     * Null until returnOrderDetail runs. The call branches in onClick test these for emptiness
     * before opening a dialog.
     */
    private String rentPhone, returnPhone;

    //默认的租车点坐标
    private double rentLat = 39.905775;
    /**
     * Replaced by the loaded order's coordinates in returnOrderDetail. A map dialog opened before
     * that uses these initial values.
     */
    private double rentLng = 116.402716;
    //默认的还车点坐标
    private double returnLat = 39.905775;
    private double returnLng = 116.402716;
    private String rentAddress, returnAddress;

    /**
     * Created only for status 0 orders that have seconds left, and cancelled in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Strings kept in preferences. They must parse as doubles when a map dialog is first built.
     */
    private String longitude, latitude;
    private QrCodeDialog qrCodeDialog;
    /**
     * Each dialog is built on first use and then reused, so it keeps whatever values were passed
     * to it at construction.
     */
    private SelectMapDialog rentMapDialog, returnMapDialog;
    private CallPhoneDialog rentPhoneDialog, returnPhoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity, as the contract view, together with the model before
        // any request is sent.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        PubUtil.transparentStatusBar(this, ll_top);
        // The cast relies on the caller having put an OrderInfo under "orderInfo".
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);
        // SHANG_HAI hides both battery rows and SHEN_ZHEN shows them. Any other area leaves them
        // as the layout defines them.
        if(LoadingActivity.projectArea == ProjectArea.SHANG_HAI){
            ll_battery_package.setVisibility(View.GONE);
            ll_batter_deposit.setVisibility(View.GONE);
        }else if(LoadingActivity.projectArea == ProjectArea.SHEN_ZHEN){
            ll_battery_package.setVisibility(View.VISIBLE);
            ll_batter_deposit.setVisibility(View.VISIBLE);
        }
        // The loading indicator stays up until returnOrderDetail or showErrorTip dismisses it.
        showLoading();
        mPresenter.getOrderDetailRequest(context, orderInfo.getOrderNo());
        //监听广播
        IntentFilter intentFilter = new IntentFilter("com.peldetro.rent.customer.pay.success");
        // Registered here and unregistered in onDestroy. The two calls must stay paired, and the
        // action string must match the one checked in the receiver.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            // Cancelling the timer keeps onFinish from showing its toast, broadcasting and calling
            // finish on an activity that is already destroyed.
            mCountDownTimer.cancel();
        }
        unregisterReceiver(broadcastReceiver);
    }

    /**
     * These eight ids are exactly the views that the view binder attaches debounced listeners to,
     * so adding a case here also requires an id in this list.
     */
    @OnClick({R.id.iv_back, R.id.iv_qr_code, R.id.tv_rent_mobile, R.id.view_rent_nav, R.id.tv_return_mobile, R.id.view_return_nav, R.id.btn_cancel, R.id.tv_pay})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rent_mobile:
                if (TextUtils.isEmpty(rentPhone)) {
                    ToastUtil.showShort(context, "电话号码不能为空");
                } else {
                    if (rentPhoneDialog == null) {
                        // The dialog is built once with the number it had at that time, while the
                        // call listener reads the rentPhone field at the moment of the call.
                        // ACTION_CALL dials directly and needs the CALL_PHONE permission.
                        rentPhoneDialog = new CallPhoneDialog(this, rentPhone, new CallPhoneDialog.CallListener() {
                            @Override
                            public void call() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + rentPhone);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                    }
                    rentPhoneDialog.show();
                }
                break;
            case R.id.iv_qr_code:
                if (qrCodeDialog == null) {
                    // Uses the order number from the intent's OrderInfo, not from the loaded
                    // detail.
                    qrCodeDialog = new QrCodeDialog(context, orderInfo.getOrderNo());
                }
                qrCodeDialog.show();
                break;
            case R.id.btn_cancel:
                // Only status 0 (cancel) and status 99 (delete) act here. Other statuses do
                // nothing, and returnOrderDetail hides the button for statuses 1 to 3.
                switch (status) {
                    case 0:
                        if (orderDialog == null) {
                            orderDialog = new UnifyDialog(context, context.getString(R.string.str_cancel_order), new UnifyDialog.CallbackListener() {
                                @Override
                                public void callback() {
                                    showLoading();
                                    // The loading indicator is shown before the request and is
                                    // cleared in returnMsg or showErrorTip.
                                    mPresenter.cancelUserOrderRequest(context, orderInfo.getOrderNo());
                                }
                            });
                        }
                        orderDialog.show();
                        break;
                    case 99:
                        if (orderDialog == null) {
                            orderDialog = new UnifyDialog(context, context.getString(R.string.str_delete_order), new UnifyDialog.CallbackListener() {
                                @Override
                                public void callback() {
                                    showLoading();
                                    mPresenter.delUserOrderRequest(context, orderInfo.getOrderNo());
                                }
                            });
                        }
                        orderDialog.show();
                        break;
                }
                break;
            case R.id.view_rent_nav:
                if (rentMapDialog == null) {
                    // Device latitude and longitude come from preferences, and the destination is
                    // whatever rentLat, rentLng and rentAddress hold when the dialog is first
                    // built.
                    rentMapDialog = new SelectMapDialog(this, Double.parseDouble(latitude), Double.parseDouble(longitude),
                            rentLat, rentLng, rentAddress);
                }
                rentMapDialog.show();
                break;
            case R.id.tv_return_mobile:
                if (TextUtils.isEmpty(returnPhone)) {
                    ToastUtil.showShort(context, "电话号码不能为空");
                } else {
                    if (returnPhoneDialog == null) {
                        returnPhoneDialog = new CallPhoneDialog(this, returnPhone, new CallPhoneDialog.CallListener() {
                            @Override
                            public void call() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + returnPhone);
                                intent.setData(data);
                                startActivity(intent);
                            }
                        });
                    }
                    returnPhoneDialog.show();
                }
                break;
            case R.id.view_return_nav:
                if (returnMapDialog == null) {
                    returnMapDialog = new SelectMapDialog(this, Double.parseDouble(latitude), Double.parseDouble(longitude),
                            returnLat, returnLng, returnAddress);
                }
                returnMapDialog.show();
                break;
            case R.id.tv_pay:
                // The order number and amount come from the intent's OrderInfo. A successful
                // payment sends the broadcast that closes this screen.
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("orderNo", orderInfo.getOrderNo());
                intent.putExtra("orderMoney", PubUtil.getMoney(orderInfo.getAmount()));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void returnOrderDetail(OrderDetail orderDetail) {
        // A null detail only dismisses the loading indicator and leaves every view as it was.
        dismissLoading();
        if (orderDetail != null) {
            // These values are saved to fields because the click handlers read them later, after
            // this method has returned.
            status = orderDetail.getStatus();
            rentPhone = orderDetail.getRentManagerPhone();
            rentLat = orderDetail.getRentLat();
            rentLng = orderDetail.getRentLng();
            rentAddress = orderDetail.getRentAddress();
            returnPhone = orderDetail.getReturnManagerPhone();
            returnLat = orderDetail.getReturnLat();
            returnLng = orderDetail.getReturnLng();
            returnAddress = orderDetail.getReturnAddress();
            // Each case only changes visibility and labels for its own status. Rows that a case
            // does not touch keep their layout defaults.
            switch (status) {
                case 0:
                    tv_pay.setVisibility(View.VISIBLE);
                    ll_remain_time.setVisibility(View.VISIBLE);
                    ll_expire_time.setVisibility(View.GONE);
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnCancel.setText("取消");
                    mTvOrderStatus.setVisibility(View.GONE);
                    // If no seconds are left, no timer is created, and tv_remain_time keeps its
                    // layout text.
                    if (orderDetail.getSecondsLeft() > 0) {
                        // The timer runs for getSecondsLeft() converted to milliseconds and ticks
                        // once per second.
                        mCountDownTimer = new CountDownTimer(orderDetail.getSecondsLeft() * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // For example, 125000 ms remaining gives minute 2 and second 125 −
                                // 120 = 5, which is shown as "02:05".
                                int minute = (int) (millisUntilFinished / 1000 / 60);
                                int second = (int) (millisUntilFinished / 1000 - minute * 60);
                                // Values below 10 get a leading "0" so the display always has two
                                // digits on each side.
                                tv_remain_time.setText((minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : "0" + second));
                            }

                            @Override
                            public void onFinish() {
                                // When time runs out, the screen shows a toast, announces the
                                // close under its own action, and then finishes.
                                cancel();
                                ToastUtil.showShort(context, "订单已超时");
                                sendBroadcast(new Intent("com.peldetro.rent.customer.order.close"));
                                finish();
                            }
                        };
                        mCountDownTimer.start();
                    }
                    break;
                case 1:
                    mTvOrderStatus.setText("待提车");
                    mBtnCancel.setVisibility(View.GONE);
                    mIvQrCode.setVisibility(View.VISIBLE);
                    ll_expire_time.setVisibility(View.VISIBLE);
                    try {
                        // Encodes the order number into the QR bitmap. If a WriterException is
                        // thrown, the stack trace is printed and the image is left unchanged.
                        mIvQrCode.setImageBitmap(EncodingHandler.createQRCode(orderDetail.getOrderNo(), 300));
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    mTvOrderStatus.setText("租赁中");
                    mBtnCancel.setVisibility(View.GONE);
                    ll_pick_time.setVisibility(View.VISIBLE);
                    ll_expire_time.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mTvOrderStatus.setText("已结单");
                    mBtnCancel.setVisibility(View.GONE);
                    ll_pick_time.setVisibility(View.VISIBLE);
                    ll_return_time.setVisibility(View.VISIBLE);
                    ll_expire_time.setVisibility(View.VISIBLE);
                    break;
                case 99:
                    mTvOrderStatus.setText("已关闭");
                    mBtnCancel.setVisibility(View.VISIBLE);
                    mBtnCancel.setText("删除");
                    ll_close_time.setVisibility(View.VISIBLE);
                    ll_expire_time.setVisibility(View.GONE);
                    break;
            }
            // These texts are set for every status, including rows that the switch above leaves
            // hidden.
            mTvOrderNo.setText("订单号：" + orderDetail.getOrderNo());
            mTvOrderTime.setText("下单时间：" + orderDetail.getAddTime());
            tv_expire_time.setText(orderDetail.getDueDate());
            tv_pick_time.setText(orderDetail.getPickTime());
            tv_return_time.setText(orderDetail.getReturnTime());
            tv_close_time.setText(orderDetail.getCloseTime());
            // With rentType 1, rent is treated as a monthly price: rent 200 with num 3 shows 200
            // per month and a total of 600. Any other rentType shows rent itself as the total and
            // hides the monthly row.
            if (orderDetail.getRentType() == 1) {
                mTvRentMoney.setText(PubUtil.getMoney(orderDetail.getRent()) + "元/月)");
                ll_rent_money.setVisibility(View.VISIBLE);
                mTvRentTotalMoney.setText(PubUtil.getMoney(orderDetail.getRent() * orderDetail.getNum()) + "元");
            } else {
                ll_rent_money.setVisibility(View.GONE);
                mTvRentTotalMoney.setText(PubUtil.getMoney(orderDetail.getRent()) + "元");
            }
            mTvRentPeriod.setText("租赁周期" + orderDetail.getNum() + "个月");
            mTvRentDeposit.setText(PubUtil.getMoney(orderDetail.getDeposit()) + "元");
            // The package total follows the same monthly pattern: packageMoney multiplied by num.
            mTvPackagePeriod.setText("电池套餐" + orderDetail.getNum() + "个月(");
            mTvPackageMoney.setText(PubUtil.getMoney(orderDetail.getPackageMoney()) + "元/月)");
            mTvPackageTotalMoney.setText(PubUtil.getMoney(orderDetail.getPackageMoney() * orderDetail.getNum()) + "元");
            mTvBatteryDeposit.setText(PubUtil.getMoney(orderDetail.getDepositMoney()) + "元");
            mTvRentCost.setText(PubUtil.getMoney(orderDetail.getAmount()));
            mTvElectrocarName.setText(orderDetail.getBikeModelName());
            // Joins brand, model number, endurance in km and a battery flag with slashes. A
            // changeBattery value of 1 means the battery can be replaced, and any other value
            // means it cannot.
            mTvElectrocarDescribe.setText(orderDetail.getBikeBrand() + "/" + orderDetail.getBikeModelNo() + "/" + orderDetail.getEndurance() + "km/" + (orderDetail.getChangeBattery() == 1 ? "可更换电池" : "不可更换电池"));
            mTvRentShop.setText(orderDetail.getRentName());
            mTvRentAddress.setText(orderDetail.getRentAddress());
            mTvRentMobile.setText(rentPhone);
            mTvRentContact.setText(orderDetail.getRentManagerName());
            mTvReturnShop.setText(orderDetail.getReturnName());
            mTvReturnAddress.setText(orderDetail.getReturnAddress());
            mTvReturnMobile.setText(returnPhone);
            mTvReturnContact.setText(orderDetail.getReturnManagerName());
            ImageLoaderUtils.displayRound(context, iv_photo, orderDetail.getBikeModelImg());
        }
    }

    @Override
    public void returnMsg(String msg) {
        // Closes with RESULT_OK, so the screen that launched this one can tell that the cancel or
        // delete request produced a message.
        dismissLoading();
        ToastUtil.showShort(context, msg);
        setResult(Activity.RESULT_OK);
        finish();

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Unlike returnMsg, an error keeps the screen open so the user can retry.
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    //广播接收者
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the pay-success action, which is the one registered in initView, closes the
            // screen.
            if ("com.peldetro.rent.customer.pay.success".equals(action)) {
                finish();
            }

        }
    };

}

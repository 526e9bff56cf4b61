/*
 * Shows an order confirmation for renting one car model and submits it. The model comes from a
 * CarInfo extra, and the pickup and return stores are chosen in SelectStoreActivity, both under
 * request code 1105, with selectStore recording which one is being picked. The pickup store's
 * result fills the price fields. The radio group, the minus/plus buttons and the store result each
 * recompute amount and oAmount and refresh the labels. Submitting sends these through
 * PlaceOrderPresenter, and a successful reply opens PayActivity with the order number and closes
 * this screen.
 */
package com.peldetro.rent.customer.module.shanghai;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.home.SelectStoreActivity;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.order.PayActivity;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.module.order.contract.PlaceOrderContract;
import com.peldetro.rent.customer.module.order.model.PlaceOrderModel;
import com.peldetro.rent.customer.module.order.presenter.PlaceOrderPresenter;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

public class OrderConfirmActivity
        extends BaseActivity<PlaceOrderPresenter, PlaceOrderModel>
        implements PlaceOrderContract.View {

    /**
     * Fields filled by OrderConfirmActivity$$ViewBinder at bind time; they are null after
     * unbinding.
     */
    @BindView(R.id.tv_take_store)
    TextView tv_take_store;
    @BindView(R.id.tv_return_store)
    TextView tv_return_store;
    @BindView(R.id.tv_rent_car)
    TextView  tv_rent_car;
    @BindView(R.id.tv_rent_period)
    TextView tv_rent_period;
    @BindView(R.id.tv_original_deposit)
    TextView tv_original_deposit;
    @BindView(R.id.tv_cash_deposit)
    TextView tv_cash_deposit;
    @BindView(R.id.tv_original_fee)
    TextView tv_original_fee;
    @BindView(R.id.tv_rent_fee)
    TextView tv_rent_fee;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.rg_period)
    RadioGroup rg_period;


    /**
     * Stays -1 when no CarInfo extra arrives, and is sent as-is to the store picker and the order.
     */
    private int modelId = -1;
    /**
     * period is stepped by iv_sub/iv_add within 1..24. rentType 1 is monthly and 2 is quarterly;
     * on submit qRent is sent for a quarter of 3 months, rent otherwise.
     */
    private int period = 1;
    private int rentType = 1;
    /**
     * Null until a pickup store is chosen; it gates both the totals in the radio listener and
     * submission.
     */
    private Long rentMerId;
    /**
     * Optional; when still null on submit, the pickup store is sent as the return store too.
     */
    private Long returnMerId;
    /**
     * o-prefixed prices are the struck-through originals for display. The others are what the
     * order charges, and all of them come from the pickup store.
     */
    private double oDeposit;
    private double deposit;
    private double oRent;
    private double rent;
    private double qRent;
    private double oqRent;
    /**
     * Charged total as last computed; it is shown, submitted and passed to PayActivity formatted
     * by PubUtil.getMoney.
     */
    private double amount = 0;
    private double oAmount = 0;
    private int selectStore = 0;//0:提车门店 1:还车门店

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm_sh;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // Paint.setFlags replaces all flags, so anti-aliasing is set again alongside the
        // strike-through on the three original-price labels.
        tv_original_deposit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_original_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        CarInfo carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        // Without the extra, the car label stays empty and modelId stays -1.
        if (carInfo != null) {
            modelId = carInfo.getModelId();
            tv_rent_car.setText(carInfo.getModelName() + " " + carInfo.getModelNo());
        }
        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup paramRadioGroup, @IdRes int checkId) {
                // Totals are recomputed only once a store is picked. Before that, only period, its
                // label and rentType change, and onActivityResult later reads rentType.
                switch (checkId) {
                    // The one-month plan resets period to 1 even if it was stepped higher, and
                    // monthly rent applies.
                    case R.id.rb_one_month:
                        period = 1;
                        rentType = 1;
                        if (rentMerId != null) {
                            oAmount = oDeposit + oRent;
                            amount = deposit + rent;
                            tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_month), PubUtil.getMoney(oRent)));
                            tv_rent_fee.setText(PubUtil.getMoney(rent) + "元/月");
                            tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
                            tv_order_money.setText(PubUtil.getMoney(amount));
                        }
                        break;
                    // Quarterly plan: amount uses qRent once, not rent × 3; for example, 500 + 800
                    // = 1300.
                    case R.id.rb_three_month:
                        period = 3;
                        rentType = 2;
                        if (rentMerId != null) {
                            oAmount = oDeposit + oqRent;
                            amount = deposit + qRent;
                            tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_quarter), PubUtil.getMoney(oqRent)));
                            tv_rent_fee.setText(PubUtil.getMoney(qRent) + "元/季");
                            tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
                            tv_order_money.setText(PubUtil.getMoney(amount));
                        }
                        break;
                    default:
                        break;
                }
                // The period label updates even before any store is picked.
                tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
            }
        });
    }

    @Override
    @OnClick({R.id.ll_take_store,R.id.tv_return_store, R.id.iv_sub, R.id.iv_add, R.id.tv_submit_order})
    public void onClick(View v) {
        // The base class sees each click first, before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_take_store:
                // Set before launching the picker, because both pickers share request code 1105
                // and onActivityResult uses this to tell them apart.
                selectStore = 0;
                startActivityForResult(new Intent(this, SelectStoreActivity.class).putExtra("modelId", modelId), 1105);
                break;
            case R.id.tv_return_store:
                selectStore = 1;
                startActivityForResult(new Intent(this, SelectStoreActivity.class).putExtra("modelId", modelId), 1105);
                break;
            case R.id.iv_sub:
                // period stays within 1..24. Each step sets amount to deposit + rent × period; for
                // example, 500 + 300 × 3 = 1400, and oAmount likewise from the original prices.
                if (period > 1){
                    period--;
                    tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
                    amount = deposit + rent * period;
                    oAmount = oDeposit + oRent * period;
                    tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
                    tv_order_money.setText(PubUtil.getMoney(amount));
                }
                break;
            case R.id.iv_add:
                // Mirrors iv_sub with the upper bound 24. It prices every step monthly, even when
                // rentType is 2, and leaves rentType and the radio selection unchanged.
                if (period < 24){
                    period++;
                    tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
                    amount = deposit + rent * period;
                    oAmount = oDeposit + oRent * period;
                    tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
                    tv_order_money.setText(PubUtil.getMoney(amount));
                }
                break;
            case R.id.tv_submit_order:
                // A pickup store must be chosen first; otherwise a toast asks for it.
                if (rentMerId == null){
                    ToastUtil.showShort(context,"请选择租车门店");
                }else {
                    // The loading indicator is dismissed in showErrorTip or returnOrderInfo.
                    showLoading();
                    // The rent argument is qRent only for the quarterly plan at period 3. After
                    // stepping away from 3 under rentType 2, the monthly rent is sent while
                    // rentType stays 2.
                    mPresenter.placeOrderRequest(context,rentMerId,returnMerId != null ? returnMerId : rentMerId,modelId,period,rentType,
                            rentType == 2 && period == 3 ? qRent:rent,deposit,amount);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the selected stores and prices unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1105:
                    // A result without storeInfo is ignored.
                    StoreInfo storeInfo = (StoreInfo) data.getSerializableExtra("storeInfo");
                    if (storeInfo != null){
                        // Only the pickup store sets the prices; the return store contributes just
                        // its id and name.
                        if (selectStore == 0){
                            rentMerId = storeInfo.getMerchantId();
                            oDeposit = storeInfo.getoDeposit();
                            deposit = storeInfo.getDeposit();
                            oRent = storeInfo.getoRent();
                            rent = storeInfo.getRent();
                            qRent = storeInfo.getqRent();
                            oqRent = storeInfo.getOqRent();
                            tv_take_store.setText(storeInfo.getMerchantName());
                            tv_original_deposit.setText(String.format(getString(R.string.original_price_dollar), PubUtil.getMoney(oDeposit)));
                            tv_cash_deposit.setText(PubUtil.getMoney(deposit) + "元");
                            // hasDiscount 1 shows the struck-through originals; any other value
                            // hides all three.
                            if (storeInfo.getHasDiscount() == 1) {
                                tv_original_deposit.setVisibility(View.VISIBLE);
                                tv_original_fee.setVisibility(View.VISIBLE);
                                tv_original_money.setVisibility(View.VISIBLE);
                            } else {
                                tv_original_deposit.setVisibility(View.GONE);
                                tv_original_fee.setVisibility(View.GONE);
                                tv_original_money.setVisibility(View.GONE);
                            }
                            // Recomputes totals for the current plan so a later store choice keeps
                            // the period. For example, monthly with period 2, deposit 500 and rent
                            // 300 gives 500 + 300 × 2 = 1100.
                            if (rentType == 2 && period == 3) {
                                oAmount = oDeposit + oqRent;
                                amount = deposit + qRent;
                                tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_quarter), PubUtil.getMoney(oqRent)));
                                tv_rent_fee.setText(PubUtil.getMoney(qRent) + "元/季");
                            } else {
                                oAmount = oDeposit + oRent * period;
                                amount = deposit + rent * period;
                                tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_month), PubUtil.getMoney(oRent)));
                                tv_rent_fee.setText(PubUtil.getMoney(rent) + "元/月");
                            }
                            tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
                            tv_order_money.setText(PubUtil.getMoney(amount));
                        }else {
                            returnMerId = storeInfo.getMerchantId();
                            tv_return_store.setText(storeInfo.getMerchantName());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Left empty; the loading indicator is closed by showErrorTip and returnOrderInfo instead.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnOrderInfo(Object object) {
        dismissLoading();
        ToastUtil.showShort(context, "下单成功");
        Gson gson = new Gson();
        // The reply arrives untyped, so it is written back to JSON and parsed as OrderInfo.
        OrderInfo orderInfo = gson.fromJson(gson.toJson(object), OrderInfo.class);
        if (orderInfo != null) {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("orderNo", orderInfo.getOrderNo());
            // PayActivity receives the on-screen total as formatted by PubUtil.getMoney.
            intent.putExtra("orderMoney",PubUtil.getMoney(amount));
            startActivity(intent);
            // Closing this screen means going back from payment skips the confirmation.
            finish();
        }
    }

    @Override
    public void returnRenewInfo(Object object) {

    }
}

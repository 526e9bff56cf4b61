/*
 * Shows a renewal confirmation for a rented bike, where the user picks a rental period and then
 * submits the order. initView reads the bike passed in the intent, shows its name and number, and
 * asks the presenter for renewal pricing. returnRenewInfo stores the unit rents and works out the
 * totals. onClick moves the period between 1 and 24 and recomputes both totals, or submits the
 * current period, rent and amount. returnOrderInfo then opens PayActivity with the order number
 * and amount and closes this screen, while showErrorTip hides the loading indicator and shows the
 * message.
 */
package com.peldetro.rent.customer.module.shanghai;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.order.PayActivity;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.module.order.contract.PlaceOrderContract;
import com.peldetro.rent.customer.module.order.model.PlaceOrderModel;
import com.peldetro.rent.customer.module.order.presenter.PlaceOrderPresenter;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

public class RenewOrderConfirmActivity extends BaseActivity<PlaceOrderPresenter,PlaceOrderModel> implements PlaceOrderContract.View {
    @BindView(R.id.tv_take_store)
    TextView tv_take_store;
    @BindView(R.id.tv_return_store)
    TextView tv_return_store;
    @BindView(R.id.tv_rent_car)
    TextView tv_rent_car;
    @BindView(R.id.tv_license_number)
    TextView tv_license_number;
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
    @BindView(R.id.tv_battery_package)
    TextView tv_battery_package;
    @BindView(R.id.tv_battery_cash_deposit)
    TextView tv_battery_cash_deposit;
    @BindView(R.id.tv_original_money)
    TextView tv_original_money;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;


    /**
     * Each total is always unit price times period, recomputed whenever either one changes.
     */
    private int period = 1;//月租租期
    private String bikeNo;
    private int rentType = 1;//租车类型
    private double rent = 0;//租金单价(元/月)
    private double amount = 0;//租金总额
    /**
     * oRent and oAmount are the struck-through "original" figures; rent and amount are what is
     * submitted and passed on to payment.
     */
    private double oRent = 0;
    private double oAmount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renew_order_confirm_sh;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // Anti-aliasing is included because setFlags replaces all paint flags, so setting only
        // strike-through would turn anti-aliasing off.
        tv_original_deposit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_original_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        BikeInfo bikeInfo = (BikeInfo) getIntent().getSerializableExtra("bikeInfo");
        // Pricing is requested only when a bike was passed; otherwise bikeNo stays null and rent
        // and amount stay 0.
        if(bikeInfo!=null){
            tv_rent_car.setText(bikeInfo.getModelName()+" "+bikeInfo.getModelNo());
            tv_license_number.setText(bikeInfo.getBicycleId());
            bikeNo = bikeInfo.getBikeNo();
            // The loading indicator shown here is hidden in returnRenewInfo or showErrorTip.
            showLoading();
            mPresenter.getRenewalOrder(context, bikeNo);
        }
    }

    @OnClick({R.id.iv_sub,R.id.iv_add,R.id.tv_submit_order})
    @Override
    public void onClick(View view) {
        // The base class handles the click first, and then the view id picks the action.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_sub:
                // The period cannot go below 1, so pressing subtract at 1 does nothing.
                if (period > 1) {
                    period--;
                    tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
                    // Example: with rent 300 and the period reduced from 3 to 2, amount becomes
                    // 600.
                    oAmount = oRent*period;
                    amount = rent*period;
                    tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                    tv_order_money.setText(PubUtil.getMoney(amount));
                }
                break;
            case R.id.iv_add:
                // The period is capped at 24, so pressing add at 24 does nothing.
                if (period < 24) {
                    period++;
                    tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
                    oAmount = oRent*period;
                    amount = rent*period;
                    tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                    tv_order_money.setText(PubUtil.getMoney(amount));
                }
                break;
            case R.id.tv_submit_order:
                showLoading();
                // The current values are sent as they stand, so if pricing has not arrived yet,
                // rent and amount are still 0.
                mPresenter.renewalOrder(context,bikeNo,period,rent,amount,rentType);
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }

    @Override
    public void returnOrderInfo(Object date) {
        dismissLoading();
        ToastUtil.showShort(context,"下单成功");
        // Converts whatever object the presenter delivers into an OrderInfo by serializing it to
        // JSON and parsing it back.
        Gson gson = new Gson();
        OrderInfo orderInfo = gson.fromJson(gson.toJson(date), OrderInfo.class);
        if(orderInfo!=null){
            Intent intent = new Intent(RenewOrderConfirmActivity.this, PayActivity.class);
            intent.putExtra("orderNo",orderInfo.getOrderNo());
            // The formatted total is the amount at the moment the order was submitted.
            intent.putExtra("orderMoney",PubUtil.getMoney(amount));
            startActivity(intent);
            // Finishing here means going back from payment does not return to this confirmation.
            finish();
        }
    }

    @Override
    public void returnRenewInfo(Object date) {
        dismissLoading();
        Gson gson = new Gson();
        StoreInfo storeInfo = gson.fromJson(gson.toJson(date), StoreInfo.class);
        if(storeInfo!=null){
            // Any earlier prices are replaced; the totals below use the period the user has
            // currently chosen.
            oRent = storeInfo.getoRent();
            rent = storeInfo.getRent();
            tv_take_store.setText(storeInfo.getMerchantName());
            // Only a value of 1 shows the original-price views; any other value hides them, but
            // the original figures are still computed.
            if(storeInfo.getHasDiscount()==1){
                tv_original_deposit.setVisibility(View.VISIBLE);
                tv_original_fee.setVisibility(View.VISIBLE);
                tv_original_money.setVisibility(View.VISIBLE);
            }else{
                tv_original_deposit.setVisibility(View.GONE);
                tv_original_fee.setVisibility(View.GONE);
                tv_original_money.setVisibility(View.GONE);
            }
            // Example: with oRent 400, rent 300 and period 1, oAmount is 400 and amount is 300.
            oAmount = oRent*period;
            amount = rent*period;
            tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_month),PubUtil.getMoney(oRent)));
            tv_rent_fee.setText(PubUtil.getMoney(rent)+"元/月");
            tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
            tv_order_money.setText(PubUtil.getMoney(amount));
        }
    }
}

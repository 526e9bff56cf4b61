/*
 * Shows an order summary for a rental car model and lets the user pick a rental store and a return
 * store through SelectStoreActivity. The user then chooses a term and submits the order through
 * PlaceOrderPresenter. Prices come from the chosen rental store: discounted and original monthly
 * rent, quarterly rent, deposits and the battery package. They are kept in fields and recomputed
 * into amount and oAmount whenever the period radio group, the minus and plus buttons or a new
 * rental store changes them, and the labels are rewritten each time. Submitting needs a rental
 * store. A successful reply is turned into OrderInfo and opens PayActivity with the order number
 * and the shown amount, then this screen closes.
 */
package com.peldetro.rent.customer.module.order;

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
import com.peldetro.rent.customer.module.home.bean.BatteryPackage;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.module.home.bean.PackageInfo;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.module.order.contract.PlaceOrderContract;
import com.peldetro.rent.customer.module.order.model.PlaceOrderModel;
import com.peldetro.rent.customer.module.order.presenter.PlaceOrderPresenter;
import com.peldetro.rent.customer.util.PackageUtil;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

public class OrderConfirmActivity extends BaseActivity<PlaceOrderPresenter, PlaceOrderModel> implements PlaceOrderContract.View{
    @BindView(R.id.tv_take_store)
    TextView tv_take_store;
    @BindView(R.id.tv_return_store)
    TextView tv_return_store;
    @BindView(R.id.tv_rent_car)
    TextView tv_rent_car;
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
    @BindView(R.id.rg_period)
    RadioGroup rg_period;

    /**
     * Stays -1 when no carInfo extra is passed; it is forwarded unchanged to the store picker and
     * to the order.
     */
    private int modelId = -1;
    /**
     * Null until a rental store is chosen. It gates both the price update in the radio listener
     * and order submission.
     */
    private Long rentMerId;
    /**
     * Optional; submission falls back to rentMerId when no return store was chosen.
     */
    private Long returnMerId;
    /**
     * Term in months: the radio group sets 1 or 3, and the minus and plus buttons keep it between
     * 1 and 24.
     */
    private int period = 1;
    /**
     * 1 for monthly and 2 for quarterly. It decides which rent figure is sent with the order.
     */
    private int rentType = 1;
    /**
     * The discounted prices of the chosen store; all start at zero until a rental store is picked.
     */
    private double rent = 0;
    private double deposit = 0;
    private double packageMoney = 0;
    private double batteryDeposit = 0;
    private double amount = 0;
    private PackageInfo packageInfo;

    /**
     * Original (pre-discount) counterparts, shown struck through when the store has a discount.
     */
    private double oRent;
    private double oqRent;
    private double qRent;
    private double oDeposit;
    private double oAmount = 0;

    // 0: picking the rental store, 1: picking the return store
    private int selectStore = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model before any order call is made.
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again along
        // with the strike-through.
        tv_original_deposit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_original_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        CarInfo carInfo = (CarInfo) getIntent().getSerializableExtra("carInfo");
        // Without a carInfo extra, the car label stays empty and modelId keeps -1.
        if(carInfo!=null){
            modelId = carInfo.getModelId();
            tv_rent_car.setText(carInfo.getModelName()+" "+carInfo.getModelNo());
        }
        rg_period.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.rb_one_month:
                        period = 1;
                        rentType = 1;
                        // Before a rental store is picked, the prices are still zero, so only the
                        // period label below is updated.
                        if(rentMerId!=null){
                            oAmount = oDeposit+oRent+batteryDeposit+packageMoney*period;
                            // Monthly example: deposit 500, rent 300, battery deposit 200, package
                            // 100 gives 500+300+200+100*1 = 1100.
                            amount = deposit+rent+batteryDeposit+packageMoney*period;
                            tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_month), PubUtil.getMoney(oRent)));
                            tv_rent_fee.setText(PubUtil.getMoney(rent)+"元/月");
                            tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                            tv_order_money.setText(PubUtil.getMoney(amount));
                        }
                        break;
                    case R.id.rb_three_month:
                        period = 3;
                        rentType = 2;
                        if(rentMerId!=null){
                            oAmount = oDeposit+oqRent+batteryDeposit+packageMoney*period;
                            // qRent is the price of the whole quarter, so it is added once while
                            // the battery package is charged for 3 months: 500+800+200+100*3 =
                            // 1800.
                            amount = deposit+qRent+batteryDeposit+packageMoney*period;

                            tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_quarter), PubUtil.getMoney(oqRent)));
                            tv_rent_fee.setText(PubUtil.getMoney(qRent)+"元/季");
                            tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                            tv_order_money.setText(PubUtil.getMoney(amount));
                        }
                        break;
                }
                // Runs for every checked id, so the period label always matches the field, even
                // when no store is picked yet.
                tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
            }
        });
    }

    @Override
    @OnClick({R.id.ll_take_store, R.id.tv_return_store, R.id.iv_sub, R.id.iv_add, R.id.tv_submit_order})
    public void onClick(View view) {
        // Lets the base class handle any view it manages before the cases below.
        super.onClick(view);
        switch (view.getId()){
            case R.id.ll_take_store:
                // Both store rows open the same picker with code 1105; only selectStore tells the
                // result apart.
                selectStore = 0;
                startActivityForResult(new Intent(this,SelectStoreActivity.class).putExtra("modelId",modelId),1105);
                break;
            case R.id.tv_return_store:
                selectStore = 1;
                startActivityForResult(new Intent(this,SelectStoreActivity.class).putExtra("modelId",modelId),1105);
                break;
            case R.id.iv_sub:
                // Lower bound of 1 month; a press at 1 does nothing.
                if (period>1){
                    period--;
                    tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
                    // Rent is multiplied by the term here, e.g. 500+300*2+200+100*2 = 1500 for two
                    // months.
                    amount = deposit+rent*period+batteryDeposit+packageMoney*period;
                    oAmount = oDeposit+oRent*period+batteryDeposit+packageMoney*period;
                    tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                    tv_order_money.setText(PubUtil.getMoney(amount));
                }
                break;
            case R.id.iv_add:
                // Upper bound of 24 months; a press at 24 does nothing.
                if (period<24){
                    period++;
                    tv_rent_period.setText(String.format(getString(R.string.rent_period),period));
                    amount = deposit+rent*period+batteryDeposit+packageMoney*period;
                    oAmount = oDeposit+oRent*period+batteryDeposit+packageMoney*period;
                    tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                    tv_order_money.setText(PubUtil.getMoney(amount));
                }
                break;
            case R.id.tv_submit_order:
                // A rental store is required because prices and the merchant id come only from it.
                if (rentMerId==null){
                    ToastUtil.showShort(context,"请选择租车门店");
                    return;
                }
                // The loading indicator is dismissed in showErrorTip or returnOrderInfo.
                showLoading();
                // The rent sent is the quarterly price for a quarter of 3 months, and the monthly price
                // otherwise, as the amount was worked out.
                mPresenter.placeCTOrder(context,rentMerId,returnMerId!=null?returnMerId:rentMerId,modelId,period,rentType==2&&period==3?qRent:rent,deposit,amount,rentType,packageInfo);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves all stores and prices as they were.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 1105:
                    StoreInfo storeInfo = (StoreInfo) data.getSerializableExtra("storeInfo");
                    if (storeInfo!=null){
                        // Picking a rental store reloads every price; picking a return store only
                        // changes its id and name.
                        if (selectStore==0){
                            rentMerId = storeInfo.getMerchantId();
                            oDeposit = storeInfo.getoDeposit();
                            deposit = storeInfo.getDeposit();
                            oRent = storeInfo.getoRent();
                            rent = storeInfo.getRent();
                            qRent = storeInfo.getqRent();
                            oqRent = storeInfo.getOqRent();
                            List<BatteryPackage> packageList = storeInfo.getBatteryPlan();
                            if (packageList!=null){
                                // PackageUtil derives the package from the store's list; an empty
                                // PackageInfo is used when the store has none.
                                packageInfo = PackageUtil.getPackageInfo(packageList);
                            }else{
                                packageInfo = new PackageInfo();
                            }
                            // Double.parseDouble throws on null or non-numeric text. Any failure
                            // resets both battery figures to zero, even if only the second parse
                            // failed.
                            try {
                                packageMoney = Double.parseDouble(packageInfo.getPackageMoney());
                                batteryDeposit = Double.parseDouble(packageInfo.getDepositMoney());
                            }catch (Exception e){
                                packageMoney = 0;
                                batteryDeposit = 0;
                            }

                            tv_take_store.setText(storeInfo.getMerchantName());
                            tv_original_deposit.setText(String.format(getString(R.string.original_price_dollar),PubUtil.getMoney(oDeposit)));
                            tv_cash_deposit.setText(PubUtil.getMoney(deposit)+"元");
                            tv_battery_package.setText(PubUtil.getMoney(packageMoney)+"元/月");
                            tv_battery_cash_deposit.setText(PubUtil.getMoney(batteryDeposit)+"元");


                            // Original prices are shown only when hasDiscount is 1; any other
                            // value hides all three.
                            if (storeInfo.getHasDiscount()==1){
                                tv_original_deposit.setVisibility(View.VISIBLE);
                                tv_original_fee.setVisibility(View.VISIBLE);
                                tv_original_money.setVisibility(View.VISIBLE);
                            }else{
                                tv_original_deposit.setVisibility(View.GONE);
                                tv_original_fee.setVisibility(View.GONE);
                                tv_original_money.setVisibility(View.GONE);
                            }
                            // Keeps the term already chosen, so a new store is priced for the
                            // current month count or quarter.
                            if(rentType==2 && period==3){
                                oAmount = oDeposit+oqRent+batteryDeposit+packageMoney*period;
                                amount = deposit+qRent+batteryDeposit+packageMoney*period;
                                tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_quarter), PubUtil.getMoney(oqRent)));
                                tv_rent_fee.setText(PubUtil.getMoney(qRent)+"元/季");
                            }else{
                                oAmount = oDeposit+oRent*period+batteryDeposit+packageMoney*period;
                                // For example, with period 2: 500+300*2+200+100*2 = 1500.
                                amount = deposit+rent*period+batteryDeposit+packageMoney*period;
                                tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_month), PubUtil.getMoney(oRent)));
                                tv_rent_fee.setText(PubUtil.getMoney(rent)+"元/月");
                            }
                            tv_original_money.setText(String.format(getString(R.string.original_price),PubUtil.getMoney(oAmount)));
                            tv_order_money.setText(PubUtil.getMoney(amount));
                        }else{
                            // The return store does not affect any price.
                            returnMerId = storeInfo.getMerchantId();
                            tv_return_store.setText(storeInfo.getMerchantName());
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void stopLoading(){

    }
    @Override
    public void showErrorTip(String msg){
        // Closes the loading started at submission before the error message is shown.
        dismissLoading();
        ToastUtil.showShort(context,msg);
    }
    @Override
    public void returnOrderInfo(Object object){
        dismissLoading();
        ToastUtil.showShort(context,"下单成功");
        Gson gson = new Gson();
        // A Gson round trip turns the presenter's untyped result into an OrderInfo by matching
        // JSON field names.
        OrderInfo orderInfo = gson.fromJson(gson.toJson(object),OrderInfo.class);
        if (orderInfo!=null){
            Intent intent = new Intent(this,PayActivity.class);
            intent.putExtra("orderNo",orderInfo.getOrderNo());
            // The payment screen receives the locally computed amount, formatted the same way as
            // the label.
            intent.putExtra("orderMoney", PubUtil.getMoney(amount));
            startActivity(intent);
            // Finishing the screen keeps the back button from returning to an order that was
            // already placed.
            finish();
        }
    }
    @Override
    public void returnRenewInfo(Object object){

    }

}

/*
 * Shows a renewal order for one bike and lets the user choose from 1 to 24 months before
 * submitting it. initView reads the bike from the intent and asks the presenter for renewal data.
 * returnRenewInfo then stores the monthly rent, the original rent and the battery package price,
 * and fills in the prices and totals. onClick steps the month count and recomputes both totals
 * from those stored rates; submitting sends the order, and returnOrderInfo opens PayActivity with
 * the new order number.
 */
package com.peldetro.rent.customer.module.order;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.home.bean.BatteryPackage;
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

public class RenewOrderConfirmActivity extends BaseActivity<PlaceOrderPresenter, PlaceOrderModel> implements PlaceOrderContract.View {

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
    * Number of months to renew, kept between 1 and 24 by onClick; it starts at 1 so the first
    * totals cover one month.
    */
   private int period = 1;
   private int rentType = 1;
   /**
    * rent and oRent are monthly rates set only by returnRenewInfo; until that callback runs they
    * are 0, so every total is 0.
    */
   private double rent = 0;
   private double packageMoney = 0;
   /**
    * amount is the payable total and oAmount the total at original prices, each equal to (monthly
    * rate + packageMoney) × period.
    */
   private double amount = 0;
   private double oAmount = 0;
   private double oRent;
   private PackageInfo packageInfo;
   private String bikeNo;

   @Override
   public int getLayoutId() {
      return R.layout.activity_renew_order_confirm;
   }

   @Override
   public void initPresenter() {
      mPresenter.attachVM(this, mModel);
   }

   @Override
   public void initView() {
      initActionBar();
      setBackListener(this);
      // Strike-through drawing marks these three views as original prices, shown next to the
      // discounted ones.
      tv_original_deposit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      tv_original_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
      tv_original_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

      BikeInfo bikeInfo = (BikeInfo) getIntent().getSerializableExtra("bikeInfo");
      // Without a bikeInfo extra no request is made, so bikeNo stays null and all rates stay 0.
      if (bikeInfo != null) {
         tv_rent_car.setText(bikeInfo.getModelName() + " " + bikeInfo.getModelNo());
         tv_license_number.setText(bikeInfo.getBicycleId());//牌照
         bikeNo = bikeInfo.getBikeNo();
         showLoading();
         mPresenter.getRenewalCTOrder(context, bikeNo);
      }
   }

   @Override
   @OnClick({R.id.iv_sub, R.id.iv_add, R.id.tv_submit_order})
   public void onClick(View v) {
      super.onClick(v);
      switch (v.getId()) {
         case R.id.iv_sub:
            if (period > 1) {
               period--;
               tv_rent_period.setText(String.format(getString(R.string.rent_period), period));
               // Example: with oRent 120, rent 100, packageMoney 20 and period dropping from 3 to
               // 2, oAmount becomes 120×2+20×2 = 280 and amount becomes 100×2+20×2 = 240.
               oAmount = oRent * period + packageMoney * period;
               amount = rent * period + packageMoney * period;
               tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
               tv_order_money.setText(PubUtil.getMoney(amount));
            }
            break;
         case R.id.iv_add:
            // At 24 months further taps do nothing, mirroring the lower bound of 1 in the minus
            // branch.
            if (period < 24) {
               period++;
               tv_rent_period.setText(String.format(getString(R.string.rent_period), period));
               oAmount = oRent * period + packageMoney * period;
               amount = rent * period + packageMoney * period;
               tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
               tv_order_money.setText(PubUtil.getMoney(amount));
            }
            break;
         case R.id.tv_submit_order:
            showLoading();
            // amount is the total last computed, so the request carries the total for the period
            // currently shown.
            mPresenter.renewalCTOrder(context, bikeNo, period, rent, amount, rentType, packageInfo);
            break;
      }

   }

   @Override
   public void stopLoading() {
   }

   @Override
   public void showErrorTip(String msg) {
      // Ends the loading state that was started in initView or on submit.
      dismissLoading();
      ToastUtil.showShort(context, msg);
   }

   @Override
   public void returnOrderInfo(Object object) {
      dismissLoading();
      ToastUtil.showShort(context, "下单成功");
      Gson gson = new Gson();
      // Turning the untyped result back into JSON and parsing it as OrderInfo converts the
      // presenter's generic object into the typed bean.
      OrderInfo orderInfo = gson.fromJson(gson.toJson(object), OrderInfo.class);
      if (orderInfo != null) {
         Intent intent = new Intent(this, PayActivity.class);
         intent.putExtra("orderNo", orderInfo.getOrderNo());
         // The amount is passed formatted by PubUtil.getMoney, the same text that is shown in
         // tv_order_money.
         intent.putExtra("orderMoney", PubUtil.getMoney(amount));
         startActivity(intent);
         finish();
      }
   }

   @Override
   public void returnRenewInfo(Object object) {
      dismissLoading();
      Gson gson = new Gson();
      // Converts the untyped renewal result to StoreInfo by the same JSON round trip; when it
      // yields null, rates and views stay unchanged.
      StoreInfo storeInfo = gson.fromJson(gson.toJson(object), StoreInfo.class);
      if (storeInfo != null) {
         oRent = storeInfo.getoRent();
         rent = storeInfo.getRent();
         List<BatteryPackage> packageList = storeInfo.getBatteryPlan();
         if (packageList != null) {
            packageInfo = PackageUtil.getPackageInfo(packageList);
         } else {
            // A missing plan list falls back to an empty PackageInfo, which the parse below then
            // handles.
            packageInfo = new PackageInfo();
         }
         try {
            // Any failure here, such as missing or non-numeric text, sets the battery fee to 0 so
            // the totals can still be computed.
            packageMoney = Double.parseDouble(packageInfo.getPackageMoney());
         } catch (Exception e) {
            packageMoney = 0.00;
         }

         tv_take_store.setText(storeInfo.getMerchantName());
         tv_battery_package.setText(PubUtil.getMoney(packageMoney) + "元/月");
         // Only hasDiscount equal to 1 shows the struck-through original figures; any other value
         // hides them.
         if (storeInfo.getHasDiscount() == 1) {
            tv_original_deposit.setVisibility(View.VISIBLE);
            tv_original_fee.setVisibility(View.VISIBLE);
            tv_original_money.setVisibility(View.VISIBLE);
         } else {
            tv_original_deposit.setVisibility(View.GONE);
            tv_original_fee.setVisibility(View.GONE);
            tv_original_money.setVisibility(View.GONE);
         }
         // Uses the current period, which the user may already have changed before this response
         // arrived; packageMoney must be set above before this runs.
         oAmount = oRent * period + packageMoney * period;
         amount = rent * period + packageMoney * period;
         tv_original_fee.setText(String.format(getString(R.string.original_price_dollar_month), PubUtil.getMoney(oRent)));
         tv_rent_fee.setText(PubUtil.getMoney(rent) + "元/月");
         tv_original_money.setText(String.format(getString(R.string.original_price), PubUtil.getMoney(oAmount)));
         tv_order_money.setText(PubUtil.getMoney(amount));
      }
   }
}

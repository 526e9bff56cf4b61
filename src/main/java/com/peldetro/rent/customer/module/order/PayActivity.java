/*
 * Shows the order number and amount from the intent, lets the user pick a payment method, and
 * hands that method with the order number to PayPresenter. The presenter answers through
 * returnPayInfo on success or showErrorTip on failure. Both callbacks dismiss the loading shown at
 * commit.
 */
package com.peldetro.rent.customer.module.order;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.order.contract.PayContract;
import com.peldetro.rent.customer.module.order.model.PayModel;
import com.peldetro.rent.customer.module.order.presenter.PayPresenter;
import com.peldetro.rent.customer.util.ToastUtil;

/**
 * 订单支付: "orderNo"/"orderMoney"; 支付方式 1 微信, 2 支付宝. 支付成功后发送 pay.success 广播并关闭页面
 */
public class PayActivity extends BaseActivity<PayPresenter, PayModel> implements PayContract.View {

    /**
     * Read once from the "orderNo" extra in initView and sent with each commit.
     */
    private String orderNo;
    private RadioGroup rg_pay_type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        orderNo = getIntent().getStringExtra("orderNo");
        ((TextView) findViewById(R.id.tv_pay_order_no)).setText(orderNo);
        ((TextView) findViewById(R.id.tv_pay_money)).setText("¥" + getIntent().getStringExtra("orderMoney"));
        rg_pay_type = (RadioGroup) findViewById(R.id.rg_pay_type);
        findViewById(R.id.tv_pay_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_pay_commit) {
            showLoading();
            // Any checked button other than rb_pay_alipay maps to payment type 1. So does no
            // selection at all, since getCheckedRadioButtonId then returns -1.
            mPresenter.commitPay(context, rg_pay_type.getCheckedRadioButtonId() == R.id.rb_pay_alipay ? 2 : 1, orderNo);
        }
    }

    /**
     * Reached only when the server accepts the payment; an unpaid order comes back as an error
     * message through showErrorTip.
     */
    @Override
    public void returnPayInfo(Object obj) {
        // The payload obj is not read; the loading shown in onClick is dismissed before the page
        // finishes.
        dismissLoading();
        ToastUtil.showShort(context, "支付成功");
        sendBroadcast(new Intent("com.peldetro.rent.customer.pay.success"));
        finish();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // On failure the page stays open, so the user can commit again after reading the message.
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }
}

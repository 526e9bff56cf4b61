/*
 * Support page that shows the phone number passed as "servicePhone". The call button first checks
 * the number, then asks for confirmation in a dialog, and the dialog's callback starts the call.
 */
package com.peldetro.rent.customer.module;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.CallPhoneDialog;
import com.peldetro.rent.customer.util.ToastUtil;

/**
 * 客服: 显示 "servicePhone", 确认后拨打
 */
public class MyService extends BaseActivity {

    private String servicePhone;
    private CallPhoneDialog callPhoneDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_service;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // Read once here. Later clicks use this value.
        servicePhone = getIntent().getStringExtra("servicePhone");
        ((TextView) findViewById(R.id.tv_service_phone)).setText(servicePhone);
        findViewById(R.id.tv_service_call).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_service_call) {
            if (TextUtils.isEmpty(servicePhone)) {
                ToastUtil.showShort(context, "电话号码不能为空");
                return;
            }
            // The dialog is built on the first tap and reused afterwards, since the number does
            // not change.
            if (callPhoneDialog == null) {
                callPhoneDialog = new CallPhoneDialog(this, servicePhone, new CallPhoneDialog.CallListener() {
                    @Override
                    public void call() {
                        // ACTION_CALL places the call directly instead of opening the dialer, so
                        // the app needs the platform's call permission.
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + servicePhone));
                        startActivity(intent);
                    }
                });
            }
            callPhoneDialog.show();
        }
    }
}

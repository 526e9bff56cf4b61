/*
 * Shows a prompt screen whose button opens IdAuthActivity and finishes this one, so going back
 * from the ID step skips this screen.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.view.View;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;

/**
 * 注册成功后的实名认证引导页: 去认证进入 IdAuthActivity
 */
public class AuthenticationActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    /**
     * Left empty, since this screen has no presenter to attach.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        findViewById(R.id.tv_go_auth).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_go_auth) {
            startActivity(new Intent(context, IdAuthActivity.class));
            finish();
        }
    }
}

/*
 * Displays the activity_submit_audit layout with an action bar and back handling, and uses no
 * presenter. On setup it broadcasts a refresh intent so that any receiver registered for that
 * action can reload.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.content.Intent;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;

/**
 * 提交审核界面
 */
public class SubmitAuditActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_audit;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();

        setBackListener(this);

        sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
    }
}

/*
 * Shows a confirmation screen where both the action bar back and the tv_submit_back button just
 * finish it, with no presenter or network work.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;

/**
 * 投诉建议提交成功
 */
public class SubmitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_success;
    }

    /**
     * Left empty, since there is no presenter to attach.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        findViewById(R.id.tv_submit_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_submit_back) {
            finish();
        }
    }
}

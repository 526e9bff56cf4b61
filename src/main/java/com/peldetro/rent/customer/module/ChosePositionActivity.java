/*
 * Page where the user types a contact address. Confirm returns the trimmed text to the caller, and
 * an empty entry shows a toast instead.
 */
package com.peldetro.rent.customer.module;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.util.ToastUtil;

/**
 * 选择联系地址: 输入的地址以 "address" 返回
 */
public class ChosePositionActivity extends BaseActivity {

    private EditText et_position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_position;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        // Passing this lets BaseActivity.onClick handle the title bar's back button.
        setBackListener(this);
        et_position = (EditText) findViewById(R.id.et_position);
        findViewById(R.id.tv_confirm_position).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs first so the back views still end the page.
        super.onClick(v);
        if (v.getId() == R.id.tv_confirm_position) {
            String address = et_position.getText().toString().trim();
            // Checked after trimming, so input that is only spaces counts as empty and the page
            // stays open.
            if (TextUtils.isEmpty(address)) {
                ToastUtil.showShort(context, "请输入地址");
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra("address", address));
            finish();
        }
    }
}

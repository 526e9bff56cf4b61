/*
 * Shows the outcome of an activation. initView sets up the action bar, reads the status extra and
 * shows either the success icon with its fixed text or the failure icon with the passed message.
 * Tapping the back text finishes the screen.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;

public class ActiveResultActivity extends BaseActivity {

    @BindView(R.id.iv_active_status)
    ImageView iv_active_status;
    @BindView(R.id.tv_active_status)
    TextView tv_active_status;

    public static final String EXTRA_STATUS = "activeStatus";
    public static final String EXTRA_MSG = "errMsg";
    private int activeStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_result;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // A missing extra reads as 0, so a plain launch shows success.
        activeStatus = getIntent().getIntExtra(EXTRA_STATUS, 0);
        if (activeStatus == 0) {
            iv_active_status.setImageResource(R.mipmap.ic_success);
            tv_active_status.setText(getResources().getString(R.string.str_active_success));
        } else {
            iv_active_status.setImageResource(R.mipmap.ic_failure);
            // Any nonzero status shows the EXTRA_MSG text; with no message the TextView shows
            // empty.
            tv_active_status.setText(getIntent().getStringExtra(EXTRA_MSG));
        }
    }

    @Override
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        // The base class handles the click first, then tv_back closes the screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

}

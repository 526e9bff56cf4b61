/*
 * Confirms a new mobile number by SMS code. The number arrives as the newMobile extra, and a code
 * is requested at once. The verify button becomes usable once six characters are typed. returnMsg
 * starts the resend countdown, and showErrorTip and onDestroy end it. When returnBaseRes runs, the
 * stored session code and password are cleared and a fresh login task is opened.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.user.model.ModifyMobileModel;
import com.peldetro.rent.customer.module.user.presenter.ModifyMobilePresenter;
import com.peldetro.rent.customer.module.user.view.ModifyMobileView;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.TimeCount;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.base.BaseResponse;

/**
 * 验证新手机号
 */
public class VerificationMobileActivity extends BaseActivity<ModifyMobilePresenter, ModifyMobileModel> implements ModifyMobileView {

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(R.id.edt_captcha)
    EditText mEdtCaptcha;
    @BindView(R.id.btn_get_captcha)
    TextView mBtnGetCaptcha;
    @BindView(R.id.btn_verification)
    Button mBtnVerification;

    private TimeCount mTimeCode;
    private String captcha;//短信验证码
    private String newMobile;//新号码

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_mobile;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        newMobile = getIntent().getStringExtra("newMobile");
        mTvMobile.setText("短信验证码已发送至 " + PubUtil.getPhone(newMobile));

        // Built once with 60000 and 1000 and the get-code button; start is called only from
        // returnMsg, and onFinish from showErrorTip and onDestroy.
        mTimeCode = new TimeCount(60000, 1000, mBtnGetCaptcha);

        // The indicator is dismissed by returnMsg, showErrorTip or returnBaseRes.
        showLoading();
        //获取短信验证码
        mPresenter.getPhoneCode(context, newMobile, 5);

        mEdtCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field, so spaces don't count: " 12345 " keeps the button
                // disabled and "123456" enables it. captcha stays null until the first edit.
                captcha = mEdtCaptcha.getText().toString().trim();
                if (captcha.length() >= 6) {
                    mBtnVerification.setEnabled(true);
                } else {
                    mBtnVerification.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCode != null) {
            // Ends the countdown together with the activity; the null check covers a destroy
            // before initView created it.
            mTimeCode.onFinish();
        }
    }

    @OnClick({R.id.btn_get_captcha, R.id.btn_verification})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_get_captcha:
                showLoading();
                // A resend uses the same number and type 5 as the request made in initView.
                mPresenter.getPhoneCode(context, newMobile, 5);
                break;
            case R.id.btn_verification:
                // captcha is null until the user types, and isEmpty treats null and "" alike; six
                // characters are only required through the button's enabled state.
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtil.showShort(this, "验证码不能为空");
                    return;
                }
                showLoading();
                mPresenter.updateUserPhone(context, newMobile, captcha);
                break;
            default:
                break;
        }
    }

    @Override
    public void returnBaseRes(BaseResponse baseResponse) {
        ToastUtil.showShort(context, baseResponse.getMsg());
        dismissLoading();
        // Blanking the stored session code and password stops the old credentials from being
        // reused. CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot
        // return to the account screens.
        SharedPreferencesUtil.putObject(context, "sessionCode", "");
        SharedPreferencesUtil.putObject(context, "password", "");
        Intent mIntent = new Intent(context, LoginActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        // Any error ends a running countdown, whether it came from the code request or the phone
        // update.
        mTimeCode.onFinish();
    }

    @Override
    public void returnMsg(String msg) {
        // The countdown starts only here, so a code request that ends in showErrorTip never starts
        // it.
        ToastUtil.showShort(this, msg);
        dismissLoading();
        //开始短信验证码倒计时
        mTimeCode.start();
    }
}

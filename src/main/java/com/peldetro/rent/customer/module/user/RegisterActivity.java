/*
 * Registration screen: collects a mobile number, an SMS captcha and a password, enables the
 * register button only when the inputs are long enough and the check icon is on, and sends the
 * request through the presenter. Each text change runs check(), which also copies the trimmed
 * inputs into mMobile, mPassword and mMessageCode; the click handlers read those fields rather
 * than the views. Presenter callbacks return through returnMsg, which starts mTimeCode,
 * showErrorTip, which calls its onFinish, and returnBaseRes, which stores the session and moves on
 * to AuthenticationActivity.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.WebViewActivity;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.RegisterModel;
import com.peldetro.rent.customer.module.user.presenter.RegisterPresenter;
import com.peldetro.rent.customer.module.user.view.RegisterView;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.TimeCount;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

/**
 * 注册
 *
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterView {

    @BindView(R.id.rl_top)
    View rl_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edt_register_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_register_captcha)
    EditText mEdtCaptcha;
    @BindView(R.id.edt_register_pwd)
    EditText mEdtPwd;
    @BindView(R.id.btn_register_get_captcha)
    TextView mBtnGetCaptcha;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    private TimeCount mTimeCode;
    private boolean isCheck;
    private String mMobile;
    private String mPassword;
    private String mMessageCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        PubUtil.transparentStatusBar(this, iv_back);
        PubUtil.fitSystemWindow(this, rl_top);
        // mTimeCode is tied to the captcha button and built with 60000 and 1000; returnMsg starts
        // it, and showErrorTip and onDestroy call its onFinish.
        mTimeCode = new TimeCount(60000, 1000, mBtnGetCaptcha);
        // All three fields share one watcher, so editing any of them re-evaluates the register
        // button.
        mEdtMobile.addTextChangedListener(textWatcher);
        mEdtCaptcha.addTextChangedListener(textWatcher);
        mEdtPwd.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimeCode is assigned only in initView, so it may still be null here.
        if (mTimeCode != null) {
            mTimeCode.onFinish();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            check();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Enables the register button only when isCheck is true and the trimmed mobile, password and
     * captcha reach 11, 8 and 6 characters. For example, a 10-digit mobile keeps the button
     * disabled even with the icon checked. These are minimums only, so a 25-character password
     * still enables the button and is rejected later in onClick.
     */
    private void check() {
        mMobile = mEdtMobile.getText().toString().trim();
        mPassword = mEdtPwd.getText().toString().trim();
        mMessageCode = mEdtCaptcha.getText().toString().trim();
        if (isCheck && mMobile.length() >= 11 && mPassword.length() >= 8 && mMessageCode.length() >= 6) {
            mBtnRegister.setEnabled(true);
        } else {
            mBtnRegister.setEnabled(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_register_get_captcha, R.id.btn_register, R.id.iv_check, R.id.tv_protocol})
    @Override
    public void onClick(View v) {
        // The base class's onClick runs first for every click routed here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_register_get_captcha:
                // When editTextNullCheck returns true, the handler stops here. mMobile is the
                // value check() stored on the last text change, not a fresh read of the field.
                if (PubUtil.editTextNullCheck(this, mEdtMobile, "手机号不能为空")) {
                    return;
                } else {
                    if (!PubUtil.checkMobile(mMobile)) {
                        ToastUtil.showShort(this, "手机号码不正确");
                        return;
                    }
                }
                showLoading();
                // 1 is passed as the third argument; ResetPwdActivity passes 2 for its request.
                mPresenter.getPhoneCode(context, mMobile, 1);
                break;
            case R.id.btn_register:
                if (PubUtil.editTextNullCheck(this, mEdtMobile, "手机号不能为空")) {
                    return;
                }
                if (PubUtil.editTextNullCheck(this, mEdtPwd, "登录密码不能为空")) {
                    return;
                }
                if (PubUtil.editTextNullCheck(this, mEdtCaptcha, "验证码不能为空")) {
                    return;
                }
                if (!PubUtil.checkMobile(mMobile)) {
                    ToastUtil.showShort(this, "手机号码不正确");
                    return;
                }
                // The upper bound of 20 is enforced only here; check() enforces just the lower
                // bound of 8.
                if (mPassword.length() < 8 || mPassword.length() > 20) {
                    ToastUtil.showShort(this, "密码长度必须8-20位数");
                    return;
                }
                showLoading();
                // The password goes through PubUtil.getEncryptedStr with "MD5" before it is sent,
                // not as the typed text.
                mPresenter.register(this, mMobile, PubUtil.getEncryptedStr(mPassword, "MD5"), mMessageCode);
                break;
            case R.id.iv_check:
                // Toggling swaps the icon and then reruns check(), because no text change would
                // otherwise refresh the register button.
                isCheck = !isCheck;
                if (isCheck) {
                    iv_check.setImageResource(R.mipmap.ic_protocol_check);
                } else {
                    iv_check.setImageResource(R.mipmap.ic_protocol_uncheck);
                }
                check();
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", "http://h5.rental-app.example/h5/protocol"));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        mTimeCode.onFinish();
    }

    @Override
    public void returnBaseRes(BaseResponse baseResponse) {
        dismissLoading();
        ToastUtil.showShort(context, "注册成功");
        Gson gson = new Gson();
        // The response data is serialised to JSON and parsed again, which turns whatever object
        // getData returns into a UserInfo.
        UserInfo userInfo = gson.fromJson(gson.toJson(baseResponse.getData()),UserInfo.class);
        // userId and sessionCode come from the server reply. userPhone and the MD5-processed
        // password come from this screen's fields, and ResetPwdActivity later reads userPhone
        // back.
        SharedPreferencesUtil.putObject(context, "userId", userInfo.getUserId());
        SharedPreferencesUtil.putObject(context, "sessionCode", userInfo.getSessionCode());
        SharedPreferencesUtil.putObject(context, "userPhone", mMobile);
        SharedPreferencesUtil.putObject(context, "password", PubUtil.getEncryptedStr(mPassword, "MD5"));
        RentApp.setUserInfo(context,userInfo);
        startActivity(new Intent(context, AuthenticationActivity.class));
        // Finishing removes the registration screen, so pressing back from AuthenticationActivity
        // does not return here.
        finish();
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context, msg);
        dismissLoading();
        // Only this callback starts mTimeCode; failures go through showErrorTip instead.
        mTimeCode.start();
    }
}

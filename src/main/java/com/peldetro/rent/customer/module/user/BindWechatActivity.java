/*
 * Screen that binds a phone account to an openId/accessToken pair received through the launching
 * Intent. Three text fields feed one watcher that keeps the trimmed inputs in mMobile,
 * mMessageCode and mPassword and toggles the next button. onClick validates those cached values
 * and calls the presenter to send a code or to bind. Results come back through the LoginView
 * callbacks: returnMsg starts the resend countdown, showErrorTip ends it, and returnUserInfo
 * stores the session, sets the push alias, broadcasts login success and opens MainActivity.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.jpush.TagAliasOperatorHelper;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.BindWechatModel;
import com.peldetro.rent.customer.module.user.presenter.BindWechatPresenter;
import com.peldetro.rent.customer.module.user.view.LoginView;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.TimeCount;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

/**
 * 绑定微信
 */
public class BindWechatActivity extends BaseActivity<BindWechatPresenter, BindWechatModel> implements LoginView {

    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_login_get_captcha)
    TextView tv_message_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_message_code)
    EditText et_message_code;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Read from the launching Intent in initView and passed unchanged to bindWechat, so both are
     * null if the caller omitted them.
     */
    private String accessToken, openId;
    /**
     * Filled only by the text watcher, so onClick and returnUserInfo see the last typed, trimmed
     * values.
     */
    private String mMobile, mMessageCode, mPassword;
    private TimeCount mTimeCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // The countdown is given the captcha label, so start and onFinish act on that view.
        mTimeCode = new TimeCount(60000, 1000, tv_message_code);
        openId = getIntent().getStringExtra("openId");
        accessToken = getIntent().getStringExtra("accessToken");
        // All three fields share one watcher, so an edit to any of them recomputes the button
        // state from all three.
        et_phone.addTextChangedListener(textWatcher);
        et_message_code.addTextChangedListener(textWatcher);
        et_password.addTextChangedListener(textWatcher);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Each field is re-read in full on every change, not only the one being edited, so the
            // cached values stay consistent.
            mMobile = et_phone.getText().toString().trim();
            mMessageCode = et_message_code.getText().toString().trim();
            mPassword = et_password.getText().toString().trim();
            // Lengths are minimums only: e.g. phone "13800000000" (11), code "123456" (6) and
            // password "abcdefgh" (8) enable next, while a 7-character password keeps it disabled.
            // The 20-character cap is checked later in onClick.
            if (mMobile.length() >= 11 && mMessageCode.length() >= 6 && mPassword.length() >= 8) {
                btn_next.setEnabled(true);
            } else {
                btn_next.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimeCode is set in initView, and the check avoids a crash if the activity is destroyed
        // before that ran.
        if (mTimeCode != null) {
            mTimeCode.onFinish();
        }
    }

    @Override
    @OnClick({R.id.btn_login_get_captcha, R.id.btn_next})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_login_get_captcha:
                // editTextNullCheck returns true when the field is judged empty, so the code path
                // runs only for a non-empty phone.
                if (!PubUtil.editTextNullCheck(this, et_phone, "手机号不能为空")) {
                    if (PubUtil.checkMobile(mMobile)) {
                        showLoading();
                        mPresenter.getPhoneCode(context, mMobile, 12);
                    } else {
                        ToastUtil.showShort(this, "手机号码不正确");
                    }
                }
                break;
            case R.id.btn_next:
                // The checks short-circuit left to right, so only the first empty field is
                // reported.
                if (!PubUtil.editTextNullCheck(this, et_phone, "手机号不能为空")
                        && !PubUtil.editTextNullCheck(this, et_message_code, "验证码不能为空")
                        && !PubUtil.editTextNullCheck(this, et_password, "登录密码不能为空")) {
                    if (PubUtil.checkMobile(mMobile)) {
                        // The password must be 8 to 20 characters; a 21-character entry is
                        // rejected here even though the watcher enabled the button.
                        if (mPassword.length() < 8 || mPassword.length() > 20) {
                            ToastUtil.showShort(this, "密码长度必须8-20位数");
                            return;
                        }
                        showLoading();
                        // Only the MD5 form of the password is sent, and the same digest is stored
                        // again in returnUserInfo.
                        mPresenter.bindWechat(context, mMobile, mMessageCode, PubUtil.getEncryptedStr(mPassword, "MD5"), openId, accessToken);
                    } else {
                        ToastUtil.showShort(this, "手机号码不正确");
                    }
                }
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
        // Stops the countdown on any presenter error so the code can be requested again.
        mTimeCode.onFinish();
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context, msg);
        dismissLoading();
        // The countdown starts only after the server confirms the code was sent, not when the
        // button is tapped.
        mTimeCode.start();
    }

    @Override
    public void returnUserInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // The untyped result is serialised to JSON and parsed again as UserInfo, which converts a
        // generic map-shaped object into the bean.
        UserInfo userInfo = gson.fromJson(gson.toJson(object), UserInfo.class);
        SharedPreferencesUtil.putObject(context, "userPhone", mMobile);
        SharedPreferencesUtil.putObject(context, "password", PubUtil.getEncryptedStr(mPassword, "MD5"));
        SharedPreferencesUtil.putObject(context, "userId", userInfo.getUserId());
        SharedPreferencesUtil.putObject(context, "sessionCode", userInfo.getSessionCode());
        RentApp.setUserInfo(context, userInfo);
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        // Alias action 2 with isAliasAction true registers the phone number as the push alias
        // through TagAliasOperatorHelper.
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = mMobile;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
        // The broadcast goes out before MainActivity starts, so other screens waiting on a login
        // can react, and finish then removes this screen from the back stack.
        sendBroadcast(new Intent("com.peldetro.rent.customer.login.success"));
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}

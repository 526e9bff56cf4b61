/*
 * Password-reset screen: the mobile field is prefilled from the stored userPhone, an SMS code is
 * requested for it, and the new password is sent with that code through the presenter. A watcher
 * on the captcha and password fields enables the finish button, and clicks read all fields again
 * before validating. On success, the screen either clears the stored session and password and
 * restarts at LoginActivity, or just closes, depending on Constant.IS_LOGIN.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.user.model.ResetPwdModel;
import com.peldetro.rent.customer.module.user.presenter.ResetPwdPresenter;
import com.peldetro.rent.customer.module.user.view.ResetPwdView;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.TimeCount;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.base.BaseResponse;

/**
 * 重置密码
 *
 */
public class ResetPwdActivity extends BaseActivity<ResetPwdPresenter, ResetPwdModel> implements ResetPwdView {

    @BindView(R.id.edt_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_captcha)
    EditText mEdtCaptcha;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.btn_get_captcha)
    TextView mBtnGetCaptcha;
    @BindView(R.id.btn_finish)
    TextView mBtnFinish;
    private TimeCount mTimeCode;
    private String mMobile;
    private String mPassword;
    private String mMessageCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        mTimeCode = new TimeCount(60000, 1000, mBtnGetCaptcha);
        // Only the captcha and password fields are watched, so the finish button's state ignores
        // the mobile field, which is checked on click instead.
        mEdtCaptcha.addTextChangedListener(textWatcher);
        mEdtPwd.addTextChangedListener(textWatcher);
        // The stored value is cast to String and shown as the starting mobile.
        mEdtMobile.setText((String) SharedPreferencesUtil.getObject(context,"userPhone",""));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
            mMessageCode = mEdtCaptcha.getText().toString().trim();
            mPassword = mEdtPwd.getText().toString().trim();
            // Minimum lengths only: a 6-character code and an 8-character password enable the
            // button, and the 20-character limit is checked in onClick.
            if (mMessageCode.length() >= 6 && mPassword.length() >= 8) {
                mBtnFinish.setEnabled(true);
            } else {
                mBtnFinish.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @OnClick({R.id.btn_get_captcha, R.id.btn_finish})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_get_captcha:
                // The mobile is read from the field here because no watcher keeps mMobile current
                // on this screen.
                mMobile = mEdtMobile.getText().toString().trim();
                if (PubUtil.editTextNullCheck(this, mEdtMobile, "手机号不能为空")) {
                    return;
                } else {
                    if (!PubUtil.checkMobile(mMobile)) {
                        ToastUtil.showShort(this, "手机号码不正确");
                        return;
                    }
                }
                showLoading();
                // 2 is passed as the third argument, where registration passes 1.
                mPresenter.getPhoneCode(context, mMobile, 2);
                break;
            case R.id.btn_finish:
                // All three values are re-read, so validation uses the current text rather than
                // what the watcher stored last.
                mMobile = mEdtMobile.getText().toString().trim();
                mPassword = mEdtPwd.getText().toString().trim();
                mMessageCode = mEdtCaptcha.getText().toString().trim();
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
                if (mPassword.length() < 8 || mPassword.length() > 20) {
                    ToastUtil.showShort(this, "密码长度必须8-20位数");
                    return;
                }
                showLoading();
                mPresenter.resetPwd(this,mMobile, PubUtil.getEncryptedStr(mPassword,"MD5"), mMessageCode);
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
        ToastUtil.showShort(context,baseResponse.getMsg());
        dismissLoading();
        // With IS_LOGIN set, the stored sessionCode and password are blanked and LoginActivity
        // starts with NEW_TASK and CLEAR_TASK, which clears the existing task so back cannot reach
        // screens of the old session.
        if (Constant.IS_LOGIN){
            SharedPreferencesUtil.putObject(context, "sessionCode", "");
            SharedPreferencesUtil.putObject(context, "password", "");
            Intent intent = new Intent(context, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }else {
            // Otherwise the screen just closes and returns to whatever opened it.
            finish();
        }
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        // mTimeCode starts only here; showErrorTip and onDestroy call its onFinish.
        mTimeCode.start();
    }
}

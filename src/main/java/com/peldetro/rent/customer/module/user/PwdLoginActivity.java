/*
 * Signs a user in with a phone number and password. A shared TextWatcher copies both trimmed
 * inputs into mMobile and mPassword on every edit and enables the login button only when they are
 * long enough. onClick validates those copies again and passes the number and an MD5 string of the
 * password to the presenter's login. On success, returnUserInfo stores the credentials and session
 * values in SharedPreferences, caches the user in RentApp, sets the push alias to the phone
 * number, broadcasts a login-success intent and opens MainActivity.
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
import com.peldetro.rent.customer.jpush.TagAliasOperatorHelper;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.LoginModel;
import com.peldetro.rent.customer.module.user.presenter.LoginPresenter;
import com.peldetro.rent.customer.module.user.view.LoginView;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

/**
 * 登录页面
 */
public class PwdLoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginView {


    @BindView(R.id.edt_login_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_login_pwd)
    EditText mEdtPwd;
    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_top)
    View rl_top;

    /**
     * Written only by the text watcher; onClick and returnUserInfo read these copies, not the
     * EditTexts.
     */
    private String mMobile;
    private String mPassword;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        PubUtil.transparentStatusBar(this, iv_back);
        PubUtil.fitSystemWindow(this, rl_top);

        // Watchers are attached before setText so the stored number passes through onTextChanged
        // and fills mMobile.
        mEdtMobile.addTextChangedListener(textWatcher);
        mEdtPwd.addTextChangedListener(textWatcher);
        mEdtMobile.setText((String) SharedPreferencesUtil.getObject(context, "userPhone", ""));
    }


    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.btn_login})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(context, ResetPwdActivity.class));
                break;
            case R.id.btn_login:
                // A true result from editTextNullCheck stops the login before any request is made.
                if (PubUtil.editTextNullCheck(this, mEdtMobile, "手机号不能为空")) {
                    break;
                }
                if (PubUtil.editTextNullCheck(this, mEdtPwd, "登录密码不能为空")) {
                    break;
                }
                if (!PubUtil.checkMobile(mMobile)) {
                    ToastUtil.showShort(this, "手机号码不正确");
                    break;
                }
                // The watcher enforces only a minimum, so a 21-character password enables the
                // button but is rejected here.
                if (mPassword.length() < 8 || mPassword.length() > 20) {
                    ToastUtil.showShort(this, "密码长度必须8-20位数");
                    break;
                }
                showLoading();
                // Only the hashed string is sent, and the same hash is what returnUserInfo stores.
                mPresenter.login(this, mMobile, PubUtil.getEncryptedStr(mPassword,"MD5"));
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
    }

    @Override
    public void returnUserInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        UserInfo userInfo = gson.fromJson(gson.toJson(object), UserInfo.class);
        // mMobile is the number as it stood when the watcher last ran; initView here and in
        // PersonalInfoActivity read it back under "userPhone".
        SharedPreferencesUtil.putObject(context, "userPhone", mMobile);
        SharedPreferencesUtil.putObject(context, "password", PubUtil.getEncryptedStr(mPassword, "MD5"));
        SharedPreferencesUtil.putObject(context, "userId", userInfo.getUserId());
        SharedPreferencesUtil.putObject(context, "sessionCode", userInfo.getSessionCode());
        RentApp.setUserInfo(context, userInfo);

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = mMobile;
        // Registers the phone number as the push alias, using the helper's shared sequence value.
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);

        // Announces the login to any registered receiver, then replaces this screen with
        // MainActivity.
        sendBroadcast(new Intent("com.peldetro.rent.customer.login.success"));
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    @Override
    public void returnMsg(String msg) {

    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mMobile = mEdtMobile.getText().toString().trim();
            mPassword = mEdtPwd.getText().toString().trim();
            // A 10-character number or a 7-character password keeps the button disabled; both
            // lengths are counted after trimming, so surrounding spaces do not count.
            if (mMobile.length() < 11 || mPassword.length() < 8) {
                mBtnLogin.setEnabled(false);
            } else {
                mBtnLogin.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}

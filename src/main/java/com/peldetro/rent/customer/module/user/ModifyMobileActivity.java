/*
 * Screen for changing the account's mobile number in two steps. The user first requests a code for
 * the current number, then submits that code, and on success the typed new number is handed to
 * VerificationMobileActivity. Clicks validate input and call ModifyMobilePresenter, which reports
 * back through returnMsg, returnBaseRes or showErrorTip, each dismissing the loading state.
 * newMobile and captcha are kept current only by the text watcher, and mTimeCode is started or
 * finished from the presenter's replies.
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

public class ModifyMobileActivity extends BaseActivity<ModifyMobilePresenter, ModifyMobileModel> implements ModifyMobileView {

    @BindView(R.id.edt_modify_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_modify_captcha)
    EditText mEdtCaptcha;
    @BindView(R.id.edt_modify_new_mobile)
    EditText mEdtNewMobile;
    @BindView(R.id.btn_modify_get_captcha)
    TextView mBtnGetCaptcha;
    @BindView(R.id.btn_verification)
    Button mBtnVerification;
    /**
     * Created in initView with mBtnGetCaptcha; showErrorTip and returnMsg use it without a null
     * check, so they rely on initView having run first.
     */
    private TimeCount mTimeCode;
    private String newMobile;
    private String oldMobile;
    private String captcha;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_mobile;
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

        // The old-number field gets no watcher, so prefilling it below neither updates the cached
        // fields nor toggles the submit button.
        mEdtNewMobile.addTextChangedListener(textWatcher);
        mEdtCaptcha.addTextChangedListener(textWatcher);

        // Prefills the current number from the stored "userPhone" preference, falling back to an
        // empty string when none is stored.
        String userPhone = (String) SharedPreferencesUtil.getObject(context, "userPhone", "");
        mEdtMobile.setText(userPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCode != null) {
            mTimeCode.onFinish();
        }
    }

    @OnClick({R.id.btn_modify_get_captcha, R.id.btn_verification})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_modify_get_captcha:
                // The old number is reread from the field on every click instead of coming from
                // the watcher.
                oldMobile = mEdtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(oldMobile)) {
                    ToastUtil.showShort(this, "原手机号码不能为空");
                    return;
                }
                if (!PubUtil.checkMobile(oldMobile)) {
                    ToastUtil.showShort(this, "原手机号码不正确");
                    return;
                }
                showLoading();
                mPresenter.getPhoneCode(context, oldMobile, 4);
                break;
            case R.id.btn_verification:
                oldMobile = mEdtMobile.getText().toString().trim();
                if (TextUtils.isEmpty(oldMobile)) {
                    ToastUtil.showShort(this, "原手机号码不能为空");
                    return;
                }
                if (!PubUtil.checkMobile(oldMobile)) {
                    ToastUtil.showShort(this, "原手机号码不正确");
                    return;
                }
                // captcha and newMobile come from the watcher, not from the fields; if neither
                // watched field has changed since launch they are still null, which
                // TextUtils.isEmpty treats as empty, so the toast shows and nothing is sent.
                if (TextUtils.isEmpty(captcha)) {
                    ToastUtil.showShort(this, "验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newMobile)) {
                    ToastUtil.showShort(this, "新手机号码不能为空");
                    return;
                }
                if (!PubUtil.checkMobile(newMobile)) {
                    ToastUtil.showShort(this, "新手机号码不正确");
                    return;
                }
                showLoading();
                // Only the old number and the code go to the presenter here; newMobile is carried
                // forward later in returnBaseRes.
                mPresenter.validateUserPhone(context, oldMobile, captcha);
                break;

        }
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            newMobile = mEdtNewMobile.getText().toString().trim();
            captcha = mEdtCaptcha.getText().toString().trim();
            // Re-evaluated on every change in either watched field. Example: an 11-digit new
            // number with a 5-character code leaves the button disabled; typing a sixth code
            // character enables it.
            if (newMobile.length() >= 11 && captcha.length() >= 6) {
                mBtnVerification.setEnabled(true);
            } else {
                mBtnVerification.setEnabled(false);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        // Called for failures of either request, so the code button's timer is finished even when
        // the failure came from the verification step.
        mTimeCode.onFinish();
    }


    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        // The countdown on the code button starts only once a reply message arrives.
        mTimeCode.start();
    }


    @Override
    public void returnBaseRes(BaseResponse baseResponse) {
        dismissLoading();
        // Forwards the newMobile value the watcher held at the time of this reply.
        Intent mIntent = new Intent(context, VerificationMobileActivity.class);
        mIntent.putExtra("newMobile", newMobile);
        startActivity(mIntent);
    }
}

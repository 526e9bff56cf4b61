/*
 * Screen for viewing and saving the user's emergency contact. On start it shows a loading
 * indicator and asks the presenter for the stored contact, which arrives in returnUrgentPerson and
 * fills the three text inputs. Tapping the address row opens ChosePositionActivity with request
 * code 5, and onActivityResult copies its "address" extra into the address input. The confirm
 * button reads the three inputs and stops with a toast at the first empty or invalid one.
 * Otherwise it sends name, phone and address to the presenter. returnBaseRes then closes the
 * screen, while showErrorTip shows the message and leaves it open.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.ChosePositionActivity;
import com.peldetro.rent.customer.module.user.bean.UrgentPerson;
import com.peldetro.rent.customer.module.user.model.UrgentPersonModel;
import com.peldetro.rent.customer.module.user.presenter.UrgentPersonPresenter;
import com.peldetro.rent.customer.module.user.view.UrgentPersonView;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.oblanex.common.base.BaseResponse;

public class EmergencyContactActivity extends BaseActivity<UrgentPersonPresenter, UrgentPersonModel> implements UrgentPersonView {

    @BindView(R.id.edt_contact_name)
    EditText mEdtContactName;
    @BindView(R.id.edt_contact_mobile)
    EditText mEdtContactMobile;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;

    /**
     * These hold whatever the inputs contained at the last confirm tap, even when validation then
     * failed.
     */
    private String address;
    private String linkName;
    private String linkPhone;
    @BindView(R.id.rb_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_female)
    RadioButton mRbFemale;
    @BindView(R.id.rg_sex)
    RadioGroup mRgSex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergency_contact;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model so its results come back through the
        // UrgentPersonView callbacks below.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        // This indicator is dismissed in returnUrgentPerson on success or in showErrorTip on
        // failure.
        showLoading();
        mPresenter.getUserUrgentPerson(context);
    }

    @OnClick({ R.id.tv_address, R.id.btn_ok})
    @Override
    public void onClick(View v) {
        // The base class sees every click before the switch, so ids it handles still reach it.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_address:
                Intent intentPosition = new Intent(context, ChosePositionActivity.class);
                // Request code 5 is the value onActivityResult matches to read the picked address.
                startActivityForResult(intentPosition, 5);
                break;
            case R.id.btn_ok:
                address = mEdtAddress.getText().toString();
                linkName = mEdtContactName.getText().toString();
                linkPhone = mEdtContactMobile.getText().toString();
                // Checks run in order: address, name, phone, then phone format. Each returns at
                // its first failure, so only one toast shows. For example, an empty name with an
                // empty phone gives only the name toast. TextUtils.isEmpty lets a field of spaces
                // pass.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(EmergencyContactActivity.this, "联系地址不能为空");
                    return;
                }
                if (TextUtils.isEmpty(linkName)) {
                    ToastUtil.showShort(EmergencyContactActivity.this, "联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(linkPhone)) {
                    ToastUtil.showShort(EmergencyContactActivity.this, "手机号不能为空");
                    return;
                }
                // PubUtil.checkMobile decides which phone formats are accepted. Only non-empty
                // input reaches it.
                if (!PubUtil.checkMobile(linkPhone)) {
                    ToastUtil.showShort(EmergencyContactActivity.this, "手机号码不正确");
                    return;
                }
                // Loading stays visible until returnBaseRes or showErrorTip dismisses it.
                showLoading();
                mPresenter.saveUserUrgentPerson(context, linkName, linkPhone, address);
                break;
        }
    }

    @Override
    public void returnBaseRes(BaseResponse baseResponse) {
        // Any successful save response closes the screen. The response body is not inspected.
        dismissLoading();
        ToastUtil.showShort(EmergencyContactActivity.this, "紧急联系人保存成功");
        finish();
    }

    @Override
    public void returnUrgentPerson(UrgentPerson urgentPerson) {
        dismissLoading();
        // A null result leaves the inputs untouched, so only the loading indicator is dismissed.
        if (null != urgentPerson) {
            mEdtAddress.setText(urgentPerson.getLinkAddress());
            mEdtContactName.setText(urgentPerson.getLinkName());
            mEdtContactMobile.setText(urgentPerson.getLinkPhone());
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(this,msg);
        dismissLoading();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored. For code 5, a null "address" extra also leaves the input
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 5:
                    // This local shadows the address field. Only the input is updated, and the
                    // field picks up the value on the next confirm tap.
                    String address = data.getStringExtra("address");
                    if (address != null) {
                        mEdtAddress.setText(address);
                    }
                    break;
            }
        }
    }
}

/*
 * Shows the email layout with the email field bound, and sends the modify button's clicks to
 * onClick, where the base handling runs before the id is matched.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;

public class PersonEmailActivity extends BaseActivity {

    @BindView(R.id.edt_email)
    EditText mEdtEmail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_email;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    @OnClick({R.id.btn_modify})
    public void onClick(View view) {
        // The base class handles every click before the id switch below.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_modify:
                break;
        }
    }
}

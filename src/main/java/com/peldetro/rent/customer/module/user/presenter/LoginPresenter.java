/*
 * Sends a phone number and password through the model. It passes the server's user data to a
 * LoginView, or the error text to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.LoginModel;
import com.peldetro.rent.customer.module.user.view.LoginView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

    public void login(Context context, String mobilePhone, String loginPassword) {
        addSubscription(mModel.login(context, mobilePhone, loginPassword), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The raw data object goes to the view unconverted; storing or mapping the user is
                // left to the view.
                mView.returnUserInfo(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

/*
 * Registers a phone account: getPhoneCode requests a code for the given event type, and register
 * submits the phone, the password and that code. Both go through the model and addSubscription,
 * and both route errors to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.RegisterModel;
import com.peldetro.rent.customer.module.user.view.RegisterView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class RegisterPresenter extends BasePresenter<RegisterView, RegisterModel> {

    public void getPhoneCode(Context context, String phone, int eventType) {
        addSubscription(mModel.getPhoneCode(context, phone, eventType), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnMsg(res.getMsg());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    public void register(Context context, String mobilePhone, String loginPassword, String messageCode) {
        addSubscription(mModel.register(context, mobilePhone, loginPassword, messageCode), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The full response is passed, so the view can read its status and data, not only
                // the message.
                mView.returnBaseRes(res);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }
}

/*
 * Requests a phone verification code for the given event type. It shows the server's message on
 * success or the error text on failure.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.PhoneCodeModel;
import com.peldetro.rent.customer.module.user.view.MessageView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class PhoneCodePresenter extends BasePresenter<MessageView, PhoneCodeModel> {

    public void getPhoneCode(Context context, String phone, int eventType) {
        addSubscription(mModel.getPhoneCode(context, phone, eventType), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // Only the message text reaches the view; any data in the response is dropped.
                mView.returnMsg(res.getMsg());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

/*
 * Resets a password by phone: getPhoneCode requests a code, and resetPwd sends the phone, the new
 * password and that code. Requests go through the model and addSubscription, and no state links
 * the two calls.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.ResetPwdModel;
import com.peldetro.rent.customer.module.user.view.ResetPwdView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class ResetPwdPresenter extends BasePresenter<ResetPwdView, ResetPwdModel> {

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

    public void resetPwd(Context context, String loginPhone, String loginPassword, String messageCode) {
        // Arguments reach the model unchanged; no check on the phone, password or code is made
        // here.
        addSubscription(mModel.resetPwd(context, loginPhone, loginPassword, messageCode), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The view gets the whole response rather than only its message.
                mView.returnBaseRes(res);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }
}

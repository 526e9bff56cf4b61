/*
 * Sends three login requests through VerifyLoginModel and routes each outcome to VerifyLoginView.
 * The phone code request reports only the server message. The code login passes the raw response
 * data. verificateWxLogin passes the whole BaseResponse so the view can branch on its code. Every
 * failure, whatever the request, ends in showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.VerifyLoginModel;
import com.peldetro.rent.customer.module.user.view.VerifyLoginView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

/**
 * Presenter for SMS-code login and WeChat login.
 */
public class VerifyLoginPresenter extends BasePresenter<VerifyLoginView, VerifyLoginModel> {

    /**
     * eventType is forwarded to the model unchanged; this class does not interpret it.
     */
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

    public void verifyLogin(Context context, String phone, String code) {
        addSubscription(mModel.verifyLogin(context, phone, code), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // Data is handed over as an Object, and the view owns its conversion.
                mView.returnUserInfo(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    public void verificateWxLogin(Context context, String code) {
        // Every response goes to returnVerifyInfo, which tells code 0 (logged in) from 3002 (WeChat not bound yet).
        addSubscription(mModel.verificateWxLogin(context, code), new BaseSubscriber(context) {

            // Overriding onNext bypasses BaseSubscriber's own handling of each emitted response
            // and calls onSuccess directly.
            @Override
            public void onNext(BaseResponse res) {
                onSuccess(res);
            }

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnVerifyInfo(res);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

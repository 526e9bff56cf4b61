/*
 * Drives linking a phone account to a WeChat login. getPhoneCode requests a verification code for
 * the phone, and bindWechat sends that code as messageCode along with the phone, password, openId
 * and accessToken. Both pass the model's request to addSubscription, and both route errors to
 * showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.BindWechatModel;
import com.peldetro.rent.customer.module.user.view.LoginView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class BindWechatPresenter extends BasePresenter<LoginView, BindWechatModel> {

    /**
     * The phone and eventType go to the model unchanged; only the server's message reaches the
     * view on success.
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

    public void bindWechat(Context context, String phone, String messageCode, String password, String openId, String
            accessToken) {
        addSubscription(mModel.bindWechat(context, phone, messageCode, password, openId, accessToken), new
                BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // On success the view gets the raw response data through returnUserInfo, the same
                // LoginView method LoginPresenter uses after a login. A successful bind therefore
                // reaches the view just as a login does.
                mView.returnUserInfo(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

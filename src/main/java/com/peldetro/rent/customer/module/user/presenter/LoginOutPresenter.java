/*
 * Handles account-exit tasks: removing the WeChat link, logging out and checking for an app
 * update. Each call passes the model's request to addSubscription with its own BaseSubscriber. The
 * three report to different view methods, so the screen can tell the replies apart.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.bean.VersionInfo;
import com.peldetro.rent.customer.module.user.model.LoginOutModel;
import com.peldetro.rent.customer.module.user.view.LoginOutView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

public class LoginOutPresenter extends BasePresenter<LoginOutView, LoginOutModel> {

    public void relieveWxBinding(Context context, String code) {

        addSubscription(mModel.relieveWxBinding(context, code), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnBindMsg(res.getMsg());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    public void loginOut(Context context) {

        addSubscription(mModel.loginOut(context), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnMsg(res.getMsg());
            }

            @Override
            public void onError(String error) {
                // Errors go to returnMsg, the same method used on success, instead of
                // showErrorTip. The view therefore receives a logout failure as an ordinary
                // message.
                mView.returnMsg(error);
            }
        });

    }

    public void queryUserVersion(Context context, int applicationType, String version) {

        addSubscription(mModel.queryUserVersion(context, applicationType, version), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                Gson gson = new Gson();
                // Round-trips the untyped data through Gson to obtain a VersionInfo. If the data
                // is null, toJson yields the text "null" and fromJson returns null, which is then
                // passed to the view.
                VersionInfo versionInfo = gson.fromJson(gson.toJson(res.getData()), VersionInfo.class);
                mView.returnVersionInfo(versionInfo);
            }

            @Override
            public void onError(String error) {
                // Update-check failures use returnUpdateMsg, which keeps them apart from the
                // errors of the other two calls.
                mView.returnUpdateMsg(error);
            }
        });

    }
}

/*
 * Backs a helmet list screen with four independent server calls: the user's company, a page of
 * helmets, unbinding one helmet and activating one. Each passes the model's request to
 * addSubscription with a BaseSubscriber. Its onSuccess forwards part of the response to a
 * dedicated view method, and its onError shows the error text. The presenter keeps no state
 * between calls, so the current page number and the accumulated list live with the caller.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.contract.HelmetListContract;
import com.oblanex.common.base.BaseResponse;

public class HelmetListPresenter extends HelmetListContract.Presenter {

    @Override
    public void getUserCompany(Context context) {
        addSubscription(mModel.getUserCompany(context), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnMyCompany(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    @Override
    public void getUserHelmetPage(Context context, int pageNo) {
        addSubscription(mModel.getUserHelmetPage(context, pageNo), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // Both getData and getDatas are passed on, so the view receives the single data
                // object and the list from the same reply in one call.
                mView.returnHelmetList(res.getData(), res.getDatas());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    @Override
    public void unBindingHelmet(Context context, String helmetId) {
        addSubscription(mModel.unBindingHelmet(context, helmetId), new BaseSubscriber(context) {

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

    @Override
    public void helmetActive(Context context, String helmetId) {
        addSubscription(mModel.helmetActive(context, helmetId), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Activation replies go to activeMsg rather than returnMsg, so the view can tell
                // them apart from unbinding replies.
                mView.activeMsg(baseResponse.getMsg());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }
}

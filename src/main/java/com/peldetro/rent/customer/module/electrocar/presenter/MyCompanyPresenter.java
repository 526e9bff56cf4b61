/*
 * Drives the user's-company screen. Each method subscribes to one MyCompanyContract.Model call
 * through addSubscription with a Context-bound BaseSubscriber and passes the result to the view.
 * Company and user info are forwarded as the raw data object. Apply and quit both report the
 * server message through returnMsg, and every failure goes to showErrorTip.
 */
package com.peldetro.rent.customer.module.electrocar.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.electrocar.contact.MyCompanyContract;
import com.oblanex.common.base.BaseResponse;

public class MyCompanyPresenter extends MyCompanyContract.Presenter {

    @Override
    public void getUserCompany(Context context) {
        addSubscription(mModel.getUserCompany(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnMyCompany(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void applyCar(Context context) {
        addSubscription(mModel.applyCar(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // applyCar and quitUserCompany both end in returnMsg, so the callback alone does
                // not tell the view which request produced the message; the view has to track
                // which one it started.
                mView.returnMsg(baseResponse.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void quitUserCompany(Context context,
                                int jobCategory,
                                int bicycleType,
                                Integer companyId,
                                Long comId,
                                String evidence, String remark) {
        // The arguments reach the model in declared order, with no checks here.
        addSubscription(mModel.quitUserCompany(context, jobCategory, bicycleType, companyId, comId, evidence, remark), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnMsg(baseResponse.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getUserInfo(Context context) {
        addSubscription(mModel.getUserInfo(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Like getUserCompany, this passes getData untyped; the view has to cast or
                // convert it.
                mView.returnUserInfo(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

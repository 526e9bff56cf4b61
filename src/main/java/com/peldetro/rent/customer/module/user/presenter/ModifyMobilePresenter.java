/*
 * Covers changing the account phone number: getPhoneCode requests a code, validateUserPhone checks
 * a phone and code, and updateUserPhone submits the number with its code. Each call pairs the
 * model's request with a BaseSubscriber through addSubscription. None of them holds state, so the
 * screen alone decides the order of the steps.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.ModifyMobileModel;
import com.peldetro.rent.customer.module.user.view.ModifyMobileView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class ModifyMobilePresenter extends BasePresenter<ModifyMobileView, ModifyMobileModel> {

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

    public void validateUserPhone(Context context, String mobilePhone, String messageCode) {
        addSubscription(mModel.validateUserPhone(context, mobilePhone, messageCode), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The whole response is passed, not just its message, so the view can read its
                // status and data itself.
                mView.returnBaseRes(res);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    public void updateUserPhone(Context context, String mobilePhone, String messageCode) {
        addSubscription(mModel.updateUserPhone(context, mobilePhone, messageCode), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // This uses the same view callback as validateUserPhone, so a view that issues
                // both calls must track which reply it is waiting for.
                mView.returnBaseRes(res);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

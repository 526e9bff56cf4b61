/*
 * Implements the presenter side of the helmet-binding contract. One call resolves a scanned QR
 * code to helmet details, and the other binds a helmet to a bicycle. Each hands the model's
 * request to addSubscription with a subscriber that routes the reply to the view and sends errors
 * to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.contract.BindHelmetContract;
import com.oblanex.common.base.BaseResponse;

public class BindHelmetPresenter extends BindHelmetContract.Presenter {

    @Override
    public void bindHelmet(Context context, String helmetId, String bicycleId, int isCardId) {
        // isCardId is forwarded untouched as an int. Its meaning is decided by the model, not
        // here.
        addSubscription(mModel.bindHelmet(context, helmetId, bicycleId,isCardId), new BaseSubscriber(context) {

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
    public void getHelmetIdByQrcode(Context context, String helmetQrcode) {
        addSubscription(mModel.getHelmetIdByQrcode(context, helmetQrcode), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The raw data object is passed on without conversion, so the view must map it to
                // a helmet type itself.
                mView.returnHelmetInfo(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }
}

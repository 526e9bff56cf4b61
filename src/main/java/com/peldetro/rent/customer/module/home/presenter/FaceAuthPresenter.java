/*
 * Runs the face verification upload and the voucher log save for a bike. Each call wraps a model
 * request in a subscriber that reports success to the view and sends any error text to
 * showErrorTip.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.FaceAuthContract;
import com.oblanex.common.base.BaseResponse;

public class FaceAuthPresenter extends FaceAuthContract.Presenter{
    @Override
    public void userFaceAuth(Context ctx, String bestImg) {
        // On success the single data object from getData goes to returnVerifyInfo, not a list.
        addSubscription(mModel.userFaceAuth(ctx, bestImg), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnVerifyInfo(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void saveInformalLog(Context ctx, String bikeNum, String voucherImg) {
        // bikeNum and voucherImg are passed straight to the model; on success only the server
        // message reaches the view, through returnMsg.
        addSubscription(mModel.saveInformalLog(ctx, bikeNum, voucherImg), new BaseSubscriber(ctx) {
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
}

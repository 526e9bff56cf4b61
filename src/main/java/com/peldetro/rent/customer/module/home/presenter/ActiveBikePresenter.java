/*
 * Sends the bike activation request for a bike number and hands the server's reply message, or the
 * error text, to the view through the mModel and mView inherited from the contract's Presenter
 * base.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.ActiveBikeContract;
import com.oblanex.common.base.BaseResponse;

public class ActiveBikePresenter extends ActiveBikeContract.Presenter {

    @Override
    public void activeBikeRequest(Context ctx, String bikeNum) {
        // The subscriber passes success to returnMsg with only the response message; no data
        // payload is read.
        addSubscription(mModel.activateBike(ctx, bikeNum), new BaseSubscriber(ctx) {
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

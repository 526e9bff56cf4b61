/*
 * Requests a page of stores for a car model near the given coordinates and forwards the list or
 * error text to the view.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.StoreListContract;
import com.oblanex.common.base.BaseResponse;

public class StoreListPresenter extends StoreListContract.Presenter {
    @Override
    public void getStoreListRequest(Context ctx, int pageNo, Integer modelId, String longitude, String latitude) {
        // modelId is a boxed Integer, so a null can be passed through to the model call; the list
        // result goes to returnStoreList.
        addSubscription(mModel.getStoreList(ctx, pageNo, modelId, longitude, latitude), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnStoreList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

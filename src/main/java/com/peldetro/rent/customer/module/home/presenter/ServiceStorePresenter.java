/*
 * Requests a page of service stores, filtered by name and ordered or located by the given
 * coordinates, and passes the list or error text to the view.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.ServiceStoreContract;
import com.oblanex.common.base.BaseResponse;

public class ServiceStorePresenter extends ServiceStoreContract.Presenter {
    @Override
    public void getStoreListRequest(Context ctx, int pageNo, String storeName, String longitude, String latitude) {
        // Coordinates are passed as strings, and each success hands the getDatas list to
        // returnStoreList.
        addSubscription(mModel.getStoreList(ctx, pageNo, storeName, longitude, latitude), new BaseSubscriber(ctx) {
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

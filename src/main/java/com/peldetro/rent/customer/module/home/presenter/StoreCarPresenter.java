/*
 * Loads one page of the cars held by a single store and sends the list, or the error text, to the
 * view.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.StoreCarContract;
import com.oblanex.common.base.BaseResponse;

public class StoreCarPresenter extends StoreCarContract.Presenter {
    @Override
    public void getStoreCarRequest(Context ctx, long storeId, int pageCode) {
        // storeId is a long and pageCode selects the page; the getDatas list goes straight to
        // returnStoreCar.
        addSubscription(mModel.getStoreCar(ctx, storeId, pageCode), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnStoreCar(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

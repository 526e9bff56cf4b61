/*
 * Fetches car models and a filtered, paged car list for the car list screen. Each request pairs a
 * model call with a subscriber that forwards the response's list data to the matching view method,
 * or routes the error text to showErrorTip.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.CarListContract;
import com.oblanex.common.base.BaseResponse;

public class CarListPresenter extends CarListContract.Presenter{

    @Override
    public void getCarModelRequest(Context ctx) {
        // The model list comes from getDatas, the list-valued part of BaseResponse, and goes to
        // the view unconverted.
        addSubscription(mModel.getCarModel(ctx), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnCarModel(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getCarListRequest(Context ctx, int pageNo, String brand, String modelName, String rentStart, String rentEnd, String endurance, String changeBattery) {
        // All seven filters are passed in the same order as received; pageNo selects the page, and
        // the result list is handed on as-is for the view to append or replace.
        addSubscription(mModel.getCarList(ctx,pageNo, brand,modelName, rentStart, rentEnd,endurance, changeBattery), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnCarList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

/*
 * Drives the home screen's server calls: home info for a longitude and latitude, message types,
 * version check, the user's company and a car application. Every method subscribes a model request
 * and forwards getData, getDatas or getMsg to a matching view callback, so the view must implement
 * all five result methods plus showErrorTip.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.HomePageContract;
import com.oblanex.common.base.BaseResponse;

public class HomePagePresenter extends HomePageContract.Presenter {
    @Override
    public void getHomeInfoRequest(Context ctx, String lon, String lat) {
        // lon and lat are strings and are passed through unparsed; the single data object goes to
        // returnHomeInfo.
        addSubscription(mModel.getHomeInfo(ctx, lon, lat), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnHomeInfo(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void queryMessageTypeRequest(Context ctx) {
        // Message types arrive as a list through getDatas.
        addSubscription(mModel.queryMessageType(ctx), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnMessageType(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void queryUserVersion(Context ctx, int type, String versionCode) {
        // type and versionCode describe the installed app to the server; the returned data object
        // goes to returnVersionInfo.
        addSubscription(mModel.queryUserVersion(ctx, type, versionCode), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnVersionInfo(baseResponse.getData());
            }

            // A failed version check leaves the view untouched: no error tip and no callback.
            @Override
            public void onError(String msg) {

            }
        });
    }

    @Override
    public void getUserCompany(Context ctx) {
        // The company comes back as one data object, not a list.
        addSubscription(mModel.getUserCompany(ctx), new BaseSubscriber(ctx) {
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
    public void applyCar(Context ctx) {
        // Only the server message is shown on success, since the request carries no data back.
        addSubscription(mModel.applyCar(ctx), new BaseSubscriber(ctx) {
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

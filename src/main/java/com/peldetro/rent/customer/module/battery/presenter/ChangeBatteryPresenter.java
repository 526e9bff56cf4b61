/*
 * Sends each change-battery request to the model and passes the result back to the view. Every
 * method gives the model's observable and a BaseSubscriber to addSubscription. On success it
 * passes one field of the BaseResponse to a view callback; on failure it passes the error text to
 * mView.showErrorTip. mModel and mView come from the contract's presenter base and are used
 * without checks, and the methods keep no state of their own.
 */
package com.peldetro.rent.customer.module.battery.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.battery.contract.ChangeBatteryContract;
import com.oblanex.common.base.BaseResponse;

public class ChangeBatteryPresenter extends ChangeBatteryContract.Presenter {
    @Override
    public void getDGList(Context context, String cityCode) {
        addSubscription(mModel.getDGList(context, cityCode), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                // The DG list and the cabinet battery info read getDatas(), while the full-battery
                // count reads getData().
                mView.returnDGList(t.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getFullBatteryCount(Context context, String cabinetSn) {
        addSubscription(mModel.getFullBatteryCount(context, cabinetSn), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.getFullBatteryCount(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getBatteryInfoByCabinetSn(Context context, String cabinetSn) {
        addSubscription(mModel.getBatteryInfoByCabinetSn(context, cabinetSn), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.getBatteryInfoByCabinetSn(t.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void createOrderInfo(Context context, String scanUrl) {
        addSubscription(mModel.createOrderInfo(context, scanUrl), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                // Only the response message reaches the view; no response data is passed on.
                mView.returnMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getReplaceBatteryOrderPage(Context context, int pageNo) {
        addSubscription(mModel.getReplaceBatteryOrderPage(context, pageNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                // The page rows go to the view together with getTotalCount(). pageNo reaches the
                // model unchanged, so the caller keeps track of page numbers.
                mView.changeBatteryList(t.getDatas(), t.getTotalCount());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

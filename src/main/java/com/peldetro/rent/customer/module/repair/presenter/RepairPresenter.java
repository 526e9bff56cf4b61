/*
 * Sends repair requests from the view through the model and hands each reply back. Every method
 * wraps a model call in a BaseSubscriber and registers it with addSubscription, then sends success
 * to a view callback and failure to showErrorTip. It relies on mModel and mView, which come from
 * RepairContract.Presenter, being attached before any call.
 */
package com.peldetro.rent.customer.module.repair.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.repair.contract.RepairContract;
import com.oblanex.common.base.BaseResponse;

public class RepairPresenter extends RepairContract.Presenter {

    @Override
    public void applyRepair(Context context, String bikeNo, String lng, String lat,
                            String address, String phone, String contract, String brokenPicUrl,
                            String troubleDesc, String hardwareSys, String softwareSys) {
        // All eleven strings pass to the model unchanged; on success the view gets only the
        // server's message, not data.
        addSubscription(mModel.applyRepair(context, bikeNo, lng, lat, address, phone, contract, brokenPicUrl, troubleDesc, hardwareSys, softwareSys),
            new BaseSubscriber(context) {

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

    @Override
    public void closeRepair(Context context, long logId) {
        // The repair is identified only by logId, and the reply is handled the same way as in
        // applyRepair.
        addSubscription(mModel.closeRepair(context, logId),
            new BaseSubscriber(context) {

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

    @Override
    public void getUserRepairPage(Context context, int pageNum) {
        addSubscription(mModel.getUserRepairPage(context, pageNum),
            new BaseSubscriber(context) {

                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // The page's records go to the view exactly as returned by getDatas(), without
                    // conversion, so the view decides their type.
                    mView.returnRepairRecord(baseResponse.getDatas());
                }

                @Override
                public void onError(String msg) {
                    mView.showErrorTip(msg);
                }
            });
    }
}

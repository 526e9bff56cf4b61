/*
 * Fetches the available message types. The model's observable is subscribed through
 * addSubscription, and the BaseSubscriber passes the response data to returnMessageType or the
 * error text to showErrorTip.
 */
package com.peldetro.rent.customer.module.message.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.message.contract.MessageContract;
import com.oblanex.common.base.BaseResponse;

/**
 * @Description: 消息
 */

public class MessagePresenter extends MessageContract.Presenter {

    @Override
    public void queryMessageTypeRequest(Context mContext) {
        addSubscription(mModel.queryMessageType(mContext), new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onSuccess(BaseResponse datas) {
                // getDatas is passed on uncast; the view interprets it.
                mView.returnMessageType(datas.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

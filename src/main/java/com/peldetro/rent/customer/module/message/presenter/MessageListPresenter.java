/*
 * Loads a page of messages and marks single messages read. Each request subscribes to the model's
 * observable through addSubscription. A BaseSubscriber then forwards the payload or message text
 * to the view, or the error string to showErrorTip.
 */
package com.peldetro.rent.customer.module.message.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.message.contract.MessageListContract;
import com.oblanex.common.base.BaseResponse;

/**
 * @Description: 消息
 */

public class MessageListPresenter extends MessageListContract.Presenter {

    @Override
    public void getMessageListRequest(Context mContext, int page, int msgType) {
        // mView is dereferenced in both callbacks, so a view must be attached by the time the
        // response arrives.
        addSubscription(mModel.getMessageList(mContext, page, msgType), new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onSuccess(BaseResponse datas) {
                mView.returnMessageList(datas.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void messageReadRequest(Context mContext, String msgId) {
        addSubscription(mModel.messageRead(mContext, msgId), new BaseSubscriber<BaseResponse>(mContext) {

            @Override
            public void onSuccess(BaseResponse datas) {
                // Only the response message is forwarded; any data carried by the read response is
                // ignored.
                mView.returnMsg(datas.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

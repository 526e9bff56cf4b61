/*
 * Defines the paged message list and the mark-as-read request. The model returns observable
 * responses, and the presenter turns them into view callbacks.
 */
package com.peldetro.rent.customer.module.message.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface MessageListContract {
    interface Model extends BaseModel {
        /**
         * page and msgType arrive unchanged from the presenter's getMessageListRequest.
         */
        Observable<BaseResponse> getMessageList(Context mContext, int page, int msgType);

        Observable<BaseResponse> messageRead(Context mContext, String msgId);
    }

    interface View extends BaseView {
        void returnMessageList(Object obj);

        /**
         * Receives the server's message text after a mark-read call, not a list payload.
         */
        void returnMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getMessageListRequest(Context mContext, int page, int msgType);

        public abstract void messageReadRequest(Context mContext, String msgId);

    }
}

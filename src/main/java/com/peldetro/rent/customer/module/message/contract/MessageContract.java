/*
 * Defines how message types are fetched: the presenter asks the model for an observable response
 * and hands its payload to the view through returnMessageType.
 */
package com.peldetro.rent.customer.module.message.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface MessageContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> queryMessageType(Context mContext);
    }

    interface View extends BaseView {
        /**
         * Receives the raw payload object uncast, so the view decides its shape.
         */
        void returnMessageType(Object obj);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void queryMessageTypeRequest(Context context);
    }
}

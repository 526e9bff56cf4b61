/*
 * Declares the roles for paying an order: the presenter's commitPay pairs with the model's, which
 * returns Observable of BaseResponse, and the view receives the payment data as an untyped Object.
 */
package com.peldetro.rent.customer.module.order.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface PayContract {
    interface View extends BaseView {
        void returnPayInfo(Object obj);
    }

    interface Model extends BaseModel {
        /**
         * payType is a plain int whose codes are not defined in this contract.
         */
        Observable<BaseResponse> commitPay(Context context, int payType, String orderNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void commitPay(Context context, int payType, String orderNo);
    }
}

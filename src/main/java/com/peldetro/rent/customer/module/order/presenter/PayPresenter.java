/*
 * Submits a payment for an order through the model and passes the reply's data to returnPayInfo,
 * or its error message to showErrorTip.
 */
package com.peldetro.rent.customer.module.order.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.order.contract.PayContract;
import com.oblanex.common.base.BaseResponse;

//接口控制类
public class PayPresenter extends PayContract.Presenter {

    /**
     * payType is forwarded unchecked, and the view receives getData() as is, with no conversion to
     * a typed bean.
     */
    @Override
    public void commitPay(Context context, int payType, String orderNo) {
        addSubscription(mModel.commitPay(context, payType, orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnPayInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

/*
 * Drives the order list view. It fetches pages of orders by status and cancels or deletes an
 * order, forwarding each reply to the view. The list goes out raw from getDatas(), while cancel
 * and delete both report through returnMsg, so after either action the view has only the server
 * message.
 */
package com.peldetro.rent.customer.module.order.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.order.contract.OrderInfoContract;
import com.oblanex.common.base.BaseResponse;

//接口控制类
public class OrderInfoPresenter extends OrderInfoContract.Presenter {

    /**
     * pageNo and status reach the model unchanged; nothing here checks their range, so paging
     * rules rest with the caller and the model.
     */
    @Override
    public void getOrderListRequest(Context context, int pageNo,int status) {
        addSubscription(mModel.getOrderList(context, pageNo,status), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnOrderList(t.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * Shares returnMsg with delUserOrderRequest, so the view cannot tell from the callback which
     * of the two succeeded.
     */
    @Override
    public void cancelUserOrderRequest(Context context, String orderNo) {
        addSubscription(mModel.cancelUserOrder(context, orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void delUserOrderRequest(Context context, String orderNo) {
        addSubscription(mModel.delUserOrder(context,orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

/*
 * Connects the dispatch order view to its model. Each public method starts one model request,
 * registers it through addSubscription with a BaseSubscriber, and forwards the reply to a view
 * callback. The list call passes getDatas(), the detail and bike calls pass getData(), and the
 * action calls pass only the server message. Every failure goes to showErrorTip with the message
 * BaseSubscriber supplies. mModel and mView are used without null checks, so both must be attached
 * before any method here runs.
 */
package com.peldetro.rent.customer.module.order.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.order.contract.DispatchOrderContract;
import com.oblanex.common.base.BaseResponse;

//接口控制类
public class DispatchOrderPresenter extends DispatchOrderContract.Presenter {

    /**
     * Requests one page of orders for a status. The list arrives in the plural getDatas() payload,
     * so the view gets it as returned, with no typed conversion.
     */
    @Override
    public void getOrderList(Context context,int pageNo, int status) {
        // The model's Observable is handed only to addSubscription; this class never subscribes to
        // it any other way.
        addSubscription(mModel.getOrderList(context,pageNo, status), new BaseSubscriber(context) {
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

    @Override
    public void getOrderDetail(Context context, String orderNo) {
        addSubscription(mModel.getOrderDetail(context,orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnOrderInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * Needs both the order number and the bike number; the reply's getData() goes to
     * returnBicycleInfo unchanged.
     */
    @Override
    public void getBicycleInfo(Context context, String orderNo, String bikeNo) {
        addSubscription(mModel.getBicycleInfo(context, orderNo, bikeNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnBicycleInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * The phone number and messageCode are passed to the model unchecked, so nothing in this class
     * enforces that a code was requested through getPhoneCode first.
     */
    @Override
    public void pickBicycle(Context context, String orderNo, String bikeNo, String userPhone, String messageCode) {
        addSubscription(mModel.pickBicycle(context, orderNo, bikeNo, userPhone, messageCode), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                // Only the message text reaches the view; any data in the reply is dropped.
                mView.returnMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * Each action reports success through its own view callback: returnMsg, applyMsg, operateMsg,
     * cancelMsg or showMsg. That is how the view tells which request finished.
     */
    @Override
    public void applyReturn(Context context, String orderNo) {
        addSubscription(mModel.applyReturn(context, orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.applyMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void deleteOrder(Context context, String orderNo) {
        addSubscription(mModel.deleteOrder(context, orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.operateMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void cancelOrder(Context context, String orderNo) {
        addSubscription(mModel.cancelOrder(context, orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.cancelMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * eventType is chosen by the caller and forwarded as is; success shows only the server
     * message.
     */
    @Override
    public void getPhoneCode(Context context,String phone, int eventType) {
        addSubscription(mModel.getPhoneCode(context,phone, eventType), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.showMsg(t.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

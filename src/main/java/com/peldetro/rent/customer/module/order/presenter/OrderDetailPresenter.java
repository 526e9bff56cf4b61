/*
 * Loads one order's detail and sends cancel and delete requests for it, passing the results to the
 * order detail view. The detail reply is converted into an OrderDetail bean before the view sees
 * it. Cancel and delete both end in returnMsg, so the view cannot tell them apart by callback
 * alone.
 */
package com.peldetro.rent.customer.module.order.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.order.bean.OrderDetail;
import com.peldetro.rent.customer.module.order.contract.OrderDetailContract;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

//接口控制类
public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    @Override
    public void getOrderDetailRequest(Context context, String orderNo) {
        addSubscription(mModel.getOrderDetail(context, orderNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                // The untyped data is written back to JSON and read into OrderDetail, so payload
                // keys must match OrderDetail's field names. Unknown keys are skipped, and a null
                // payload becomes the text "null", which parses to a null bean.
                Gson gson = new Gson();
                OrderDetail bean = gson.fromJson(gson.toJson(t.getData()), OrderDetail.class);
                mView.returnOrderDetail(bean);
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * On success only the server message is kept; the view must reload the detail itself to see
     * the new state.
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
        addSubscription(mModel.delUserOrder(context, orderNo), new BaseSubscriber(context) {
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

/*
 * Declares the roles for one order's detail screen: the presenter has a request method for
 * reading, cancelling and deleting, each paired with a model method returning Observable of
 * BaseResponse. The view gets a typed OrderDetail or a message string.
 */
package com.peldetro.rent.customer.module.order.contract;

import android.content.Context;

import com.peldetro.rent.customer.module.order.bean.OrderDetail;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface OrderDetailContract {
    interface View extends BaseView {
        void returnOrderDetail(OrderDetail orderDetail);
        void returnMsg(String msg);
    }

    interface Model extends BaseModel {
        /**
         * The detail lookup is keyed by a userCode string on both the model and presenter sides.
         */
        Observable<BaseResponse> getOrderDetail(Context context,String userCode);
        Observable<BaseResponse> cancelUserOrder(Context context,String orderNo);
        Observable<BaseResponse> delUserOrder(Context context,String orderNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 订单详情
         */
        public abstract void getOrderDetailRequest(Context context,String userCode);
        /**
         * 取消订单
         * @param context
         * @param orderNo
         */
        public abstract void cancelUserOrderRequest(Context context,String orderNo);

        /**
         * Shares returnMsg with cancelling, so the view gets no typed result for either action.
         */
        public abstract void delUserOrderRequest(Context context,String orderNo);
        }
}

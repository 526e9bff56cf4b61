/*
 * Declares the roles for the paged order list: fetching a page by page and pageSize, cancelling
 * and deleting by order number. The list comes back as Object through returnOrderList, and other
 * outcomes come back as strings through returnMsg.
 */
package com.peldetro.rent.customer.module.order.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface OrderInfoContract {
    interface View extends BaseView {
        void returnOrderList(Object  o);
        void returnMsg(String msg);
    }

    interface Model extends BaseModel {
        /**
         * page and pageSize pass through as given; whether pages count from 0 or 1 is not fixed
         * here.
         */
        Observable<BaseResponse> getOrderList(Context context,int page,int pageSize);
        Observable<BaseResponse> cancelUserOrder(Context context,String orderNo);
        Observable<BaseResponse> delUserOrder(Context context,String orderNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * 获取订单列表
         */
        public abstract void getOrderListRequest(Context context,int page,int  pageSize);
        /**
         * 取消订单
         * @param context
         * @param orderNo
         */
        public abstract void cancelUserOrderRequest(Context context,String orderNo);

        public abstract void delUserOrderRequest(Context context,String orderNo);

    }
}

/*
 * Declares the view, model and presenter roles for working with orders: listing them by page,
 * reading one order, looking up a bike by uuid and bar code, picking a bike at a position, asking
 * to return, cancelling, deleting and requesting a phone code. Each model method returns an rx
 * Observable of BaseResponse. Presenter methods return void, so results reach the screen only
 * through the View callbacks.
 */
package com.peldetro.rent.customer.module.order.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface DispatchOrderContract {
    interface View extends BaseView{
        /**
         * Results arrive as Object, so the view must cast to the concrete type itself; this
         * contract does not fix that type.
         */
        void returnOrderList(Object obj);
        void returnOrderInfo(Object obj);
        void returnBicycleInfo(Object obj);
        void returnMsg(String msg);

        /**
         * These four callbacks each carry only a String, so which presenter action reports through
         * which one is decided by the presenter implementation.
         */
        void showMsg(String msg);
        void operateMsg(String msg);
        void applyMsg(String msg);
        void cancelMsg(String msg);
    }
    interface Model extends BaseModel{
        Observable<BaseResponse> getOrderList(Context context,int page,int pageSize);
        Observable<BaseResponse> getOrderDetail(Context context,String orderNo);
        Observable<BaseResponse> getBicycleInfo(Context context,String uuid,String barCode);
        /**
         * Coordinates travel as Strings here, unlike the doubles used when placing an order, so
         * their formatting is left to the caller.
         */
        Observable<BaseResponse> pickBicycle(Context context,String uuid,String orderNo,String lat,String lng);
        Observable<BaseResponse> applyReturn(Context context,String orderNo);
        Observable<BaseResponse> cancelOrder(Context context,String orderNo);
        Observable<BaseResponse> deleteOrder(Context context,String orderNo);

        Observable<BaseResponse> getPhoneCode(Context context,String phone,int kind);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrderList(Context context,int page,int pageSize);
        public abstract void getOrderDetail(Context context,String orderNo);
        public abstract void getBicycleInfo(Context context,String uuid,String barCode);
        public abstract void pickBicycle(Context context,String uuid,String orderNo,String lat,String lng);
        public abstract void applyReturn(Context context,String orderNo);
        public abstract void cancelOrder(Context context,String orderNo);
        public abstract void deleteOrder(Context context,String orderNo);
        public abstract void getPhoneCode(Context context,String phone,int kind);
    }
}

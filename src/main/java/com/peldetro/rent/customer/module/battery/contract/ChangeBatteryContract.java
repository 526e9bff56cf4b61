/*
 * Groups the battery-swap screen's three roles in one interface: View receives results, Model
 * issues requests that each return an rx Observable of BaseResponse, and the abstract Presenter is
 * tied to both through BasePresenter's type parameters. Each Presenter method has the name and
 * parameters of a Model method but returns void, so results have to reach the screen through the
 * View callbacks.
 */
package com.peldetro.rent.customer.module.battery.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface ChangeBatteryContract {

    /**
     * Results arrive as plain Object, so each implementation has to cast to the type it expects.
     */
    interface View extends BaseView{

        /**
         * 返回充电数据
         */
        void returnDGList(Object o);

        void returnMsg(String result);

        void changeBatteryList(Object o,int type);

        void getFullBatteryCount(Object o);

        void getBatteryInfoByCabinetSn(Object o);

    }

    /**
     * Every request takes a Context as its first argument along with its query value.
     */
    interface Model extends BaseModel{
        /**
         * 获取换电设备充电数据
         */
        Observable<BaseResponse> getDGList(Context context, String cabinetSn);


        Observable<BaseResponse> createOrderInfo(Context context, String orderInfo);

        Observable<BaseResponse> getReplaceBatteryOrderPage(Context context, int page);

        Observable<BaseResponse> getFullBatteryCount(Context context, String cabinetSn);

        Observable<BaseResponse> getBatteryInfoByCabinetSn(Context context, String cabinetSn);

    }

    abstract class Presenter extends BasePresenter<View, Model>{

        public abstract void getDGList(Context context, String cabinetSn);

        public abstract void createOrderInfo(Context context, String orderInfo);

        public abstract void getReplaceBatteryOrderPage(Context context, int page);

        public abstract void getFullBatteryCount(Context context, String cabinetSn);

        public abstract void getBatteryInfoByCabinetSn(Context context, String cabinetSn);
    }
}

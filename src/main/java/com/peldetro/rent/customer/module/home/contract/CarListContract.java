/*
 * Declares the MVP contract for filtering and listing rental cars: the Presenter exposes a paged,
 * filtered list request and a car-model request, each mirroring a Model method that returns an
 * Observable. The View receives both results as untyped objects.
 */
package com.peldetro.rent.customer.module.home.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

/**
 * <p>
 * 描  述：车辆筛选
 * </p>
 */
public interface CarListContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getCarList(Context context,int pageNo,String brand,String modelName,String rentStart,String rentEnd,String endurance,String changeBattery);
        Observable<BaseResponse> getCarModel(Context context);
    }

    interface View extends BaseView {
        void returnCarList(Object carInfo);
        void returnCarModel(Object carModel);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes the same arguments in the same order as Model.getCarList, so an implementation can
         * pass them straight through.
         */
        public abstract void getCarListRequest(Context context,int pageNo,String brand,String modelName,String rentStart,String rentEnd,String endurance,String changeBattery);
        public abstract void getCarModelRequest(Context context);
    }
}

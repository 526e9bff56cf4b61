/*
 * Declares the MVP contract for listing the cars at one business outlet: the store is identified
 * by a long id, results are paged by pageNo, and the View receives each page as an untyped object.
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
 * 描  述：营业网点的车辆列表
 * </p>
 */
public interface StoreCarContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getStoreCar(Context context,long storeId,int pageNo);
    }

    interface View extends BaseView {
        void returnStoreCar(Object storeCarInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getStoreCarRequest(Context context,long storeId,int pageNo);
    }
}

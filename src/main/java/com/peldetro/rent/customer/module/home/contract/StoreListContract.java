/*
 * Declares the MVP contract for querying stores near a position, optionally limited to one car
 * model.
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
 * 描  述：门店查询
 * </p>
 */
public interface StoreListContract {
    interface Model extends BaseModel {
        /**
         * modelId is a boxed Integer so that it can be null; StoreListModel uses null to choose
         * between two endpoints.
         */
        Observable<BaseResponse> getStoreList(Context context,int pageNo,Integer modelId,String lng,String lat);
    }

    interface View extends BaseView {
        void returnStoreList(Object storeList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getStoreListRequest(Context context,int pageNo,Integer modelId,String lng,String lat);
    }
}

/*
 * Declares the MVP contract for searching service outlets: a paged request with a name filter and
 * longitude/latitude strings goes from Presenter to Model, and the View receives the list as an
 * untyped object.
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
 * 描  述：服务网点
 * </p>
 */
public interface ServiceStoreContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getStoreList(Context context,int pageNo,String storeName,String lng,String lat);
    }

    interface View extends BaseView {
        void returnStoreList(Object storeList);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getStoreListRequest(Context context,int pageNo,String storeName,String lng,String lat);
    }
}

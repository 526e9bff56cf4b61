/*
 * Declares the MVP contract for the home page: the Presenter offers one request per Model call,
 * covering home info for a store, the version check, the user's company, message types and the car
 * application. The View has one callback per result, plus returnMsg for text.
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
 * 描  述：首页
 * </p>
 */
public interface HomePageContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getHomeInfo(Context context, String sessionCode, String storeId);
        /**
         * Presenter.queryUserVersion has the same signature, including the int mobile argument, so
         * it can forward its arguments unchanged.
         */
        Observable<BaseResponse> queryUserVersion(Context context,int mobile,String version);
        Observable<BaseResponse> getUserCompany(Context context);
        Observable<BaseResponse> queryMessageType(Context context);
        Observable<BaseResponse> applyCar(Context context);
    }

    interface View extends BaseView {
        void returnHomeInfo(Object info);
        void returnVersionInfo(Object versionInfo);
        void returnMyCompany(Object MyCompanyInfo);
        void returnMessageType(Object messageTypeInfo);
        void returnMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getHomeInfoRequest(Context context, String sessionCode, String storeId);
        public abstract void queryUserVersion(Context context,int mobile,String version);
        public abstract void getUserCompany(Context context);
        public abstract void queryMessageTypeRequest(Context context);
        public abstract void applyCar(Context context);
    }
}

/*
 * Declares the view, model and presenter roles for a user's helmet list: paging through helmets,
 * loading the user's company, activating a helmet and unbinding one. Each presenter method has the
 * same name and parameters as a model method but returns nothing. Results reach the view through
 * returnHelmetList, returnMyCompany, returnMsg and activeMsg.
 */
package com.peldetro.rent.customer.module.user.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface HelmetListContract {

    interface View extends BaseView{

        /**
         * Receives one page of items together with its pagination data, so the screen can request
         * the next page number.
         */
        void returnHelmetList(Object object, Object pagination);

        void returnMyCompany(Object object);

        void returnMsg(String msg);

        void activeMsg(String msg);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse> getUserHelmetPage(Context context, int page);

        Observable<BaseResponse> getUserCompany(Context context);

        Observable<BaseResponse> helmetActive(Context context, String helmetId);

        Observable<BaseResponse> unBindingHelmet(Context context,String helmetId);

    }

    /**
     * Extends BasePresenter typed by this contract's View and Model, which ties the three roles
     * together.
     */
    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getUserHelmetPage(Context context, int page);

        public abstract void getUserCompany(Context context);

        public abstract void helmetActive(Context context, String helmetId);

        public abstract void unBindingHelmet(Context context,String helmetId);

    }

}

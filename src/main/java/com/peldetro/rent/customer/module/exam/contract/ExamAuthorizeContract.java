/*
 * Groups the three parts of exam authorization: a Model that returns the request as an Observable
 * of BaseResponse, a View that receives the payload, and a Presenter bound to both.
 */
package com.peldetro.rent.customer.module.exam.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface ExamAuthorizeContract {

    interface Model extends BaseModel {
        Observable<BaseResponse> examAuthorize(Context context);
    }

    interface View extends BaseView {
        /**
         * The payload arrives as a bare Object, so the implementing view must cast it.
         */
        void returnAuthorizeInfo(Object data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void examAuthorizeRequest(Context context);
    }

}

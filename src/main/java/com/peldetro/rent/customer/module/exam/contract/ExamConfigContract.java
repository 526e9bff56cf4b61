/*
 * Groups the exam-configuration parts: a Model that returns the config request as an Observable, a
 * View that receives the payload, and a Presenter typed on both that starts the request.
 */
package com.peldetro.rent.customer.module.exam.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface ExamConfigContract {

    interface Model extends BaseModel {
        Observable<BaseResponse> getExamConfigInfo(Context context);
    }

    interface View extends BaseView {
        /**
         * The payload arrives as a bare Object, so the implementing view must cast it.
         */
        void returnExamConfigInfo(Object data);
    }

    abstract class Presenter extends BasePresenter<ExamConfigContract.View, ExamConfigContract.Model> {
        public abstract void getExamConfigInfoRequest(Context context);
    }

}

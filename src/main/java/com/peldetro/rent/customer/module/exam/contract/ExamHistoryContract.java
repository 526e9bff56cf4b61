/*
 * Groups the exam-history parts: a Model returning the request for one page as an Observable, a
 * View receiving the payload, and a Presenter that passes pageNo through unchanged.
 */
package com.peldetro.rent.customer.module.exam.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface ExamHistoryContract {

    interface Model extends BaseModel {
        Observable<BaseResponse> getExamHistory(Context context, int pageNo);
    }

    interface View extends BaseView {
        /**
         * The payload arrives as a bare Object, so the implementing view must cast it.
         */
        void returnExamHistory(Object data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getExamHistoryRequest(Context context, int pageNo);
    }

}

/*
 * Groups the answer hand-in parts: a Model building the submit request, a View receiving the
 * result, and a Presenter that forwards the same four ints to the Model.
 */
package com.peldetro.rent.customer.module.exam.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface ExamSubmitContract {

    interface Model extends BaseModel {
        /**
         * Parameter order is answerNum, usingTime, score, qualified; all four are plain ints, so
         * swapping two compiles without error.
         */
        Observable<BaseResponse> handInScantron(Context context, int answerNum, int usingTime, int score, int qualified);
    }

    interface View extends BaseView {
        void returnHandInScantron(Object data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void handInScantronRequest(Context context, int answerNum, int usingTime, int score, int qualified);
    }

}

/*
 * Declares the view, model and presenter roles for saving learning images. The presenter's
 * saveLearningImg matches the model call of the same name, which returns an Observable of
 * BaseResponse, and the view offers only returnMsg for results.
 */
package com.peldetro.rent.customer.module.user.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface StudyPhotoContract {

    interface View extends BaseView{

        void returnMsg(String msg);

    }

    interface Model extends BaseModel{

        /**
         * All images are passed as one String value.
         */
        Observable<BaseResponse> saveLearningImg(Context context, String learningImgs);

    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void saveLearningImg(Context context, String learningImgs);

    }

}

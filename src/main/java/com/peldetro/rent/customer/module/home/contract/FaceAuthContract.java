/*
 * Declares the MVP contract for real-name face verification: the Presenter mirrors the Model's
 * verification and log-saving calls, and the View gets either a text message or a verification
 * result object.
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
 * 描  述：实名认证
 * </p>
 */
public interface FaceAuthContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> userFaceAuth(Context context, String sessionCode);
        Observable<BaseResponse> saveInformalLog(Context context, String faceData, String sessionCode);
    }

    interface View extends BaseView {
        void returnMsg(String msg);
        void returnVerifyInfo(Object verifyInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void userFaceAuth(Context context, String sessionCode);
        /**
         * Its parameters differ from Model.saveInformalLog, which takes faceData before
         * sessionCode, so an implementation must map them by name, not by position.
         */
        public abstract void saveInformalLog(Context context, String sessionCode,String userName);
    }
}

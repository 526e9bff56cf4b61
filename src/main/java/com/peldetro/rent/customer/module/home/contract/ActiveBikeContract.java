/*
 * Declares the MVP contract for bike activation: a Presenter bound to a View and a Model issues
 * the request through the Model's Observable call, and the View exposes returnMsg for a text
 * result.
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
 * 描  述：激活车辆
 * </p>
 */
public interface ActiveBikeContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> activateBike(Context context, String sessionCode);
    }

    interface View extends BaseView {
        void returnMsg(String msg);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void activeBikeRequest(Context context, String model);
    }
}

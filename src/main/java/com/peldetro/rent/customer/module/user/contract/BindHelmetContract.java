/*
 * Declares the view, model and presenter roles for binding a helmet to a bicycle. The presenter's
 * bindHelmet and getHelmetIdByQrcode match the model calls of the same names, and the view's
 * callbacks are returnHelmetInfo and returnMsg.
 */
package com.peldetro.rent.customer.module.user.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface BindHelmetContract {

    interface View extends BaseView{

        void returnHelmetInfo(Object object);

        void returnMsg(String msg);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse> bindHelmet(Context context, String bicycleNo, String helmetNo, int flag);

        Observable<BaseResponse> getHelmetIdByQrcode(Context context, String qrcode);

    }

    /**
     * An abstract class rather than an interface so it can extend BasePresenter, typed by this
     * contract's View and Model.
     */
    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void bindHelmet(Context context,String bicycleNo,String helmetNo,int flag);

        public abstract void getHelmetIdByQrcode(Context context, String qrcode);

    }

}

/*
 * Groups the view, model and presenter types for the user certificate screen. The presenter is
 * bound to this View and Model through BasePresenter and mirrors both model calls without return
 * values. The View receives either a result object or a message string.
 */
package com.peldetro.rent.customer.module.user.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface UserCertContract {

    interface View extends BaseView{

        void returnCertInfo(Object object);

        void returnMsg(String msg);

    }

    interface Model extends BaseModel{

        Observable<BaseResponse> getUserCert(Context context);

        /**
         * All eleven arguments after the context are Strings passed by position, so swapping two
         * of them still compiles. The Presenter method uses the same order.
         */
        Observable<BaseResponse> saveUserCert(Context context, String userPhone, String userName, String sex, String birthday, String address, String certNo, String certPicFront, String certPicBack, String residentAddress, String issueDate, String expirationDate);

    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void getUserCert(Context context);

        public abstract void saveUserCert(Context context, String userPhone, String userName, String sex, String birthday, String address, String certNo, String certPicFront, String certPicBack, String residentAddress, String issueDate, String expirationDate);

    }

}

/*
 * Defines the contract for the user's own company screen. The Presenter turns each request into a
 * Model call that returns an Observable of BaseResponse, then reports back through the View.
 * Company and user info come back as raw Object data. Applying for a car and quitting a company
 * report only a message string.
 */
package com.peldetro.rent.customer.module.electrocar.contact;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface MyCompanyContract {

    /**
     * Errors do not arrive through these callbacks; they go through showErrorTip, which is
     * inherited from BaseView.
     */
    interface View extends BaseView {
        void returnMyCompany(Object data);
        void returnUserInfo(Object data);
        void returnMsg(String msg);
    }

    interface Model extends BaseModel {
        Observable<BaseResponse> getUserCompany(Context context);
        Observable<BaseResponse> applyCar(Context context);
        /**
         * companyId and comId are boxed and may be null; the int parameters cannot be.
         */
        Observable<BaseResponse> quitUserCompany(Context context,
                                                 int jobCategory,
                                                 int bicycleType,
                                                 Integer companyId,
                                                 Long comId,
                                                 String evidence,
                                                 String remark);
        Observable<BaseResponse> getUserInfo(Context context);
    }
    abstract class Presenter extends BasePresenter<View,Model> {
        abstract public void getUserCompany(Context context);
        abstract public void getUserInfo(Context context);
        abstract public void applyCar(Context context);
        abstract public void quitUserCompany(Context context,
                                             int jobCategory,
                                             int bicycleType,
                                             Integer companyId,
                                             Long comId,
                                             String evidence,
                                             String remark);
    }
}

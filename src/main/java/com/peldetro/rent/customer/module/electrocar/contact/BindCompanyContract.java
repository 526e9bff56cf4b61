/*
 * Defines the contract for the company-binding screen. The Presenter takes each request from the
 * View and calls the matching Model method, which returns an rx Observable of BaseResponse. It
 * then passes the response's message or data back through one View callback. BasePresenter is
 * typed on both View and Model, so an implementation reaches both without casts. Two lookups take
 * an id: getCompanyListById takes an industry strategy id, and the manager lookups take a company
 * id. A caller can therefore chain them from industry to company to manager.
 */
package com.peldetro.rent.customer.module.electrocar.contact;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface BindCompanyContract {

    /**
     * Every data callback receives a raw Object, so each View implementation must convert the
     * payload to its own types. Failures reach the View through showErrorTip, which is inherited
     * from BaseView and not declared here.
     */
    interface View extends BaseView {
        void returnMsg(String msg);
        void returnAgentCompany(Object data);

        void returnConfigInfo(Object data);

        void returnAreaList(Object data);

        void returnIndustryList(Object data);

        void returnCompanyList(Object data);

        void returnCompanySite(Object data);
    }

    interface Model extends BaseModel {
        /**
         * logId, companyId and comId are boxed and may be null, unlike the int parameters, which
         * always carry a value.
         */
        Observable<BaseResponse> bindingUserCompany(Context context,
                                                    Long logId,
                                                    int jobCategory,
                                                    int bicycleType,
                                                    Integer companyId,
                                                    Long comId,
                                                    String areaCode,
                                                    String evidence,
                                                    String remark);
        Observable<BaseResponse> getCompanyConfig(Context context);
        Observable<BaseResponse> getAreaList(Context context);
        Observable<BaseResponse> getIndustryList(Context context);
        Observable<BaseResponse> getCompanyListById(Context context,int industryStrategyId);
        Observable<BaseResponse> getCompanyManagerByCompanyId(Context context,int companyId);
        Observable<BaseResponse> getNormalCompanyManagerListByCompanyId(Context context, int companyId);
    }
    /**
     * Abstract, so the concrete presenter supplies one request method per Model call, each paired
     * with a View callback.
     */
    abstract class Presenter extends BasePresenter<View,Model> {
        abstract public void bindingUserCompanyRequest(Context context,
                                                       Long logId,
                                                       int jobCategory,
                                                       int bicycleType,
                                                       Integer companyId,
                                                       Long comId,
                                                       String areaCode,
                                                       String evidence,
                                                       String remark);
        abstract public void getCompanyConfig(Context context);
        abstract public void getAreaListRequest(Context context);
        abstract public void getIndustryListRequest(Context context);
        abstract public void getCompanyListByIdRequest(Context context,int industryStrategyId);
        abstract public void getCompanyManagerByCompanyIdRequest(Context context,int companyId);
        abstract public void getNormalCompanyManagerListByCompanyId(Context context, int companyId);

    }
}

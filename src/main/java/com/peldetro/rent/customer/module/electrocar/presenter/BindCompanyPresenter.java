/*
 * Implements the company-binding presenter. Each public method asks the model for an Observable
 * and registers it with addSubscription, together with a BaseSubscriber bound to the given
 * Context. On success, the relevant part of BaseResponse goes to the view unchanged: the message
 * for a binding, the single data object for the config, and the datas value for every lookup. On
 * failure, all seven requests call showErrorTip with the message BaseSubscriber supplies. mModel
 * and mView come from BasePresenter and are dereferenced in every request, so both must be set
 * before any request runs.
 */
package com.peldetro.rent.customer.module.electrocar.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.electrocar.contact.BindCompanyContract;
import com.oblanex.common.base.BaseResponse;

public class BindCompanyPresenter extends BindCompanyContract.Presenter {

    @Override
    public void bindingUserCompanyRequest(Context context, Long logId, int jobCategory, int bicycleType, Integer companyId, Long comId, String areaCode, String evidence, String remark) {
        // All nine arguments are passed through in the order the Model declares them. Nothing is
        // checked here, so null boxed values reach the model as they are.
        addSubscription(mModel.bindingUserCompany(context,
                logId,
                jobCategory,
                bicycleType,
                companyId,
                comId,
                areaCode,
                evidence,
                remark),
                new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // A successful binding returns only the server message; the view receives no data
                // object from this request.
                mView.returnMsg(baseResponse.getMsg());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getCompanyConfig(Context context) {
        // Reads getData, a single object, while the lookup methods below read getDatas.
        addSubscription(mModel.getCompanyConfig(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnConfigInfo(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getAreaListRequest(Context context) {
        addSubscription(mModel.getAreaList(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnAreaList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }


    @Override
    public void getIndustryListRequest(Context context) {
        addSubscription(mModel.getIndustryList(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnIndustryList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getCompanyListByIdRequest(Context context, int industryStrategyId) {
        // industryStrategyId goes straight to the model, and the companies that come back are
        // delivered to returnCompanyList.
        addSubscription(mModel.getCompanyListById(context, industryStrategyId), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnCompanyList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getCompanyManagerByCompanyIdRequest(Context context, int companyId) {
        addSubscription(mModel.getCompanyManagerByCompanyId(context, companyId), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The manager lookup for a company is delivered through returnCompanySite, so that
                // callback receives this manager data.
                mView.returnCompanySite(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getNormalCompanyManagerListByCompanyId(Context context, int companyId) {
        addSubscription(mModel.getNormalCompanyManagerListByCompanyId(context, companyId), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Takes the same company id input as the request above, but delivers its result to
                // returnAgentCompany, which keeps the two results in separate callbacks.
                mView.returnAgentCompany(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

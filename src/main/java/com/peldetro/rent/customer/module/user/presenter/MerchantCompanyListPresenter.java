/*
 * Loads one page of merchant companies, filtered by type and a search name, and gives the view a
 * typed list. The error text goes to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.bean.CompanyMerchant;
import com.peldetro.rent.customer.module.user.model.MerchantCompanyListModel;
import com.peldetro.rent.customer.module.user.view.ComplaintView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MerchantCompanyListPresenter extends BasePresenter<ComplaintView, MerchantCompanyListModel> {

    public void getMerchantCompanyList(Context context, int pageNo, int type, String searchName) {

        // pageNo, type and searchName pass to the model unchanged; an empty searchName is sent as
        // is.
        addSubscription(mModel.getMerchantCompanyList(context, pageNo, type, searchName), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the List<CompanyMerchant> element type
                // that erasure would otherwise drop. The untyped list from getDatas is written to
                // JSON and read back as CompanyMerchant objects. A null datas becomes a null list
                // for the view.
                List<CompanyMerchant> companyMerchantList = gson.fromJson(gson.toJson(res.getDatas()), new
                        TypeToken<List<CompanyMerchant>>() {
                        }.getType());
                mView.returnMerchantCompanyList(companyMerchantList);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

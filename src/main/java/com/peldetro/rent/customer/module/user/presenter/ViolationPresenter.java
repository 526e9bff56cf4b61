/*
 * Fetches one page of violations for an illegalStatus through ViolationModel, turns the response's
 * datas into a list of Violation and passes it to ViolationView; errors go to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.bean.Violation;
import com.peldetro.rent.customer.module.user.model.ViolationModel;
import com.peldetro.rent.customer.module.user.view.ViolationView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ViolationPresenter extends BasePresenter<ViolationView, ViolationModel> {

    public void getViolations(Context context, int illegalStatus, int pageNo) {
        addSubscription(mModel.getViolationPage(context, illegalStatus, pageNo), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                Gson gson = new Gson();
                // The anonymous TypeToken keeps the generic List<Violation> type that erasure
                // would lose, so Gson builds Violation objects rather than maps; a null datas
                // gives a null list.
                List<Violation> violationList = gson.fromJson(gson.toJson(res.getDatas()), new
                        TypeToken<List<Violation>>() {
                        }.getType());
                mView.returnViolation(violationList);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

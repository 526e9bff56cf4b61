/*
 * Loads one violation identified by bicycle id and illegal time, converts the response data into a
 * Violation bean and gives it to ViolationInfoView; errors go to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.bean.Violation;
import com.peldetro.rent.customer.module.user.model.ViolationInfoModel;
import com.peldetro.rent.customer.module.user.view.ViolationInfoView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

public class ViolationInfoPresenter extends BasePresenter<ViolationInfoView, ViolationInfoModel> {

    public void getViolationInfo(Context context, String bicycleId, String illegalTime) {
        addSubscription(mModel.getViolationInfo(context, bicycleId, illegalTime), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                Gson gson = new Gson();
                // getData() is an untyped Object, so it is written back to JSON and parsed as
                // Violation; when the data is null, Gson yields null and the view receives null.
                Violation violation = gson.fromJson(gson.toJson(res.getData()), Violation.class);
                mView.returnViolation(violation);
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

/*
 * Fetches exam configuration for the view. The Model's Observable is registered through
 * addSubscription with a BaseSubscriber, which passes the response data to the view on success and
 * the error message to showErrorTip on failure.
 */
package com.peldetro.rent.customer.module.exam.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.exam.contract.ExamConfigContract;
import com.oblanex.common.base.BaseResponse;

public class ExamConfigPresenter extends ExamConfigContract.Presenter {

    @Override
    public void getExamConfigInfoRequest(Context context) {
        addSubscription(mModel.getExamConfigInfo(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The view gets getData() untyped and must cast it.
                mView.returnExamConfigInfo(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

}

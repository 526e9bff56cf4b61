/*
 * Fetches one page of exam history for the view. The Model's Observable for pageNo is registered
 * through addSubscription. Success passes the list payload to the view; failure passes the message
 * to showErrorTip.
 */
package com.peldetro.rent.customer.module.exam.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.exam.contract.ExamHistoryContract;
import com.oblanex.common.base.BaseResponse;

public class ExamHistoryPresenter extends ExamHistoryContract.Presenter {

    @Override
    public void getExamHistoryRequest(Context context, int pageNo) {
        addSubscription(mModel.getExamHistory(context, pageNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // getDatas() is forwarded here, not getData() as the other exam presenters use.
                mView.returnExamHistory(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

}

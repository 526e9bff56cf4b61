/*
 * Submits exam answers for the view. The Model's Observable, built from the four figures, is
 * registered through addSubscription with a BaseSubscriber. On success the response data goes to
 * returnHandInScantron; on error the message goes to showErrorTip.
 */
package com.peldetro.rent.customer.module.exam.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.exam.contract.ExamSubmitContract;
import com.oblanex.common.base.BaseResponse;

public class ExamSubmitPresenter extends ExamSubmitContract.Presenter {

    @Override
    public void handInScantronRequest(Context context, int answerNum, int usingTime, int score, int qualified) {
        // The arguments go to the Model in the same order the contract declares.
        addSubscription(mModel.handInScantron(context, answerNum, usingTime, score, qualified), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnHandInScantron(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

}

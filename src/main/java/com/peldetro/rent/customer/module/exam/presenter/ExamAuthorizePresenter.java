/*
 * Runs the exam authorization request for the view. The Model's Observable is registered through
 * addSubscription with a BaseSubscriber. On success the response data goes to the view; on error
 * the message goes to showErrorTip.
 */
package com.peldetro.rent.customer.module.exam.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.exam.contract.ExamAuthorizeContract;
import com.oblanex.common.base.BaseResponse;

public class ExamAuthorizePresenter extends ExamAuthorizeContract.Presenter {

    @Override
    public void examAuthorizeRequest(Context context) {
        addSubscription(mModel.examAuthorize(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only getData() is forwarded; the rest of the response is dropped here.
                mView.returnAuthorizeInfo(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

}

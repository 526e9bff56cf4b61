/*
 * Submits a complaint with its type, respondent, content and a URL. It then shows the server's
 * message or the error text.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.SubmitComplaintModel;
import com.peldetro.rent.customer.module.user.view.ComplaintView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class SubmitComplaintPresenter extends BasePresenter<ComplaintView, SubmitComplaintModel> {

    public void saveComplaint(Context context, int type, String respondent, String content, String complaintUrl) {
        // All fields pass to the model unchanged, so an empty content or complaintUrl is sent as
        // is; any validation belongs to the caller.
        addSubscription(mModel.saveComplaint(context, type, respondent, content, complaintUrl), new BaseSubscriber
                (context) {

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnMsg(res.getMsg());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

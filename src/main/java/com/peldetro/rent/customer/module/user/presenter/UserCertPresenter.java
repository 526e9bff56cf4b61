/*
 * Connects two user cert requests to the model: loading the stored cert data and saving an edited
 * one. Each call registers the model's Observable through addSubscription with a BaseSubscriber.
 * Results reach the view through mView, and failures reach it through showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.contract.UserCertContract;
import com.oblanex.common.base.BaseResponse;

public class UserCertPresenter extends UserCertContract.Presenter {

    @Override
    public void getUserCert(Context context) {
        addSubscription(mModel.getUserCert(context), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The data is passed on untyped, and the view decides how to read it.
                mView.returnCertInfo(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    @Override
    public void saveUserCert(Context context, String userPhone, String userName, String sex, String birthday, String address, String certNo, String certPicFront, String certPicBack, String residentAddress, String issueDate, String expirationDate) {
        // All eleven strings are passed by position, so their order must match the model's
        // saveUserCert signature; only the server's message goes back to the view.
        addSubscription(mModel.saveUserCert(context, userPhone, userName, sex, birthday, address, certNo, certPicFront,
                certPicBack, residentAddress, issueDate, expirationDate), new BaseSubscriber(context) {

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

/*
 * Sends a user's identity certification details through the model and reports the result to a
 * MessageView. The model's request and a BaseSubscriber whose callbacks deliver the reply are
 * handed to addSubscription together.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.AuthenticationModel;
import com.peldetro.rent.customer.module.user.view.MessageView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class AuthenticationPresenter extends BasePresenter<MessageView, AuthenticationModel> {

    /**
     * All thirteen arguments reach the model unchanged and in the same order. No field is checked
     * or trimmed here, so empty or null values are sent as given.
     */
    public void doUserCert(Context context, String userPhone, String userName, String sex, String birthday,
                           String address, String certNo, String certPicFront, String certPicBack,
                           String userFace, String residentAddress, String detail, String codes) {

        addSubscription(mModel.doUserCert(context, userPhone, userName, sex, birthday, address, certNo, certPicFront,
                certPicBack, userFace, residentAddress, detail, codes), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // Only the server's message text reaches the view on success; any data in the
                // response is dropped.
                mView.returnMsg(res.getMsg());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });

    }
}

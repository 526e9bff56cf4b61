/*
 * Saves a study photo value through the contract's model and shows either the server's message or
 * the error text.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.contract.StudyPhotoContract;
import com.oblanex.common.base.BaseResponse;

public class StudyPhotoPresenter extends StudyPhotoContract.Presenter {

    @Override
    public void saveLearningImg(Context context, String studyPhoto) {
        // studyPhoto is a string passed unchanged, and only the message of the reply reaches the
        // view.
        addSubscription(mModel.saveLearningImg(context, studyPhoto), new BaseSubscriber(context) {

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

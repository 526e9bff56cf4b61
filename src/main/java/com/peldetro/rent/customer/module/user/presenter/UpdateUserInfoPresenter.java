/*
 * Serves a profile screen with three calls: getUserInfo loads the profile, updateUserInfo saves
 * the head image, address and birthday fields, and getChildsByCode loads an area list for a code.
 * Each call pairs the model's request with a BaseSubscriber. Each reports success to its own view
 * method, so the replies stay apart, while all errors go to showErrorTip.
 */
package com.peldetro.rent.customer.module.user.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.user.model.UpdateUserInfoModel;
import com.peldetro.rent.customer.module.user.view.UserView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;

public class UpdateUserInfoPresenter extends BasePresenter<UserView, UpdateUserInfoModel> {

    public void getUserInfo(Context context) {
        addSubscription(mModel.getUserInfo(context), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                mView.returnUserInfo(res.getData());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

    /**
     * No field is checked here; empty strings and nulls are sent to the model as given.
     */
    public void updateUserInfo(Context context, String headUrl, String address, String detail, String
            codes, String birthday) {
        addSubscription(mModel.updateUserInfo(context, headUrl, address, detail, codes, birthday),
                new BaseSubscriber(context) {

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


    public void getChildsByCode(Context context, String code) {
        addSubscription(mModel.getChildsByCode(context, code), new BaseSubscriber(context) {

            @Override
            public void onSuccess(BaseResponse res) {
                // The untyped list from getDatas goes to the view unconverted, unlike the Gson
                // mapping used in other presenters here.
                mView.returnAreaList(res.getDatas());
            }

            @Override
            public void onError(String error) {
                mView.showErrorTip(error);
            }
        });
    }

}

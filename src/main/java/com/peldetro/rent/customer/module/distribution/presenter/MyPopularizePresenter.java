/*
 * Implements the promotion presenter by passing each request to the model and delivering the reply
 * to the view. Every call is registered through addSubscription with a BaseSubscriber. Its
 * onSuccess hands the response payload on, and its onError passes the message to showErrorTip.
 * mView and mModel must be attached before any request is made.
 */
package com.peldetro.rent.customer.module.distribution.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.distribution.contract.MyPopularizeContract;
import com.oblanex.common.base.BaseResponse;

public class MyPopularizePresenter extends MyPopularizeContract.Presenter {
    @Override
    public void getUserFirstLevelPage(Context context, int pageNum) {
        addSubscription(mModel.getUserFirstLevelPage(context, pageNum), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // List requests pass on getDatas, while the share code request uses getData. Both
                // user levels reach returnPopularizeList, so the view cannot tell from the
                // callback alone which level answered.
                mView.returnPopularizeList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getUserSecondLevelPage(Context context, int pageNum, Integer userParentUserId) {
        // userParentUserId is an Integer and is forwarded unchanged, including when it is null.
        addSubscription(mModel.getUserSecondLevelPage(context, pageNum,userParentUserId), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnPopularizeList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void getShareCode(Context context) {
        addSubscription(mModel.getShareCode(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The share code is read with getData, the single-value accessor, unlike the list
                // calls above.
                mView.returnShareCode(baseResponse.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

/*
 * Loads one page of notices and passes the list to the view, or the error text to showErrorTip.
 */
package com.peldetro.rent.customer.module.home.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.contract.NoticeListContract;
import com.oblanex.common.base.BaseResponse;

public class NoticeListPresenter extends NoticeListContract.Presenter {
    @Override
    public void getNoticeListRequest(Context ctx, int pageCode) {
        // pageCode picks the page; the list from getDatas goes to returnNoticeList unchanged.
        addSubscription(mModel.getNoticeList(ctx, pageCode), new BaseSubscriber(ctx) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.returnNoticeList(baseResponse.getDatas());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

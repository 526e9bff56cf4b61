/*
 * Declares the MVP contract for the paged notice list: the Presenter's getNoticeListRequest takes
 * the same context and page number as the Model's getNoticeList, and the View receives each page
 * as an untyped object.
 */
package com.peldetro.rent.customer.module.home.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

/**
 * <p>
 * 描  述：通知列表
 * </p>
 */
public interface NoticeListContract {
    interface Model extends BaseModel {
        Observable<BaseResponse> getNoticeList(Context context,int pageNo);
    }

    interface View extends BaseView {
        void returnNoticeList(Object noticeInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getNoticeListRequest(Context context,int pageNo);
    }
}

/*
 * Connects the promotion screen's model, view and presenter. Each of the presenter's three
 * requests matches a model method that returns an Observable of BaseResponse. Results return to
 * the view through returnPopularizeList or returnShareCode. First-level and second-level user
 * pages both arrive at the same list callback.
 */
package com.peldetro.rent.customer.module.distribution.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

/**
 * 我的推广
 */
public interface MyPopularizeContract {
    /**
     * Paged calls take a page number, and the second-level call also takes the parent user id. The
     * presenter subscribes to each returned stream.
     */
    interface Model extends BaseModel{
        /**
         * 获取一级用户列表
         */
        Observable<BaseResponse> getUserFirstLevelPage(Context context,int pageNum);

        /**
         * 获取二级用户列表
         */
        Observable<BaseResponse> getUserSecondLevelPage(Context context,int pageNum,Integer userParentUserId);

        /**
         * 获取分享码
         */
        Observable<BaseResponse> getShareCode(Context context);
    }

    interface View extends BaseView {
        /**
         * 获取汇总列表
         */
        void returnPopularizeList(Object object);

        /**
         * 获取分享码
         */
        void returnShareCode(Object object);
    }

    /**
     * Binds BasePresenter to this contract's View and Model, so implementations see mView and
     * mModel as these types.
     */
    abstract class Presenter extends BasePresenter<MyPopularizeContract.View, MyPopularizeContract.Model> {
        /**
         * 获取一级用户列表
         */
        public abstract void getUserFirstLevelPage(Context context,int pageNum);

        /**
         * 获取二级用户列表
         */
        public abstract void getUserSecondLevelPage(Context context,int pageNum,Integer userParentUserId);

        /**
         * 获取分享码
         */
        public abstract void getShareCode(Context context);
    }
}

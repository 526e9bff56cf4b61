/*
 * Ties the online repair screen, model and presenter together. The Model returns Observables for
 * applying, closing and paging repairs, the Presenter exposes the same three actions, and the View
 * receives a message or a record.
 */
package com.peldetro.rent.customer.module.repair.contract;

import android.content.Context;

import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

/**
 * 在线报修
 */
public interface RepairContract {

    interface View extends BaseView {
        void returnMsg(String msg);

        void returnRepairRecord(Object object);
    }

    interface Model extends BaseModel {
        /**
         * Presenter.applyRepair names four parameters differently: brokenPicUrl, troubleDesc,
         * hardwareSys and softwareSys stand for faultPic, reportRemark, hardwareRemark and
         * softwareRemark. The two lists line up only by position.
         */
        Observable<BaseResponse> applyRepair(Context context, String bikeNo, String lng, String lat, String address, String phone, String contract, String faultPic, String reportRemark, String hardwareRemark, String softwareRemark);

        Observable<BaseResponse> closeRepair(Context context, long logId);

        Observable<BaseResponse> getUserRepairPage(Context context, int pageNo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void applyRepair(Context context, String bikeNo, String lng, String lat, String address, String phone, String contract, String brokenPicUrl, String troubleDesc, String hardwareSys, String softwareSys);

        public abstract void closeRepair(Context context, long logId);

        public abstract void getUserRepairPage(Context context, int pageNum);
    }
}

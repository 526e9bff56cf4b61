/*
 * Declares the roles for placing and renewing rental orders in two variants: a plain one keyed by
 * rentType and a CT one keyed by packageId plus a PackageInfo. Each presenter method pairs with a
 * model method returning Observable of BaseResponse. The view has only two callbacks, both taking
 * Object.
 */
package com.peldetro.rent.customer.module.order.contract;

import android.content.Context;

import com.peldetro.rent.customer.module.home.bean.PackageInfo;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.oblanex.common.base.BaseView;

import rx.Observable;

public interface PlaceOrderContract {
    interface View extends BaseView {
        void returnOrderInfo(Object o);
        void returnRenewInfo(Object obj);
    }

    interface Model extends BaseModel {
        /**
         * rentLat, rentLng and returnLat are adjacent doubles passed by position, as are the two
         * long outlet ids, so swapping them compiles unnoticed.
         */
        Observable<BaseResponse> placeOrder(Context context, long rentMerId, long returnMerId, int modelId, int rentType, int num, double rentLat, double rentLng, double returnLat);

        /**
         * Carries no rentType; packageId and packageInfo take its place.
         */
        Observable<BaseResponse> placeCTOrder(Context context, long rentMerId, long returnMerId, int modelId, int num,
                                              double rentLat, double rentLng, double returnLat, int packageId, PackageInfo packageInfo);

        Observable<BaseResponse> getRenewalOrder(Context context, String orderNo);

        Observable<BaseResponse> getRenewalCTOrder(Context context, String orderNo);
        /**
         * Renewal names the existing order by orderNo and passes no outlet ids.
         */
        Observable<BaseResponse> renewalOrder(Context context, String orderNo,int rentType,double rentLat, double rentLng, int num);
        Observable<BaseResponse> renewalCTOrder(Context context, String orderNo, int packageId, double rentLat, double rentLng, int num, PackageInfo packageInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void placeOrderRequest(Context context, long rentMerId, long returnMerId, int modelId, int rentType, int num, double rentLat, double rentLng, double returnLat);

        public abstract void placeCTOrder(Context context, long rentMerId, long returnMerId, int modelId, int num, double rentLat, double rentLng, double returnLat, int packageId, PackageInfo packageInfo);

        public abstract void getRenewalOrder(Context context, String orderNo);

        public abstract void getRenewalCTOrder(Context context, String orderNo);
        public abstract void renewalOrder(Context context, String orderNo,int rentType,double rentLat, double rentLng, int num);
        public abstract void renewalCTOrder(Context context, String orderNo, int packageId, double rentLat, double rentLng, int num, PackageInfo packageInfo);
    }
}

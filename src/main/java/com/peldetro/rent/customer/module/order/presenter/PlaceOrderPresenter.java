/*
 * Forwards new-order and renewal requests from the place-order view to the contract model and
 * routes the replies back. The four calls that create or renew an order all deliver getData() to
 * returnOrderInfo. The two getRenewal calls deliver to returnRenewInfo instead. A view that starts
 * more than one order call at a time must therefore track which one is pending. Errors from every
 * call go to showErrorTip.
 */
package com.peldetro.rent.customer.module.order.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.home.bean.PackageInfo;
import com.peldetro.rent.customer.module.order.contract.PlaceOrderContract;
import com.oblanex.common.base.BaseResponse;

//接口控制类
public class PlaceOrderPresenter extends PlaceOrderContract.Presenter {

    /**
     * Arguments are forwarded in the model's order, with rentType before rent. placeCTOrder below
     * takes rentType after amount, so keep each forwarding call lined up with its own signature.
     */
    @Override
    public void placeOrderRequest(Context context, long rentMerId, long returnMerId, int modelId, int num, int rentType, double rent, double deposit, double amount) {
        addSubscription(mModel.placeOrder(context, rentMerId, returnMerId, modelId, num, rentType, rent, deposit, amount), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnOrderInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * packageInfo may be null; PlaceOrderModel then leaves every package and deposit key out of
     * the request.
     */
    @Override
    public void placeCTOrder(Context context, long rentMerId, long returnMerId, int modelId, int num, double rent, double deposit, double amount, int rentType, PackageInfo packageInfo) {
        addSubscription(mModel.placeCTOrder(context, rentMerId, returnMerId, modelId, num, rent, deposit, amount, rentType, packageInfo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnOrderInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * Renewal lookups are keyed only by bikeNo, and the result goes to returnRenewInfo rather than
     * returnOrderInfo.
     */
    @Override
    public void getRenewalCTOrder(Context context, String bikeNo) {
        addSubscription(mModel.getRenewalCTOrder(context, bikeNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnRenewInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * The renewal result shares returnOrderInfo with new orders, so the view sees it the same way
     * as a placed order.
     */
    @Override
    public void renewalCTOrder(Context context, String bikeNo, int num, double rent, double amount, int rentType, PackageInfo packageInfo) {
        addSubscription(mModel.renewalCTOrder(context, bikeNo, num, rent, amount, rentType, packageInfo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnOrderInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    /**
     * Same routing as getRenewalCTOrder, but through the model's getRenewalOrder endpoint, which
     * never sends package data.
     */
    @Override
    public void getRenewalOrder(Context context, String bikeNo) {
        addSubscription(mModel.getRenewalOrder(context, bikeNo), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnRenewInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }

    @Override
    public void renewalOrder(Context context, String bikeNo, int num, double rent, double amount, int rentType) {
        addSubscription(mModel.renewalOrder(context, bikeNo, num, rent, amount, rentType), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse t) {
                mView.returnOrderInfo(t.getData());
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

/*
 * Loads the user's bikes by subscribing to MyElectroCarModel.getUserBike. It converts the untyped
 * datas into a List of BikeInfo before handing it to MyElectrocarView, and sends failures to
 * showErrorTip.
 */
package com.peldetro.rent.customer.module.electrocar.presenter;

import android.content.Context;

import com.peldetro.rent.customer.api.BaseSubscriber;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.electrocar.model.MyElectroCarModel;
import com.peldetro.rent.customer.module.electrocar.view.MyElectrocarView;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MyElectroCarPresenter extends BasePresenter<MyElectrocarView, MyElectroCarModel> {

    public void getUserBike(Context context) {
        addSubscription(mModel.getUserBike(context), new BaseSubscriber(context) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                Gson gson=new Gson();
                // getDatas is untyped, so it is written back to JSON and read again with a
                // TypeToken, which keeps the List<BikeInfo> element type that erasure would drop.
                // If getDatas is null, toJson yields "null", fromJson returns null and the view
                // receives a null list.
                List<BikeInfo> bikeInfos=gson.fromJson(gson.toJson(baseResponse.getDatas()),new TypeToken<List<BikeInfo>>(){}.getType());
                mView.returnElectroCars(bikeInfos);
            }

            @Override
            public void onError(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}

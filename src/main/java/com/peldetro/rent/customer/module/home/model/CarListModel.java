/*
 * Builds the JSON request bodies for the car filter screen and hands them to the shared API
 * service. Each method gathers its parameters and the stored session code into a map, passes the
 * map through PubUtil.getBodyMap, serialises the result with Gson and returns the service's
 * Observable.
 */
package com.peldetro.rent.customer.module.home.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.contract.CarListContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class CarListModel implements CarListContract.Model{

    @Override
    public Observable<BaseResponse> getCarModel(Context context) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        // The session code is read from shared preferences on every call, so a newly saved code is
        // used without rebuilding the model.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        // The content type declares JSON in UTF-8, matching the Gson string built just above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);

        return RetrofitRequest.getInstance().getmApiService().getCarModel(body);
    }

    @Override
    public Observable<BaseResponse> getCarList(Context context, int pageNo, String brand, String modelName,
                                               String rentStart, String rentEnd, String endurance,
                                               String changeBattery) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();

        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("pageNo",pageNo);
        // The page size is fixed at 10 here rather than passed in, so the screen cannot request
        // larger pages through this method.
        paramsMap.put("pageSize",10);
        paramsMap.put("brand",brand);
        paramsMap.put("modelName",modelName);
        paramsMap.put("rentStart",rentStart);
        paramsMap.put("rentEnd",rentEnd);
        paramsMap.put("endurance",endurance);
        paramsMap.put("changeBattery",changeBattery);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);

        return RetrofitRequest.getInstance().getmApiService().getCarList(body);
    }
}

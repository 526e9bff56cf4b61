/*
 * Builds the battery-swap requests. Each method puts the stored session code and its own
 * parameters into a map, lets PubUtil.getBodyMap wrap them, and serializes the result with Gson
 * into a UTF-8 JSON body. It then returns the matching Retrofit call as an Observable, and no
 * request is made until that Observable is subscribed. The class holds no fields, so calls share
 * no state.
 */
package com.peldetro.rent.customer.module.battery.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.battery.contract.ChangeBatteryContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ChangeBatteryModel implements ChangeBatteryContract.Model {

    @Override
    public Observable<BaseResponse> getDGList(Context context, String cabinetSn) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Uses the stored session code, or an empty string if none is saved. Every request here
        // starts with this same lookup.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // The cabinetSn argument is sent under the key "cityCode", and the server receives it by
        // that name.
        paramsMap.put("cityCode", cabinetSn);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        // RequestBody.create encodes the JSON string in the charset named by this media type,
        // UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getDGList(body);
    }

    @Override
    public Observable<BaseResponse> createOrderInfo(Context context, String orderInfo) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // The orderInfo string is sent unchanged under the key "cabinetQr".
        paramsMap.put("cabinetQr", orderInfo);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().createOrderInfo(body);
    }

    @Override
    public Observable<BaseResponse> getReplaceBatteryOrderPage(Context context, int page) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // pageNo is passed as given, with no check for zero or negative values. The page size is
        // fixed at 10 rows.
        paramsMap.put("pageNo", page);
        paramsMap.put("pageSize", 10);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getReplaceBatteryOrderPage(body);
    }

    @Override
    public Observable<BaseResponse> getFullBatteryCount(Context context, String cabinetSn) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // Sends the serial under "cabinetSn", unlike getDGList. This method and
        // getBatteryInfoByCabinetSn build identical bodies and differ only in the API method they
        // call.
        paramsMap.put("cabinetSn", cabinetSn);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getFullBatteryCount(body);
    }

    @Override
    public Observable<BaseResponse> getBatteryInfoByCabinetSn(Context context, String cabinetSn) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("cabinetSn", cabinetSn);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getBatteryInfoByCabinetSn(body);
    }
}

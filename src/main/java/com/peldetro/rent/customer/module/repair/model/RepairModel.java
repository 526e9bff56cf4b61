/*
 * Builds and starts the repair requests: submit a repair report, close one by its log id, and
 * fetch the user's repair history page by page. Each method puts the session code from shared
 * preferences and its own fields into a map. It passes the map through PubUtil.getBodyMap,
 * serializes the result with Gson, wraps it as a UTF-8 JSON body, and returns the Observable from
 * the shared API service instance.
 */
package com.peldetro.rent.customer.module.repair.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.repair.contract.RepairContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class RepairModel implements RepairContract.Model {
    @Override
    public Observable<BaseResponse> applyRepair(Context context, String bikeNo, String lng, String lat, String address, String phone, String contract, String faultPic, String reportRemark, String hardwareRemark, String softwareRemark) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The session code is read fresh on each request, so a code stored after login is picked
        // up without rebuilding this model.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("bikeNo", bikeNo);
        paramsMap.put("lng", lng);
        paramsMap.put("lat", lat);
        paramsMap.put("address", address);
        paramsMap.put("phone", phone);
        // The contract argument is sent under the key "contacts".
        paramsMap.put("contacts", contract);
        paramsMap.put("faultPic", faultPic);
        paramsMap.put("reportRemark", reportRemark);
        paramsMap.put("hardwareRemark", hardwareRemark);
        paramsMap.put("softwareRemark", softwareRemark);
        // The map goes through PubUtil.getBodyMap before serialization, so the JSON sent is
        // whatever that method returns for these parameters.
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().applyRepair(body);
    }

    @Override
    public Observable<BaseResponse> closeRepair(Context context, long logId) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // logId is boxed into the map as a Long, and Gson writes it as a JSON number.
        paramsMap.put("logId", logId);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().closeRepair(body);
    }

    @Override
    public Observable<BaseResponse> getUserRepairPage(Context context, int pageNo) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("pageNo",  pageNo);
        // The page size is fixed at 10, so pageNo picks successive blocks of ten records.
        paramsMap.put("pageSize",  10);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserRepairPage(body);
    }
}

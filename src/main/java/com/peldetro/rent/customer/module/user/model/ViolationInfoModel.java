/*
 * Builds the JSON request for a single violation record and hands it to the Retrofit API service.
 * The stored session code, bicycleId and illegalTime go into a map. PubUtil.getBodyMap wraps the
 * map and Gson turns it into the body text. The service's Observable is returned for
 * ViolationInfoPresenter to subscribe to.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ViolationInfoModel implements BaseModel {

    public Observable<BaseResponse> getViolationInfo(Context context, String bicycleId, String illegalTime) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The session code is read on every call, so one saved after login is picked up without
        // building a new model.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("bicycleId", bicycleId);
        paramsMap.put("illegalTime", illegalTime);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getViolationInfo(body);
    }
}

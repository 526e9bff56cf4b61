/*
 * Reads and saves the urgent-person contact for the current user. getUserUrgentPerson sends only
 * the session code. saveUserUrgentPerson adds a name, phone and address under linkName, linkPhone
 * and linkAddress, the same names the UrgentPerson bean exposes. Both build the body through
 * PubUtil.getBodyMap, Gson and a UTF-8 JSON RequestBody.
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

public class UrgentPersonModel implements BaseModel {

    public Observable<BaseResponse> getUserUrgentPerson(Context context) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserUrgentPerson(body);
    }

    public Observable<BaseResponse> saveUserUrgentPerson(Context context, String linkName, String linkPhone, String linkAddress) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("linkName", linkName);
        paramsMap.put("linkPhone", linkPhone);
        // All three link fields go in together, and the method offers no way to send fewer than
        // all three.
        paramsMap.put("linkAddress", linkAddress);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().saveUserUrgentPerson(body);
    }
}

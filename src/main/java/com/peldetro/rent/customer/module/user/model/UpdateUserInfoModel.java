/*
 * Profile requests for the current user: fetching user info, saving avatar, address parts and
 * birthday, and listing child entries under a code. Each method reads the session code, adds its
 * arguments to a map and runs the map through PubUtil.getBodyMap. It then serializes the map with
 * Gson and returns the API service's Observable for the UTF-8 JSON body.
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

public class UpdateUserInfoModel implements BaseModel {

    public Observable<BaseResponse> getUserInfo(Context context) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserInfo(body);
    }

    /**
     * All five profile fields go into every update request. This method has no way to send only
     * one of them.
     */
    public Observable<BaseResponse> updateUserInfo(Context context, String headUrl, String address, String detail, String codes, String birthday) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("headUrl", headUrl);
        paramsMap.put("residentialAddress", address);
        paramsMap.put("detailedAddress", detail);
        // The parameter names differ from the keys: address becomes residentialAddress, detail
        // becomes detailedAddress and codes becomes residentialCode.
        paramsMap.put("residentialCode", codes);
        paramsMap.put("birthday", birthday);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().updateUserInfo(body);
    }

    public Observable<BaseResponse> getChildsByCode(Context context, String code) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // The code is sent as given, and this call carries no paging fields, unlike the helmet and
        // company list calls.
        paramsMap.put("code", code);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getChildsByCode(body);
    }
}

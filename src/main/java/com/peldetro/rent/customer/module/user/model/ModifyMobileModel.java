/*
 * Phone-change requests built on PhoneCodeModel, which supplies getPhoneCode for sending the
 * message code. validateUserPhone sends a number and code under userPhone. updateUserPhone sends
 * them under newUserPhone. Both use the shared recipe of session code plus arguments, then
 * PubUtil.getBodyMap, Gson and a UTF-8 JSON body.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ModifyMobileModel extends PhoneCodeModel {

    public Observable<BaseResponse> validateUserPhone(Context context, String mobilePhone, String messageCode) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // Both methods take a parameter named mobilePhone, but it is sent as userPhone here and as
        // newUserPhone in updateUserPhone. Keep the two keys distinct when editing.
        paramsMap.put("userPhone", mobilePhone);
        paramsMap.put("messageCode", messageCode);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().validateUserPhone(body);
    }

    public Observable<BaseResponse> updateUserPhone(Context context, String mobilePhone, String messageCode) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("newUserPhone", mobilePhone);
        paramsMap.put("messageCode", messageCode);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().updateUserPhone(body);
    }
}

/*
 * Builds JSON request bodies for the helmet-binding calls and hands them to the shared Retrofit
 * API service. Each method puts the stored session code and its own arguments into a HashMap and
 * passes the map through PubUtil.getBodyMap. It then serializes the result with Gson and wraps it
 * as a UTF-8 JSON RequestBody. The Observable from the API service is returned unchanged.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.user.contract.BindHelmetContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BindHelmetModel implements BindHelmetContract.Model {

    @Override
    public Observable<BaseResponse> bindHelmet(Context context, String helmetId, String bicycleId, int isCardId) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("helmetId", helmetId);
        paramsMap.put("bicycleId", bicycleId);
        // isCardId goes into the map as an int, so Gson writes it as a JSON number, not a string.
        paramsMap.put("isCardId", isCardId);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().bindingHelmet2(body);
    }

    @Override
    public Observable<BaseResponse> getHelmetIdByQrcode(Context context, String qrcode) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // The scanned code is sent under the key helmetQrcode, not qrcode.
        paramsMap.put("helmetQrcode", qrcode);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getHelmetIdByQrcode(body);
    }
}

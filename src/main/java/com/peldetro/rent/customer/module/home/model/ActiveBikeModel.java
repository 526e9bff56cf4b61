/*
 * Asks the server to activate a bike. The stored session code and the given bikeNo are wrapped by
 * PubUtil.getBodyMap, serialized with Gson and posted to activateBike as UTF-8 JSON.
 */
package com.peldetro.rent.customer.module.home.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.contract.ActiveBikeContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ActiveBikeModel implements ActiveBikeContract.Model{

    @Override
    public Observable<BaseResponse> activateBike(Context context, String bikeNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        // The session code is read from shared preferences at each call, so the request always
        // carries whatever session is stored at that moment.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("bikeNo",bikeNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().activateBike(body);
    }
}

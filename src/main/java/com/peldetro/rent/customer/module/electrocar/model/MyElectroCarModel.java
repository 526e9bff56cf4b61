/*
 * Builds the request for the current user's bike page. The stored session code is wrapped by
 * PubUtil.getBodyMap, serialized to JSON and posted through the shared Retrofit service, and the
 * resulting Observable of BaseResponse is returned to the caller.
 */
package com.peldetro.rent.customer.module.electrocar.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MyElectroCarModel implements BaseModel {

    public Observable<BaseResponse> getUserBike(Context context) {
        // Unlike the plain Gson used by the other request builders, this one writes any long or
        // Long value in the body as a JSON string rather than as a number.
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().gerUserBikePage(body);
    }
}

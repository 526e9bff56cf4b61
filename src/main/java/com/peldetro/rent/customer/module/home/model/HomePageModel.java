/*
 * Gathers the home screen's server calls. Each of the five methods builds a new map with the
 * stored session code and its own arguments, then wraps it with PubUtil.getBodyMap. It serializes
 * the result with a default Gson, posts it as UTF-8 JSON, and returns the service's Observable
 * without subscribing to it.
 */
package com.peldetro.rent.customer.module.home.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.contract.HomePageContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class HomePageModel implements HomePageContract.Model{

    /**
     * Coordinates go out under the keys lng and lat as the strings the caller passes, with no
     * parsing or formatting here.
     */
    @Override
    public Observable<BaseResponse> getHomeInfo(Context context, String lng, String lat) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        // The session code is read from shared preferences on each call, not cached, so the model
        // holds no state between calls.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("lng",lng);
        paramsMap.put("lat",lat);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getHomeInfo(body);
    }

    /**
     * applicationType is serialized as a JSON number and versionCode as a JSON string, following
     * the parameter types.
     */
    @Override
    public Observable<BaseResponse> queryUserVersion(Context context, int applicationType, String versionCode) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("applicationType",applicationType);
        paramsMap.put("versionCode",versionCode);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().queryUserVersion(body);
    }

    /**
     * Carries no argument beyond the session code, as do queryMessageType and applyCar below.
     */
    @Override
    public Observable<BaseResponse> getUserCompany(Context context) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserCompany(body);
    }

    /**
     * Builds the same body as MessageModel.queryMessageType and posts it to the same
     * queryMessageType endpoint.
     */
    @Override
    public Observable<BaseResponse> queryMessageType(Context context) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().queryMessageType(body);
    }

    /**
     * The method name differs from the endpoint: this posts to applyBikeDistribute.
     */
    @Override
    public Observable<BaseResponse> applyCar(Context context) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().applyBikeDistribute(body);
    }
}

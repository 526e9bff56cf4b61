/*
 * Builds the JSON request bodies for the user's company screen and hands them to the shared API
 * service. Every method follows the same steps: read the stored session code, put it in a map, let
 * PubUtil.getBodyMap wrap that map, serialize the result with Gson and post it as UTF-8 JSON. The
 * returned Observable goes up to MyCompanyPresenter, which subscribes to it.
 */
package com.peldetro.rent.customer.module.electrocar.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.electrocar.contact.MyCompanyContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MyCompanyModel implements MyCompanyContract.Model {

    @Override
    public Observable<BaseResponse> getUserCompany(Context context) {
        // The STRING policy makes Gson write long and Long values as JSON strings, so
        // 1234567890123L goes out as "1234567890123". Numbers above 2^53 would lose precision if a
        // reader parsed them as doubles.
        Gson gson=new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String,Object> paramsMap=new HashMap<String,Object>();
        // The session code is read from SharedPreferences on every call, so the most recently
        // stored code is sent without rebuilding the model.
        paramsMap.put("sessionCode",SharedPreferencesUtil.getObject(context,"sessionCode", ""));
        // The map returned by getBodyMap, not paramsMap itself, is what gets serialized.
        // getBodyMap also receives the Context.
        String strEntity=gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        // OkHttp encodes the string with the charset named in the media type, here UTF-8, so the
        // bytes match the declared encoding.
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserCompany(body);
    }

    @Override
    public Observable<BaseResponse> applyCar(Context context) {
        Gson gson=new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String,Object> paramsMap=new HashMap<String,Object>();
        paramsMap.put("sessionCode",SharedPreferencesUtil.getObject(context,"sessionCode", ""));
        String strEntity=gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),strEntity);
        // applyCar posts to the applyBikeDistribute endpoint; the method name and the endpoint
        // name differ.
        return RetrofitRequest.getInstance().getmApiService().applyBikeDistribute(body);
    }

    @Override
    public Observable<BaseResponse> quitUserCompany(Context context,
                                                    int jobCategory,
                                                    int bicycleType,
                                                    Integer companyId,
                                                    Long comId,
                                                    String evidence,
                                                    String remark) {
        Gson gson=new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String,Object> paramsMap=new HashMap<String,Object>();
        paramsMap.put("sessionCode",SharedPreferencesUtil.getObject(context,"sessionCode", ""));
        String strEntity=gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),strEntity);
        return RetrofitRequest.getInstance().getmApiService().quitUserCompany(body);
    }

    @Override
    public Observable<BaseResponse> getUserInfo(Context context) {
        // Unlike the other three methods, this one uses a default Gson, so any long values in the
        // body map are written as JSON numbers, not strings.
        Gson gson=new Gson();
        HashMap<String,Object> paramsMap=new HashMap<String,Object>();
        paramsMap.put("sessionCode",SharedPreferencesUtil.getObject(context,"sessionCode", ""));
        String strEntity=gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body=RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserInfo(body);
    }


}

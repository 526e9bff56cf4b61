/*
 * Builds two requests that follow one pattern. A fresh map gets the stored session code plus the
 * call's arguments, and PubUtil.getBodyMap wraps it. Gson then turns the result into JSON, and the
 * body is posted through the Retrofit service, whose Observable of BaseResponse is returned
 * unsubscribed.
 */
package com.peldetro.rent.customer.module.home.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.contract.FaceAuthContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class FaceAuthModel implements FaceAuthContract.Model{

    /**
     * Sends userFace exactly as given to userFaceAuth; any encoding of the face data is left to
     * the caller.
     */
    @Override
    public Observable<BaseResponse> userFaceAuth(Context context, String userFace) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("userFace",userFace);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().userFaceAuth(body);
    }

    /**
     * Posts bikeNo and evidence, both strings passed through unchanged, to saveInformalLog along
     * with the session code.
     */
    @Override
    public Observable<BaseResponse> saveInformalLog(Context context, String bikeNo, String evidence) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("bikeNo",bikeNo);
        paramsMap.put("evidence",evidence);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().saveInformalLog(body);
    }
}

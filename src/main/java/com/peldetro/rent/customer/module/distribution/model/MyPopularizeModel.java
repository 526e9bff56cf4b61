/*
 * Builds the referral requests: first-level and second-level invitee pages, and the share code.
 * Each method adds the stored session code to its parameters, wraps them with PubUtil.getBodyMap,
 * and serializes them with Gson into a UTF-8 JSON body. It returns the Retrofit Observable for the
 * matching API call, with no state shared between calls.
 */
package com.peldetro.rent.customer.module.distribution.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.distribution.contract.MyPopularizeContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MyPopularizeModel implements MyPopularizeContract.Model {

    @Override
    public Observable<BaseResponse> getUserFirstLevelPage(Context context, int pageNum) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("pageNo", pageNum);
        // Both page requests fix the page size at 10 and pass pageNum through unchecked.
        paramsMap.put("pageSize", 10);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserFirstLevelPage(body);
    }

    @Override
    public Observable<BaseResponse> getUserSecondLevelPage(Context context, int pageNum, Integer userParentUserId) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("pageNo", pageNum);
        paramsMap.put("pageSize", 10);
        // The userParentUserId argument is sent under the key "firstUserId". It is a boxed
        // Integer, so it may be null.
        paramsMap.put("firstUserId", userParentUserId);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserSecondLevelPage(body);
    }

    @Override
    public Observable<BaseResponse> getShareCode(Context context) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The share-code request carries only the session code and nothing else.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getShareCode(body);
    }
}

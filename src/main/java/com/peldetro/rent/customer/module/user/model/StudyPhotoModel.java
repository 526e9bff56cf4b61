/*
 * Sends the user's learning images in one request. A single string is placed under the key
 * constant ApiService.PARAMS_LEARN_IMG next to the session code. The map is shaped by
 * PubUtil.getBodyMap, serialized with Gson and posted as a UTF-8 JSON body to saveLearningImg.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.ApiService;
import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.user.contract.StudyPhotoContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class StudyPhotoModel implements StudyPhotoContract.Model {

    @Override
    public Observable<BaseResponse> saveLearningImg(Context context, String learningImgs) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // All images travel as one string, so the caller must combine several images into that
        // string before calling.
        paramsMap.put(ApiService.PARAMS_LEARN_IMG, learningImgs);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().saveLearningImg(body);
    }
}

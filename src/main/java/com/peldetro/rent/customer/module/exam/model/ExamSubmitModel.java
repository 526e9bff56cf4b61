/*
 * Builds the request that hands in exam answers. A map is filled with the stored session code and
 * the four figures, passed through PubUtil.getBodyMap, serialised with Gson and wrapped as a JSON
 * request body for the API service. The Observable it returns is subscribed by the presenter.
 */
package com.peldetro.rent.customer.module.exam.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.exam.contract.ExamSubmitContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ExamSubmitModel implements ExamSubmitContract.Model {

    @Override
    public Observable<BaseResponse> handInScantron(Context context, int answerNum, int usingTime, int score, int qualified) {
        Gson gson = new Gson();

        HashMap<String, Object> paramsMap = new HashMap<>();
        // The session code comes from shared preferences; when none is stored the default "" is
        // sent.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("answerNum", answerNum);
        paramsMap.put("usingTime", usingTime);
        paramsMap.put("score", score);
        paramsMap.put("qualified", qualified);
        // With answerNum 100, usingTime 45, score 90 and qualified 1, the map holds these as boxed
        // Integers, which Gson writes as JSON numbers, for example "score":90.
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);

        // Nothing is sent here; the returned Observable is handed back for the presenter to
        // subscribe.
        return RetrofitRequest.getInstance().getmApiService().handInScantron(body);
    }

}

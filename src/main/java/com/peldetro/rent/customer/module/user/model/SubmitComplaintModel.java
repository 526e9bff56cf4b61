/*
 * Sends a complaint, made of the stored sessionCode, its type, respondent, content and
 * complaintUrl, as a UTF-8 JSON body to the saveComplaint endpoint and returns the response
 * Observable.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class SubmitComplaintModel implements BaseModel{

    public Observable<BaseResponse> saveComplaint(Context context,int type,String respondent,String content,String complaintUrl){
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // type is boxed to an Integer, so Gson writes it as a JSON number, while respondent
        // travels as a string.
        paramsMap.put("type", type);
        paramsMap.put("respondent", respondent);
        paramsMap.put("content", content);
        paramsMap.put("complaintUrl", complaintUrl);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().saveComplaint(body);
    }
}

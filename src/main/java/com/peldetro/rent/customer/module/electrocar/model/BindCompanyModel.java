/*
 * Builds the company-binding requests: saving a binding, and loading the option lists a binding
 * form needs, such as config, areas, industries, an industry's companies and a company's managers.
 * Each method puts the stored session code and its parameters into a map, wraps it with
 * PubUtil.getBodyMap, and serializes it to a UTF-8 JSON body. It then returns the Retrofit
 * Observable for one API call. Every Gson here writes long values as strings, so Long ids reach
 * the server as text.
 */
package com.peldetro.rent.customer.module.electrocar.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.electrocar.contact.BindCompanyContract;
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

public class BindCompanyModel implements BindCompanyContract.Model {

    /**
     * Takes the form's values. jobCategory and bicycleType are primitives, so they always hold a
     * number, while the boxed ids and the strings may be null.
     */
    @Override
    public Observable<BaseResponse> bindingUserCompany(Context context, Long logId, int jobCategory, int bicycleType, Integer companyId, Long comId, String areaCode, String evidence, String remark) {
        // LongSerializationPolicy.STRING writes long and Long values as JSON strings, so comId
        // 12345 becomes "12345". Integer and int values stay numbers. A string keeps the exact
        // digits even for a reader that parses JSON numbers as doubles, which lose precision
        // beyond 2^53.
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // logId and comId are Longs, so both go out as strings under the policy above. logId also
        // selects the endpoint further down.
        paramsMap.put("logId", logId);
        paramsMap.put("jobCategory", jobCategory);
        paramsMap.put("bicycleType", bicycleType);
        // companyId is an Integer, so it stays numeric even with the STRING policy.
        paramsMap.put("companyId", companyId);
        paramsMap.put("comId", comId);
        paramsMap.put("areaCode", areaCode);
        paramsMap.put("evidence", evidence);
        paramsMap.put("remark", remark);

        // The body is built once, before the endpoint is chosen, so the update and create calls
        // send exactly the same parameters.
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // A binding that already has a logId is changed, not created.
        if (logId != null) {
            return RetrofitRequest.getInstance().getmApiService().updateBindingUserCompany(body);
        }
        // With a null logId, the same body goes to the create endpoint instead.
        return RetrofitRequest.getInstance().getmApiService().bindingUserCompany(body);
    }

    @Override
    public Observable<BaseResponse> getCompanyConfig(Context context) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // The config, area and industry requests each carry only the session code.
        return RetrofitRequest.getInstance().getmApiService().getCompanyConfig(body);
    }

    @Override
    public Observable<BaseResponse> getAreaList(Context context) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getAreaList(body);
    }

    @Override
    public Observable<BaseResponse> getIndustryList(Context context) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getIndustryList(body);
    }

    @Override
    public Observable<BaseResponse> getCompanyListById(Context context, int industryStrategyId) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // The industryStrategyId argument is sent under the key "industryId". It is a primitive
        // int here, so it can never be null.
        paramsMap.put("industryId", industryStrategyId);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getCompanyListById(body);
    }

    @Override
    public Observable<BaseResponse> getCompanyManagerByCompanyId(Context context, int companyId) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // companyId is a primitive int here, unlike the Integer that bindingUserCompany accepts,
        // so it is always sent as a number.
        paramsMap.put("companyId", companyId);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getCompanyManagerByCompanyId(body);
    }

    @Override
    public Observable<BaseResponse> getNormalCompanyManagerListByCompanyId(Context context, int companyId) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("companyId", companyId);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // This method builds exactly the same body as getCompanyManagerByCompanyId and differs
        // only in the API method it calls.
        return RetrofitRequest.getInstance().getmApiService().getNormalCompanyManagerListByCompanyId(body);
    }
}

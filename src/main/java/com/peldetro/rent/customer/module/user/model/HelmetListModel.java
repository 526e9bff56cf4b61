/*
 * Request builder for the helmet list screen: paging the user's helmets, fetching the user's
 * company, activating a helmet and unbinding one. All four methods follow the same steps. Each
 * puts the session code and its arguments into a fresh map, passes the map through
 * PubUtil.getBodyMap and serializes it with Gson. The result is posted as a UTF-8 JSON body
 * through the RetrofitRequest singleton. No state is kept between calls.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.user.contract.HelmetListContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class HelmetListModel implements HelmetListContract.Model {

    @Override
    public Observable<BaseResponse> getUserHelmetPage(Context context, int page) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("pageNo", page);
        // Page size is fixed at 10, so callers change only pageNo. For example, page 2 goes out as
        // pageNo 2 with pageSize 10.
        paramsMap.put("pageSize", 10);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserHelmetPage(body);
    }

    @Override
    public Observable<BaseResponse> getUserCompany(Context context) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The session code is the only field sent for this call.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserCompany(body);
    }

    @Override
    public Observable<BaseResponse> helmetActive(Context context, String helmetId) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("helmetId", helmetId);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().helmetActive(body);
    }

    @Override
    public Observable<BaseResponse> unBindingHelmet(Context context, String helmetId) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // The body has the same shape as in helmetActive. Only the API service method differs, so
        // that choice alone separates activating from unbinding.
        paramsMap.put("helmetId", helmetId);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().unBindingHelmet(body);
    }
}

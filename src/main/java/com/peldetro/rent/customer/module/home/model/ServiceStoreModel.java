/*
 * Builds the request for a paged, name-filtered outlet search near a given position. The
 * parameters and the stored session code go into a map, PubUtil.getBodyMap prepares it, Gson turns
 * it into a JSON body, and the API service's getStoreList Observable is returned.
 */
package com.peldetro.rent.customer.module.home.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.contract.ServiceStoreContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ServiceStoreModel implements ServiceStoreContract.Model{

    @Override
    public Observable<BaseResponse> getStoreList(Context context, int pageNo, String storeName, String lng, String lat) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();

        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("pageNo",pageNo);
        paramsMap.put("pageSize",10);
        // The store name is sent under the key merchantName, so server-side filtering uses that
        // field name rather than storeName.
        paramsMap.put("merchantName",storeName);
        paramsMap.put("lng",lng);
        paramsMap.put("lat",lat);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);

        return RetrofitRequest.getInstance().getmApiService().getStoreList(body);
    }

}

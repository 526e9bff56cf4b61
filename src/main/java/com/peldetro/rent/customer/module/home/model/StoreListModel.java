/*
 * Builds a paged store query around a longitude/latitude position and sends it to one of two
 * endpoints, depending on whether a car model is given. It uses the same session-code map,
 * PubUtil.getBodyMap step and Gson JSON body as the other home models.
 */
package com.peldetro.rent.customer.module.home.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.contract.StoreListContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class StoreListModel implements StoreListContract.Model{

    @Override
    public Observable<BaseResponse> getStoreList(Context context, int pageNo,Integer modelId, String lng, String lat) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();

        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("pageNo",pageNo);
        // The page size is fixed at 10, matching the other home list models.
        paramsMap.put("pageSize",10);
        // modelId may be null; the same map, including this entry, is sent to whichever endpoint
        // is chosen below.
        paramsMap.put("modelId",modelId);
        paramsMap.put("lng",lng);
        paramsMap.put("lat",lat);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // without a model all stores are listed, otherwise the nearby stores offering that model
        return modelId == null ? RetrofitRequest.getInstance().getmApiService().getStoreList(body) : RetrofitRequest.getInstance().getmApiService().getNearbyStore(body);
    }

}

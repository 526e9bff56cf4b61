/*
 * Builds the requests behind an order detail screen: loading one order, cancelling it and deleting
 * it. Each method puts the stored sessionCode and the given orderNo into a map and passes it
 * through PubUtil.getBodyMap. Gson turns the result into a UTF-8 JSON RequestBody, and the method
 * returns the matching call on the shared Retrofit service. The class keeps no state, and the
 * returned Observable does its work only once subscribed.
 */
package com.peldetro.rent.customer.module.order.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.order.contract.OrderDetailContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class OrderDetailModel implements OrderDetailContract.Model{

    @Override
    public Observable<BaseResponse> getOrderDetail(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        // What goes out is the map PubUtil.getBodyMap returns for these parameters, so the JSON
        // can hold more than paramsMap itself.
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserOrderInfo(body);
    }

    @Override
    public Observable<BaseResponse> cancelUserOrder(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // The body is built exactly as in getOrderDetail, and delUserOrder below does the same;
        // only the endpoint differs.
        return RetrofitRequest.getInstance().getmApiService().cancelUserOrder(body);
    }

    @Override
    public Observable<BaseResponse> delUserOrder(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().delUserOrder(body);
    }
}

/*
 * Issues the order list's requests: one page of the user's orders filtered by status, and cancel
 * or delete for a single order. Every method builds a map with sessionCode and its own parameters
 * and wraps it with PubUtil.getBodyMap. Gson serialises the result into a UTF-8 JSON body, and the
 * method returns the Retrofit call as an Observable<BaseResponse>. The cancel and delete bodies
 * and endpoints match those in OrderDetailModel.
 */
package com.peldetro.rent.customer.module.order.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.order.contract.OrderInfoContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class OrderInfoModel implements OrderInfoContract.Model{

    @Override
    public Observable<BaseResponse> getOrderList(Context context, int pageNo, int status) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("pageNo",pageNo);
        // Page size is fixed at 10 for every caller, so each pageNo step moves ten orders and no
        // caller can ask for a different size.
        paramsMap.put("pageSize",10);
        // status is sent exactly as given; nothing here checks its value.
        paramsMap.put("status",status);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // The service method is spelled gerUserOrderPage and has to be called by that exact name.
        return RetrofitRequest.getInstance().getmApiService().gerUserOrderPage(body);
    }

    @Override
    public Observable<BaseResponse> cancelUserOrder(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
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

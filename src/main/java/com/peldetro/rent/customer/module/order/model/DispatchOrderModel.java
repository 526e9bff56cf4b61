/*
 * Builds the dispatch order requests: listing, detail, bike scan, pickup, return, cancel, delete
 * and phone code. Each method puts the stored session code and its arguments into a new map and
 * wraps it with PubUtil.getBodyMap. It serializes the result with a default Gson and posts it as
 * UTF-8 JSON through the shared Retrofit service, returning that service's Observable. Method
 * names do not always match the endpoint names, so each method's endpoint is noted on it. The
 * class keeps no fields, so calls share no client-side state.
 */
package com.peldetro.rent.customer.module.order.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.order.contract.DispatchOrderContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class DispatchOrderModel implements DispatchOrderContract.Model{

    /**
     * Lists orders through getBikeDistributeOrderPage, filtered by the status code the caller
     * passes, 10 per page; pageNo 1 with status 2 sends pageNo 1, pageSize 10 and status 2.
     */
    @Override
    public Observable<BaseResponse> getOrderList(Context context, int pageNo, int status) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        // Each method reads the session code from shared preferences at call time, so a session
        // stored after this model was created is still used.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("pageNo",pageNo);
        paramsMap.put("pageSize",10);
        paramsMap.put("status",status);

        // Gson serializes whatever getBodyMap returns, not paramsMap itself.
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getBikeDistributeOrderPage(body);
    }

    /**
     * Loads one order by orderNo from getBikeDistributeInfo.
     */
    @Override
    public Observable<BaseResponse> getOrderDetail(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getBikeDistributeInfo(body);
    }

    /**
     * Sends orderNo together with bikeNo to scanBikeDistribute and returns what that endpoint
     * reports.
     */
    @Override
    public Observable<BaseResponse> getBicycleInfo(Context context, String orderNo, String bikeNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);
        paramsMap.put("bikeNo",bikeNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().scanBikeDistribute(body);
    }

    /**
     * Sends orderNo, bikeNo, userPhone and messageCode, all strings, to pickBikeDistribute; the
     * phone and code travel as given, with no formatting here.
     */
    @Override
    public Observable<BaseResponse> pickBicycle(Context context, String orderNo, String bikeNo, String userPhone, String messageCode) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);
        paramsMap.put("bikeNo",bikeNo);
        paramsMap.put("userPhone",userPhone);
        paramsMap.put("messageCode",messageCode);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().pickBikeDistribute(body);
    }

    /**
     * Posts to backBikeDistribute, an endpoint not named after this method; only orderNo and the
     * session code are sent.
     */
    @Override
    public Observable<BaseResponse> applyReturn(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().backBikeDistribute(body);
    }

    /**
     * Posts orderNo to cancelBikeDistribute.
     */
    @Override
    public Observable<BaseResponse> cancelOrder(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().cancelBikeDistribute(body);
    }

    /**
     * Posts orderNo to deleteBikeDistribute; cancel and delete build identical bodies and differ
     * only in the endpoint.
     */
    @Override
    public Observable<BaseResponse> deleteOrder(Context context, String orderNo) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("orderNo",orderNo);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().deleteBikeDistribute(body);
    }

    /**
     * Requests a phone code from getPhoneCode with the phone number and an int eventType, which is
     * written as a JSON number.
     */
    @Override
    public Observable<BaseResponse> getPhoneCode(Context context, String phone, int eventType) {
        Gson gson = new Gson();
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context,"sessionCode",""));
        paramsMap.put("phone",phone);
        paramsMap.put("eventType",eventType);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getPhoneCode(body);
    }
}

/*
 * Builds the JSON request bodies for placing an order, placing an order with package data, and
 * fetching or submitting renewals, and returns the API service's Observable for each. Every method
 * follows the same path. It reads the stored sessionCode, puts the call's arguments into a
 * HashMap, passes that map through PubUtil.getBodyMap, and serializes the result with a Gson set
 * to write long values as strings. It then wraps the text in a UTF-8 JSON RequestBody. The class
 * keeps no fields; each call builds its own Gson and map, so the methods need no particular call
 * order.
 */
package com.peldetro.rent.customer.module.order.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.home.bean.PackageInfo;
import com.peldetro.rent.customer.module.order.contract.PlaceOrderContract;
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

//模型管理类
public class PlaceOrderModel implements PlaceOrderContract.Model {

    /**
     * Sends the base order fields with no package data. Here rentType comes before rent, while
     * placeCTOrder takes rentType after amount, so callers must match each signature position by
     * position.
     */
    @Override
    public Observable<BaseResponse> placeOrder(Context context, long rentMerId, long returnMerId, int modelId, int num, int rentType, double rent, double deposit, double amount) {
        // With LongSerializationPolicy.STRING, long values that reach the serializer, such as
        // rentMerId, are written as JSON strings: 1024 goes out as "1024". The int and double
        // values stay JSON numbers.
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // Whatever getObject returns for the stored session, including its default when nothing is
        // stored, is sent as is; nothing in this class checks it.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // Keys go into a HashMap, so the key order in the JSON follows hash iteration, not the
        // order of these puts.
        paramsMap.put("rentMerId",rentMerId);
        paramsMap.put("returnMerId",returnMerId);
        paramsMap.put("rentType",rentType);
        paramsMap.put("modelId",modelId);
        paramsMap.put("num",num);
        paramsMap.put("rent",rent);
        paramsMap.put("deposit",deposit);
        paramsMap.put("amount",amount);
        // Only what PubUtil.getBodyMap returns for this map is serialized, so the JSON sent is
        // that helper's result, not necessarily the map alone.
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        // The API method receives only this body, so every field the server needs must already be
        // in strEntity.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        // Nothing in this class subscribes to the returned Observable; the presenter does that
        // through addSubscription.
        return RetrofitRequest.getInstance().getmApiService().placeOrder(body);
    }

    /**
     * Same base fields as placeOrder plus optional package data, with rentType taken after amount
     * instead of before rent.
     */
    @Override
    public Observable<BaseResponse> placeCTOrder(Context context, long rentMerId, long returnMerId, int modelId, int num, double rent, double deposit, double amount, int rentType, PackageInfo packageInfo) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("rentMerId",rentMerId);
        paramsMap.put("returnMerId",returnMerId);
        paramsMap.put("modelId",modelId);
        paramsMap.put("num",num);
        paramsMap.put("rent",rent);
        paramsMap.put("deposit",deposit);
        paramsMap.put("amount",amount);
        paramsMap.put("rentType",rentType);
        // Package keys are added only when packageInfo is non-null; with null they are left out of
        // the JSON entirely rather than sent as null. Both the package group and the deposit group
        // are read from the same PackageInfo.
        if(packageInfo != null){
            paramsMap.put("packageId",packageInfo.getPackageId());
            paramsMap.put("packageActivityId",packageInfo.getPackageActivityId());
            paramsMap.put("packageMoney",packageInfo.getPackageMoney());
            paramsMap.put("packageType",packageInfo.getPackageType());
            paramsMap.put("depositPackageId",packageInfo.getDepositPackageId());
            // The key is depositActivityId while the getter is getDepositPackageActivityId, so
            // renaming either side changes what the server receives.
            paramsMap.put("depositActivityId",packageInfo.getDepositPackageActivityId());
            paramsMap.put("depositMoney",packageInfo.getDepositMoney());
            paramsMap.put("depositType",packageInfo.getDepositType());
        }
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().placeCTOrder(body);
    }

    /**
     * Sends only the session and bikeNo; the presenter routes this reply to returnRenewInfo, not
     * to returnOrderInfo.
     */
    @Override
    public Observable<BaseResponse> getRenewalCTOrder(Context context, String bikeNo) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("bikeNo",bikeNo);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getRenewalCTOrder(body);
    }

    /**
     * Identifies the rental by bikeNo instead of merchant and model ids and sends no deposit. With
     * a non-null packageInfo, only the four package fields are added, none of the deposit fields
     * that placeCTOrder sends.
     */
    @Override
    public Observable<BaseResponse> renewalCTOrder(Context context, String bikeNo, int num, double rent, double amount, int rentType, PackageInfo packageInfo) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("bikeNo",bikeNo);
        paramsMap.put("num",num);
        paramsMap.put("rent",rent);
        paramsMap.put("amount",amount);
        paramsMap.put("rentType",rentType);
        if(packageInfo != null){
            paramsMap.put("packageId",packageInfo.getPackageId());
            paramsMap.put("packageActivityId",packageInfo.getPackageActivityId());
            paramsMap.put("packageMoney",packageInfo.getPackageMoney());
            paramsMap.put("packageType",packageInfo.getPackageType());
        }
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().renewalCTOrder(body);
    }

    /**
     * Builds the same body as getRenewalCTOrder but calls the getRenewalOrder endpoint.
     */
    @Override
    public Observable<BaseResponse> getRenewalOrder(Context context, String bikeNo) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("bikeNo",bikeNo);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getRenewalOrder(body);
    }

    /**
     * Same base fields as renewalCTOrder, with no package branch at all.
     */
    @Override
    public Observable<BaseResponse> renewalOrder(Context context, String bikeNo, int num, double rent, double amount, int rentType) {
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("bikeNo",bikeNo);
        paramsMap.put("num",num);
        paramsMap.put("rent",rent);
        paramsMap.put("amount",amount);
        paramsMap.put("rentType",rentType);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context,paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().renewalOrder(body);
    }
}

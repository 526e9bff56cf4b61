/*
 * Submits payment of an order with the chosen pay type. The body holds sessionCode plus the pay
 * type and order number under keys taken from ApiService constants. It goes through
 * PubUtil.getBodyMap and Gson and is posted as UTF-8 JSON to one of two payment endpoints.
 */
package com.peldetro.rent.customer.module.order.model;

import android.content.Context;

import com.peldetro.rent.customer.api.ApiService;
import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.order.contract.PayContract;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

//模型管理类: 深圳 (CT) 订单走 commitCTPay
public class PayModel implements PayContract.Model {

    @Override
    public Observable<BaseResponse> commitPay(Context context, int payType, String orderNo) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put(ApiService.PARAMS_PAY_TYPE, payType);
        paramsMap.put(ApiService.PARAMS_ORDER_NO, orderNo);
        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        ApiService api = RetrofitRequest.getInstance().getmApiService();
        // The endpoint is picked from the static LoadingActivity.projectArea as it stands at call
        // time. ProjectArea.SHEN_ZHEN goes to commitCTPay; every other value, null included, goes
        // to commitPay, because == against an enum constant is false for null.
        return LoadingActivity.projectArea == ProjectArea.SHEN_ZHEN ? api.commitCTPay(body) : api.commitPay(body);
    }
}

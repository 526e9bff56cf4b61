/*
 * Builds one paged, filtered query for a company list. The session code, page number, a fixed page
 * size of 10, an integer type and a search name go into a map. The map is shaped by
 * PubUtil.getBodyMap, serialized by Gson and sent as a UTF-8 JSON body.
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

public class MerchantCompanyListModel implements BaseModel {

    public Observable<BaseResponse> getMerchantCompanyList(Context context, int pageNo, int type, String searchName) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("pageNo", pageNo);
        // Fixed at 10, as in HelmetListModel, so pageNo alone moves through the results.
        paramsMap.put("pageSize", 10);
        paramsMap.put("type", type);
        paramsMap.put("searchName", searchName);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getMerchantCompanyList(body);
    }
}

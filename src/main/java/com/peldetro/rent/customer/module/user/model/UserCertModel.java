/*
 * Implements the user-certification model contract with two requests. getUserCert sends only the
 * stored sessionCode, and saveUserCert submits the tenant's identity details. Both wrap their map
 * with PubUtil.getBodyMap, serialize it with Gson and post it as a UTF-8 JSON body through the
 * shared Retrofit api service. Each returns the response Observable for the caller to subscribe
 * to.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.module.user.contract.UserCertContract;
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

public class UserCertModel implements UserCertContract.Model {
    @Override
    public Observable<BaseResponse> getUserCert(Context context){
        // LongSerializationPolicy.STRING makes Gson write any long values in the body map,
        // including ones getBodyMap adds, as JSON strings. saveUserCert uses a default Gson, so
        // longs there stay numbers.
        Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING).create();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().getUserCert(body);
    }

    /**
     * 租户提交实名认证信息
     *
     * @param userPhone    用户手机号
     * @param userName     用户姓名
     * @param sex          性别
     * @param birthday     出生日期
     * @param address      地址
     * @param certNo       身份证号
     * @param certPicFront 身份证正面照片
     * @param certPicBack  身份证反面照片
     * @param issueDate    发证日期
     * @param expirationDate 到期日期
     */
    @Override
    public Observable<BaseResponse> saveUserCert(Context context, String userPhone, String userName, String sex, String birthday, String address, String certNo, String certPicFront, String certPicBack,String residentAddress, String issueDate, String expirationDate) {
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        // Values are put exactly as received, so the formats of sex, birthday and the two dates
        // are whatever the caller passes.
        paramsMap.put("userPhone", userPhone);
        paramsMap.put("userName", userName);
        paramsMap.put("sex", sex);
        paramsMap.put("birthday", birthday);
        paramsMap.put("address", address);
        paramsMap.put("certNo", certNo);
        paramsMap.put("certPicFront", certPicFront);
        paramsMap.put("certPicBack", certPicBack);
        paramsMap.put("issueDate", issueDate);
        paramsMap.put("expirationDate", expirationDate);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().saveUserCert(body);
    }
}

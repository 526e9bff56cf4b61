/*
 * Sends the phone, message code, password, openid and access token, plus a fixed deviceType and
 * the push registration id, to the bindingWechat endpoint as a UTF-8 JSON body. It returns the
 * response Observable.
 */
package com.peldetro.rent.customer.module.user.model;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.peldetro.rent.customer.api.RetrofitRequest;
import com.peldetro.rent.customer.util.PubUtil;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class BindWechatModel extends PhoneCodeModel {

    public Observable<BaseResponse> bindWechat(Context context, String phone, String code, String pwd, String openid, String accesstoken){
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userPhone", phone);
        paramsMap.put("messageCode", code);
        paramsMap.put("userPwd", pwd);
        paramsMap.put("openid", openid);
        paramsMap.put("accessToken", accesstoken);
        paramsMap.put("deviceType", 3);

        // channelId carries this device's JPush registration id; unlike the other models here, no
        // sessionCode is put into the map.
        paramsMap.put("channelId", JPushInterface.getRegistrationID(context));

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().bindingWechat(body);
    }

}

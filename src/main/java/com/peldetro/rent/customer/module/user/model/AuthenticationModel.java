/*
 * Builds and sends the real-name certification request. doUserCert puts the stored sessionCode and
 * each argument into a map and passes it through PubUtil.getBodyMap. It then serializes the result
 * with Gson and posts it as a UTF-8 JSON body through the shared Retrofit api service, returning
 * the response Observable.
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

/*
* 认证中心模型
* */
public class AuthenticationModel implements BaseModel {

    /*
    * 实名认证
    * @param userPhone   手机号码
    * @param userName    用户姓名
    * @param sex         性别
    * @param birthday    出生日期
    * @param address     户籍地址
    * @param certNo      身份证号码
    * @param certPicFront 身份证正面照片
    * @param certPicBack 身份证反面照片
    * @param userFace    人脸照片
    * @param residentAddress 常住地址
    * @param detail      详细地址
    * @param codes       地址编码
    * */
    public Observable<BaseResponse> doUserCert(Context context,String userPhone,String userName,String sex,String birthday,String address,String certNo,String certPicFront,String certPicBack,String userFace,String residentAddress,String detail,String codes  ){
        Gson gson = new Gson();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The session code is read from shared preferences, falling back to the given default when
        // none is stored.
        paramsMap.put("sessionCode", SharedPreferencesUtil.getObject(context, "sessionCode", ""));
        paramsMap.put("userPhone",userPhone);
        paramsMap.put("userName",userName);
        paramsMap.put("sex",sex);
        paramsMap.put("birthday",birthday);
        paramsMap.put("address",address);
        paramsMap.put("certNo",certNo);
        paramsMap.put("certPicFront",certPicFront);
        paramsMap.put("certPicBack",certPicBack);
        paramsMap.put("userFace",userFace);
        // Three keys differ from their parameter names: residentAddress is sent as
        // residentialAddress, detail as detailedAddress and codes as residentialCode.
        paramsMap.put("residentialAddress",residentAddress);
        paramsMap.put("detailedAddress",detail);
        paramsMap.put("residentialCode",codes);

        String strEntity = gson.toJson(PubUtil.getBodyMap(context, paramsMap));
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
        return RetrofitRequest.getInstance().getmApiService().doUserCert(body);
    }

}

/*
 * Sends multipart uploads and reports the outcome through UploadCallback. uploadIdCard builds a
 * file part, a type field and the stored sessionCode; send then runs the call on an io thread,
 * parses the body into BaseResponse there and switches to the main thread. A success code turns
 * the response's data into an instance of the given bean class, while any other code, a null
 * response or an exception ends in onError.
 */
package com.peldetro.rent.customer.api;

import android.content.Context;

import com.google.gson.Gson;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.base.BaseResponse;
import com.peldetro.rent.customer.module.user.bean.IdCardInfo;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApiUpload {

    public interface UploadCallback {
        void onSuccess(Object object);

        void onError(String errorMsg);
    }

    public static void uploadIdCard(Context context, String filePath, String type, final UploadCallback callback) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(filePart(filePath));
        parts.add(MultipartBody.Part.createFormData(ApiService.PARAMS_TYPE, type));
        // An empty string is sent when no sessionCode is stored.
        parts.add(MultipartBody.Part.createFormData("sessionCode", (String) SharedPreferencesUtil.getObject(context, "sessionCode", "")));
        send(RetrofitRequest.getInstance().getmApiService().uploadIdCard(parts), IdCardInfo.class, callback);
    }

    static MultipartBody.Part filePart(String filePath) {
        File file = new File(filePath);
        return MultipartBody.Part.createFormData(ApiService.PARAMS_FILE, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }

    /** Runs the call on an io thread, parses the BaseResponse there and reports on the main thread. */
    static void send(Observable<ResponseBody> call, final Class<?> beanType, final UploadCallback callback) {
        final Gson gson = new Gson();
        call.subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, BaseResponse>() {
                    @Override
                    public BaseResponse call(ResponseBody body) {
                        try {
                            return gson.fromJson(body.string(), BaseResponse.class);
                        } catch (IOException e) {
                            // Wraps the IOException as unchecked so it reaches the subscriber's
                            // onError.
                            throw Exceptions.propagate(e);
                        }
                    }
                })
                .observeOn(BasePresenter.MAIN_THREAD)
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == ApiService.CODE_SUCCESS) {
                            // data is a plain Object, so Gson holds it as maps and lists; writing
                            // it back to JSON and parsing that as beanType yields the typed bean.
                            callback.onSuccess(gson.fromJson(gson.toJson(response.getData()), beanType));
                        } else {
                            callback.onError(response != null ? response.getMsg() : "上传失败");
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures all surface as the same fixed message.
                        callback.onError("上传失败");
                    }
                });
    }
}

/*
 * Splits RxJava responses into onSuccess or onError(String): transport errors become a fixed
 * network message, and non-success codes pass on the server's msg.
 */
package com.peldetro.rent.customer.api;

import android.content.Context;

import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.oblanex.common.base.BaseResponse;

import rx.Subscriber;

/**
 * 请求回调: code 为 CODE_SUCCESS 时 onSuccess, 否则 onError(服务端提示); 登录失效时清除本地 sessionCode
 */
public abstract class BaseSubscriber<T extends BaseResponse> extends Subscriber<T> {
    protected Context context;

    public BaseSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(BaseResponse res);

    public abstract void onError(String error);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onError("网络异常, 请稍后重试");
    }

    @Override
    public void onNext(T t) {
        // Success returns early, so only one of the two callbacks runs per response.
        if (t.getCode() == ApiService.CODE_SUCCESS) {
            onSuccess(t);
            return;
        }
        if (t.getCode() == ApiService.CODE_LOSE_EFFICACY) {
            // An expired-session code clears the stored sessionCode before the server's message is
            // reported.
            SharedPreferencesUtil.putObject(context, "sessionCode", "");
        }
        onError(t.getMsg());
    }
}

/*
 * Turns each JPush custom message into an app broadcast. The action is a fixed prefix plus the
 * message's content type, and pages registered for that action react.
 */
package com.peldetro.rent.customer.jpush;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * JPush 自定义消息: 发出广播 com.peldetro.rent.customer.message.{contentType}
 * (receive: 首页红点, car: 头盔列表, apply: 我的企业)
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        context.sendBroadcast(new Intent("com.peldetro.rent.customer.message." + customMessage.contentType));
    }
}

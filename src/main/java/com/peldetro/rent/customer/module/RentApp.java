/*
 * Keeps the logged-in user in a static field. setUserInfo changes that field and the saved copy
 * together. getUserInfo reads only the in-memory field.
 */
package com.peldetro.rent.customer.module;

import android.app.Application;
import android.content.Context;

import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

/**
 * 应用: 持有当前登录用户, 并保存在 "user_info" 中供下次启动恢复
 */
public class RentApp extends Application {
    public static UserInfo mUserInfo;

    public static UserInfo getUserInfo() {
        return mUserInfo;
    }

    public static void setUserInfo(Context context, UserInfo userInfo) {
        // Memory is updated before the saved copy, so readers in this process see the new user at
        // once.
        mUserInfo = userInfo;
        SharedPreferencesUtil.putUserInfo(context, userInfo);
    }
}

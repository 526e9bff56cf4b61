/*
 * Stores and reads values in the app's default SharedPreferences. putObject and getObject pick the
 * typed accessor from the runtime type of the value. The helper pairs build on them by saving
 * objects as Gson JSON strings and reading them back, with fixed keys for the user record and the
 * saved coordinates.
 */
package com.peldetro.rent.customer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.google.gson.Gson;

public class SharedPreferencesUtil {

    /**
     * The branch is chosen by the value's runtime class, and any other type is saved as its
     * toString text. A null value matches no instanceof and throws NullPointerException at
     * toString. commit writes synchronously before the key is returned.
     */
    public static String putObject(Context context, String key, Object object) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor edit = sp.edit();

        if (object instanceof Boolean) {
            edit.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            edit.putFloat(key, (Float) object);
        } else if (object instanceof Integer) {
            edit.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            edit.putLong(key, (Long) object);
        } else if (object instanceof String) {
            edit.putString(key, (String) object);
        } else {
            edit.putString(key, object.toString());
        }
        edit.commit();
        return key;
    }

    /**
     * The default's runtime type decides which getter runs, so a default of another type, or null,
     * yields null. Any exception, such as a ClassCastException when the key holds a different
     * type, also leaves the result null.
     */
    public static Object getObject(Context context, String key, Object defaultObject) {
        Object object = null;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

            if (defaultObject instanceof Boolean) {
                object = sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                object = sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Integer) {
                object = sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Long) {
                object = sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof String) {
                object = sp.getString(key, (String) defaultObject);
            }
        } catch(Exception e) {

        }
        return object;
    }

    /**
     * 保存用户信息
     */
    public static void putUserInfo(Context mContext, UserInfo info) {
        putObject(mContext, "user_info", new Gson().toJson(info));
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo(Context mContext) {
        // A missing key returns the empty default, which maps to null instead of a parsed
        // UserInfo.
        String info = (String) getObject(mContext, "user_info", "");
        return TextUtils.isEmpty(info) ? null : new Gson().fromJson(info, UserInfo.class);
    }

    /**
     * 保存任意类型的数据
     */
    public static void putObjInfo(Context context, Object object, String key) {
        putObject(context, key, new Gson().toJson(object));
    }

    /**
     * 获取任意类型的数据
     */
    public static <T> T getObjInfo(Context context, String key, Class<T> clasz) {
        // Works like getUserInfo for any class; the key must hold JSON written by putObjInfo.
        String info = (String) getObject(context, key,  "");
        return TextUtils.isEmpty(info) ? null : new Gson().fromJson(info, clasz);
    }
    /**
     * 获取默认经纬度信息
     */
    public static String getLongitude(Context mContext) {
        // Both coordinates are kept as strings, and the literal is returned only while nothing is
        // saved under the key.
        return (String) getObject(mContext, "location_longitude", "116.402716");
    }

    public static String getLatitude(Context mContext) {
        return (String) getObject(mContext, "location_latitude", "39.905775");
    }
}

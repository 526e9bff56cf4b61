/*
 * Mutable static settings shared across the app. Both paths are built once at class load and end
 * in a slash, so file names can be appended directly.
 */
package com.peldetro.rent.customer.util;

import android.os.Environment;

/**
 * 全局常量: 接口地址(随服务区域改变)、登录状态、下载目录
 */
public class Constant {
    public static String BASE_URL = "http://sh.rent-api.example";
    public static boolean IS_LOGIN = false;
    public static String SD_APK_PATH = Environment.getExternalStorageDirectory() + "/rent/apk/";
    public static String SD_EXAM_PATH = Environment.getExternalStorageDirectory() + "/rent/exam/";
}

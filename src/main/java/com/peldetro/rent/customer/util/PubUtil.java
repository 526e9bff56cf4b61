/*
 * Stateless static helpers: text formatting, asset reading, request body building, input checks,
 * status bar padding, distance, hashing and APK install intents. The methods are independent, with
 * two exceptions. transparentStatusBar calls fitSystemWindow, which calls getStatusBarHeight.
 * getUpperMD5Str16 builds on getEncryptedStr.
 */
package com.peldetro.rent.customer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 公共工具
 */
public class PubUtil {

    /** 0 -> A, 1 -> B ... */
    public static String getLetter(int position) {
        // Adds position to the code of 'A', so 2 gives C and 26 would give the character after Z.
        return String.valueOf((char) ('A' + position));
    }

    public static String getMoney(double money) {
        // Always two decimals: 3.5 gives "3.50" and 12 gives "12.00".
        return new DecimalFormat("0.00").format(money);
    }

    public static String readAssetToString(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads 4 KB at a time until read stops returning data; any failure, such as a missing
            // asset, returns null.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** 138****0000 */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // Keeps the first three characters and everything from index 7, so an 11-digit number
        // keeps its last four; null or shorter text is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 请求体: 各接口参数原样作为 JSON 对象发送 */
    public static Map<String, Object> getBodyMap(Context context, HashMap<String, Object> params) {
        // Returns a new HashMap with the caller's entries, so later changes to params do not reach
        // the body.
        return new HashMap<>(params);
    }

    /** 为空时提示 tip 并返回 true */
    public static boolean editTextNullCheck(Context context, EditText editText, String tip) {
        // Text made only of spaces counts as empty, because it is trimmed first.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            ToastUtil.showShort(context, tip);
            return true;
        }
        return false;
    }

    /** 透明状态栏下, 让 view 留出状态栏的高度 */
    public static void fitSystemWindow(Activity activity, View view) {
        if (view != null) {
            // Adds to the existing top padding, so calling this twice on one view adds the height
            // twice.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(activity),
                    view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    public static void transparentStatusBar(Activity activity, View view) {
        // The translucent flag lets content draw under the status bar, and the padding then
        // offsets it.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        fitSystemWindow(activity, view);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getCurrentVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** 两点间距离, 单位 km, 保留两位小数 */
    public static String getDistance(double lng1, double lat1, double lng2, double lat2) {
        // Haversine formula: a and b are the latitude and longitude differences in radians and s
        // is the central angle. Points one degree of latitude apart at the same longitude give s =
        // 0.017453 and "111.32".
        double radLat1 = Math.toRadians(lat1), radLat2 = Math.toRadians(lat2);
        double a = radLat1 - radLat2, b = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        return new DecimalFormat("0.00").format(s * 6378.137);
    }

    public static boolean checkMobile(String mobile) {
        // Eleven digits: a 1, then 3 to 9, then nine more; for example, 13812345678 passes and
        // 12812345678 fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /** 摘要的小写十六进制, 如 getEncryptedStr(pwd, "MD5") */
    public static String getEncryptedStr(String str, String algorithm) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(str.getBytes("UTF-8"))) {
                // Masking gives 0 to 255, so each byte prints as exactly two hex digits, for
                // example -1 as ff; an unknown algorithm or a null input returns null.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** 16 位大写 MD5 */
    public static String getUpperMD5Str16(String str) {
        // Takes hex characters 8 to 23 of the 32-character digest, the middle 16, and upper-cases
        // them.
        return getEncryptedStr(str, "MD5").substring(8, 24).toUpperCase();
    }

    public static Intent getInstallIntent(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows starting from a non-Activity context, and the read grant lets the
        // installer open a content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(getUriForFile(context, file), "application/vnd.android.package-archive");
        return intent;
    }

    public static Uri getUriForFile(Context context, File file) {
        // From N on, a file URI exposed to another app throws, so a FileProvider URI is built
        // instead; its authority must match the one declared for the provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }
}

/*
 * Bridges calls from a web page's JavaScript into the app: each @JavascriptInterface method logs
 * the call, turns its string argument into the form the host expects, and forwards it to the
 * JsCallBack given at construction. Most methods pass the string through unchanged or convert it
 * with Boolean.parseBoolean. push, request and previewImg first parse a JSON object and pull named
 * fields out of it. When jsCallBack is null, a call only logs, and the parsing methods can still
 * print a JSON error.
 */
package com.peldetro.rent.customer.bean;

import android.content.Context;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidToJs {

    private Context context;
    /**
     * May be null. Every bridge method checks it before forwarding, so a null callback turns each
     * call into logging only.
     */
    private JsCallBack jsCallBack;

    public AndroidToJs(Context context, JsCallBack jsCallBack) {
        this.context = context;
        this.jsCallBack = jsCallBack;
    }

    @JavascriptInterface
    public void setTitle(String data) {
        System.out.println("JS调用了Android的setTitle方法");

        if (jsCallBack != null) {
            jsCallBack.setTitle(data);
        }
    }

    @JavascriptInterface
    public void setNavColor(String navColor) {
        System.out.println("JS调用了Android的setNavColor方法");

        if (jsCallBack != null) {
            jsCallBack.setNavColor(navColor);
        }
    }

    @JavascriptInterface
    public void hideNavBar(String data) {
        System.out.println("JS调用了Android的showNavBar方法");
        if (jsCallBack != null) {
            // parseBoolean gives true only for "true" in any letter case. "1", "yes", an empty
            // string and null all arrive as false.
            jsCallBack.hideNavBar(Boolean.parseBoolean(data));
        }
    }

    @JavascriptInterface
    public void hideBackBtn(String data) {
        System.out.println("JS调用了Android的showBackBtn方法");
        if (jsCallBack != null) {
            jsCallBack.hideBackBtn(Boolean.parseBoolean(data));
        }
    }

    @JavascriptInterface
    public void hideCloseBtn(String data) {
        System.out.println("JS调用了Android的showCloseBtn方法");
        if (jsCallBack != null) {
            jsCallBack.hideCloseBtn(Boolean.parseBoolean(data));
        }
    }

    @JavascriptInterface
    public void setMenuItem(String data) {
        System.out.println("JS调用了Android的setMenuItem方法");
        if (jsCallBack != null) {
            jsCallBack.setMenuItem(data);
        }
    }

    @JavascriptInterface
    public void addBtn(String data) {
        System.out.println("JS调用了Android的addBtn方法");
        if (jsCallBack != null) {
            // Uses the same conversion as the hide methods: "TRUE" becomes true and anything else
            // becomes false.
            jsCallBack.addBtn(Boolean.parseBoolean(data));
        }
    }

    @JavascriptInterface
    public void showLeftMenuBtn(String data) {
        System.out.println("JS调用了Android的showLeftMenuBtn方法");
        if (jsCallBack != null) {
            jsCallBack.showLeftMenuBtn(data);
        }
    }

    @JavascriptInterface
    public void showRightMenuBtn(String data) {
        System.out.println("JS调用了Android的showRightMenuBtn方法");
        if (jsCallBack != null) {
            jsCallBack.showRightMenuBtn(data);
        }
    }

    @JavascriptInterface
    public void push(String data) {
        System.out.println("JS调用了Android的push方法");

        // The page must send a JSON object such as {"class":"A","params":{"id":3}}. optString
        // returns an empty string for a missing key and the JSON text of a non-string value, so
        // this example forwards cls "A" and params "{"id":3}". Malformed JSON is caught below, and
        // nothing is forwarded.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String cls = jsonObject.optString("class");
            String params = jsonObject.optString("params");

            if (jsCallBack != null) {
                jsCallBack.push(cls, params);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void pop(String data) {
        // The argument is not read; pop forwards with no data.
        System.out.println("JS调用了Android的pop方法");
        if (jsCallBack != null) {
            jsCallBack.pop();
        }
    }

    @JavascriptInterface
    public void pushWeb(String data) {
        System.out.println("JS调用了Android的pushWeb方法");

        if (jsCallBack != null) {
            jsCallBack.pushWeb(data);
        }
    }

    @JavascriptInterface
    public void showToast(String data) {
        System.out.println("JS调用了Android的showToast方法");

        if (jsCallBack != null) {
            jsCallBack.showToast(data);
        }
    }

    @JavascriptInterface
    public void showLoading(String data) {
        System.out.println("JS调用了Android的showLoading方法");
        if (jsCallBack != null) {
            jsCallBack.showLoading(data);
        }
    }

    @JavascriptInterface
    public void hideLoading() {
        System.out.println("JS调用了Android的hideLoading方法");

        if (jsCallBack != null) {
            jsCallBack.hideLoading();
        }
    }

    @JavascriptInterface
    public void request(String options) {
        System.out.println("JS调用了Android的request方法" + options);

        try {
            // A missing or non-object "params" is replaced by an empty JSONObject, so the callback
            // never receives null params. A missing "url" or "callback" becomes an empty string.
            // For example, {"url":"/a"} forwards request("/a", {}, "").
            JSONObject jsonObject = new JSONObject(options);
            JSONObject params = jsonObject.optJSONObject("params");
            String url = jsonObject.optString("url");
            String callback = jsonObject.optString("callback");

            if (jsCallBack != null) {
                jsCallBack.request(url, params == null ? new JSONObject() : params, callback);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void selectImg() {
        System.out.println("JS调用了Android的selectImg方法");

        if (jsCallBack != null) {
            jsCallBack.selectImg();
        }
    }

    @JavascriptInterface
    public void previewImg(String param) {
        System.out.println("JS调用了Android的previewImg方法" + param);

        try {
            // optInt falls back to 0 when "index" is absent and also accepts a numeric string. So
            // {"index":"2","url":"u"} forwards index 2 and url "u".
            JSONObject jsonObject = new JSONObject(param);
            int index = jsonObject.optInt("index");
            String data = jsonObject.optString("url");

            if (jsCallBack != null) {
                jsCallBack.previewImg(index, data);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openScan() {
        System.out.println("JS调用了Android的openScan方法");
        if (jsCallBack != null) {
            jsCallBack.openScan();
        }
    }

    @JavascriptInterface
    public void location() {
        System.out.println("JS调用了Android的location方法");

        if (jsCallBack != null) {
            jsCallBack.location();
        }
    }

    @JavascriptInterface
    public void postUserInfo() {
        System.out.println("JS调用了Android的postUserInfo方法");

        if (jsCallBack != null) {
            jsCallBack.postUserInfo();
        }
    }

    @JavascriptInterface
    public void redirect(String url) {
        System.out.println("JS调用了Android的redirect方法");

        if (jsCallBack != null) {
            jsCallBack.redirect(url);
        }
    }

    /**
     * Implemented by the host screen. It has one method per bridge call and receives the values
     * already converted by the methods above.
     */
    public interface JsCallBack {

        void setTitle(String tile);

        void setNavColor(String color);

        void hideNavBar(boolean isHide);

        void hideBackBtn(boolean isHide);

        void hideCloseBtn(boolean isHide);

        void setMenuItem(String data);

        void addBtn(boolean isShow);

        void showLeftMenuBtn(String data);

        void showRightMenuBtn(String data);

        void push(String cls, String param);

        void pop();

        void pushWeb(String data);

        void showToast(String data);

        void showLoading(String data);

        void hideLoading();

        void request(String url, JSONObject param, String callback);

        void selectImg();

        void previewImg(int index, String data);

        void openScan();

        void location();

        void postUserInfo();

        void redirect(String url);
    }
}

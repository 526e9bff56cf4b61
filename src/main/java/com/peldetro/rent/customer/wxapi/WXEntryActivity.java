/*
 * Receives WeChat SDK callbacks in an Activity. Each incoming intent, whether delivered on create
 * or to a reused instance through onNewIntent, is passed to the SDK, which calls onResp. A
 * successful login response has its auth code broadcast within this app's own package. Share
 * results and denials show a toast, and the activity finishes after every response.
 */
package com.peldetro.rent.customer.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.peldetro.rent.customer.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

/**
 * 文 件 名：WXEntryActivity
 * 描    述：微信回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXEntryActivity";
    public static final String SUCCESS="success";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object must be created before the first intent is handled, and onNewIntent
        // relies on it having been set here.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() matched to the latest delivery, because this instance may be
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时回调
    @Override
    public void onReq(BaseReq req) {

    }

    // 发送到微信请求的响应结果
    // 应用回调
    @Override
    public void onResp(BaseResp resp) {
        int type = resp.getType();
        Log.e(TAG, "errCode = " + resp.errCode + ",type = " + type);
        switch (resp.errCode) {
            // On success only login (type 1) and share (type 2) act; a payment response (type 5)
            // skips both branches.
            case BaseResp.ErrCode.ERR_OK:
                // type=1: 微信登录
                // type=5: 微信支付
                if (type != 5) {
                    if (type == 1) {
                        // The cast holds only because type 1 marks an auth response; its code
                        // field carries the authorization code.
                        SendAuth.Resp newResp = (SendAuth.Resp) resp;
                        String code = newResp.code;
                        Intent mIntent = new Intent("com.peldetro.rent.customer.wetchat.login");
                        // The explicit package limits delivery of the code to receivers inside
                        // this app.
                        mIntent.setPackage(getPackageName());
                        mIntent.putExtra("code", code);
                        sendBroadcast(mIntent);
                    } else if (type == 2) {
                        //微信分享成功
                        ToastUtil.showLong(this, "分享成功");
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED: // 发送被拒绝
                if (type == 1) {
                    ToastUtil.showLong(this, "拒绝授权微信登录");
                } else if (type == 2) {
                    ToastUtil.showLong(this, "拒绝了分享");
                }
                break;
            default:
                break;
        }
        // The activity finishes for every result code, including unhandled ones, so it closes
        // after any response.
        finish();
    }
}

/*
 * Shows the user's account center from the cached UserInfo. It renders certification and WeChat
 * binding status and routes six row clicks to other screens or to a WeChat SDK authorization
 * request. Any broadcast carrying a code extra is forwarded to the presenter's relieveWxBinding.
 * The returnBindMsg callback then flips the binding status and saves it. The receiver is
 * registered in initView and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.peldetro.rent.customer.module.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.download.mvp.DownPresenter;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.bean.VersionInfo;
import com.peldetro.rent.customer.module.user.model.LoginOutModel;
import com.peldetro.rent.customer.module.user.presenter.LoginOutPresenter;
import com.peldetro.rent.customer.module.user.view.LoginOutView;
import com.peldetro.rent.customer.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 用户中心
 */
public class UserInfoActivity extends BaseActivity<LoginOutPresenter, LoginOutModel> implements LoginOutView {

    @BindView(R.id.tv_auth)
    TextView tv_auth;
    @BindView(R.id.tv_bind)
    TextView tv_bind;

    /**
     * One instance is read by onResume and onClick and changed by returnBindMsg, so the shown
     * status follows the last bind result without a refetch; every use dereferences it without a
     * null check.
     */
    private UserInfo userInfo;
    private UnifyDialog bindDialog;
    private DownPresenter downPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        userInfo = RentApp.getUserInfo();

        // Binding status 1 means bound; any other value, including the 2 that returnBindMsg
        // writes, shows unbound.
        if (userInfo.getBindingStatus() == 1) {
            tv_bind.setText("已绑定");
        } else {
            tv_bind.setText("未绑定");
        }

        //动态注册一个广播接收器
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.peldetro.rent.customer.wetchat.login");
        // From Android 13 the receiver can be marked not exported, so only broadcasts from this
        // app reach it; before that, only senders holding the app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, intentFilter, "com.peldetro.rent.customer.permission.BROADCAST", null);
        }

    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // The indicator stays up until showErrorTip or returnBindMsg dismisses it, because
            // stopLoading does nothing.
            showLoading();
            Bundle bundle = intent.getExtras();
            String code = bundle.getString("code");
            // Every broadcast goes to the same call, whether it follows a link request or a
            // confirmed unlink.
            mPresenter.relieveWxBinding(context, code);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Certification text is re-rendered on each resume, not only once; values other than 1, 2
        // or 3 leave the previous text in place.
        if (userInfo.getCertStatus() == 1) {
            tv_auth.setText("未认证");
        } else if (userInfo.getCertStatus() == 2) {
            tv_auth.setText("认证通过");
        } else if (userInfo.getCertStatus() == 3) {
            tv_auth.setText("认证失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initView; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(mBroadcastReceiver);
    }

    @OnClick({R.id.view_person_info, R.id.view_emergency_contact, R.id.view_auth, R.id.view_bind_wechat, R.id.view_change_mobile, R.id.view_reset_pwd})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            //个人信息
            case R.id.view_person_info:
                startActivity(new Intent(context, PersonalInfoActivity.class));
                break;
            //紧急联系方式
            case R.id.view_emergency_contact:
                startActivity(new Intent(context, EmergencyContactActivity.class));
                break;
            //身份认证
            case R.id.view_auth:
                // Status 2, shown as passed, makes the row do nothing; 1, 3 and any other value
                // open IdAuthActivity.
                if (userInfo.getCertStatus() != 2){
                    startActivity(new Intent(context, IdAuthActivity.class));
                }
                break;
            //绑定微信
            case R.id.view_bind_wechat:
                // When bound, the user must confirm first. The dialog is built once and reused.
                // Its callback sends the same auth request as linking, so unlinking also comes
                // back through the broadcast and relieveWxBinding.
                if (userInfo.getBindingStatus() == 1) {
                    if (bindDialog == null) {
                        bindDialog = new UnifyDialog(context, "是否确定解除绑定微信？", new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                bindWechat();
                            }
                        });
                    }
                    bindDialog.show();
                } else {
                    bindWechat();
                }
                break;
            //修改手机号
            case R.id.view_change_mobile:
                startActivity(new Intent(context, ModifyMobileActivity.class));
                break;
            //修改密码
            case R.id.view_reset_pwd:
                startActivity(new Intent(context, ResetPwdActivity.class));
                break;
            default:
                break;
        }
    }

    private void bindWechat() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        wxapi.registerApp("YOUR_WX_APP_ID");
        // Without the client installed no request is sent, so no broadcast and no loading
        // indicator follow.
        if (!wxapi.isWXAppInstalled()) {
            com.peldetro.rent.customer.util.ToastUtil.showLong(context, "您还未安装微信客户端");
        } else {
            SendAuth.Req req = new SendAuth.Req();
            // The scope asks for user info; the state string travels with the request and comes
            // back in the SDK's auth response.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            wxapi.sendReq(req);
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Clears the indicator shown by the receiver and leaves the binding status untouched.
        dismissLoading();
        com.peldetro.rent.customer.util.ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void returnBindMsg(String msg) {
        dismissLoading();
        com.peldetro.rent.customer.util.ToastUtil.showShort(context, msg);
        // Any result toggles the stored state: 1 becomes 2, shown as unbound, and 2 or any other
        // value becomes 1. The changed object is then saved through RentApp.
        if (userInfo.getBindingStatus() == 1) {
            tv_bind.setText("未绑定");
            userInfo.setBindingStatus(2);
        } else {
            tv_bind.setText("已绑定");
            userInfo.setBindingStatus(1);
        }
        RentApp.setUserInfo(context, userInfo);
    }

    @Override
    public void returnUpdateMsg(String msg) {

    }

    @Override
    public void returnVersionInfo(VersionInfo versionInfo) {

    }
}

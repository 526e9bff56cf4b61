/*
 * Drives a login screen that signs in by phone number and SMS code, and offers registration,
 * password login, a city picker and WeChat authorization. initView starts the countdown, the input
 * watchers, a broadcast receiver and the city label, and restores the last phone number. Clicks
 * validate input and call the presenter, which replies through the VerifyLoginView callbacks
 * below. On success, returnUserInfo and returnVerifyInfo save the session in preferences and
 * RentApp, set a push alias, open MainActivity and finish this screen. A broadcast with a WeChat
 * code triggers verificateWxLogin, and a login-success broadcast closes the screen.
 */
package com.peldetro.rent.customer.module.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.api.ApiService;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectLocationDialog;
import com.peldetro.rent.customer.jpush.TagAliasOperatorHelper;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.module.user.model.VerifyLoginModel;
import com.peldetro.rent.customer.module.user.presenter.VerifyLoginPresenter;
import com.peldetro.rent.customer.module.user.view.VerifyLoginView;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.TimeCount;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.enums.ProjectArea;
import com.oblanex.common.base.BaseResponse;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//登录页
public class LoginActivity extends BaseActivity<VerifyLoginPresenter, VerifyLoginModel> implements VerifyLoginView {

    @BindView(R.id.edt_login_mobile)
    EditText mEdtMobile;
    @BindView(R.id.edt_login_captcha)
    EditText mEdtCaptcha;
    @BindView(R.id.btn_login_get_captcha)
    TextView mBtnGetCapthca;
    @BindView(R.id.btn_captcha_login)
    Button mBtnCapthcaLogin;
    @BindView(R.id.tv_login_register)
    TextView mTvRegister;
    @BindView(R.id.tv_other_type)
    TextView tv_other_type;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.rl_top)
    View rl_top;

    private TimeCount mTimeCode;//验证码倒计时
    private String mMobile;//手机号
    private String mMessageCode;//短信验证码
    private SelectLocationDialog selectLocationDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter; every mPresenter call in onClick and the
        // receiver depends on it.
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        // Each time this screen is set up, the global login flag is reset to false.
        Constant.IS_LOGIN=false;
        //状态栏透明
        PubUtil.transparentStatusBar(this, ll_top);
        PubUtil.fitSystemWindow(this, rl_top);
        // A 60000 ms countdown with 1000 ms ticks, bound to the get-code button; returnMsg starts
        // it, and showErrorTip and onDestroy end it through onFinish.
        mTimeCode = new TimeCount(60000, 1000, mBtnGetCapthca);
        /**
         * 监听输入框
         */
        mEdtMobile.addTextChangedListener(textWatcher);
        mEdtCaptcha.addTextChangedListener(textWatcher);
        // The watchers are added first so that this setText fires onTextChanged and fills mMobile
        // with the restored number; with the order reversed, mMobile would stay null until the
        // user typed.
        mEdtMobile.setText((String) SharedPreferencesUtil.getObject(context,"userPhone",""));
        initReceiver();
        setCity();
    }
    private void setCity() {
        // Any project area other than these two leaves the label as the layout set it.
        if(LoadingActivity.projectArea== ProjectArea.SHANG_HAI){
            tv_location.setText("上海");

        }else if(LoadingActivity.projectArea==ProjectArea.SHEN_ZHEN){
            tv_location.setText("深圳");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCode != null) {
            mTimeCode.onFinish();
        }
        // Pairs with the registration in initReceiver, which initView always calls.
        unregisterReceiver(mBroadcastReceiver);
    }
    public void initReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.peldetro.rent.customer.wetchat.login");
        intentFilter.addAction("com.peldetro.rent.customer.login.success");
        // From API 33 the flag keeps the receiver closed to other apps; on older versions only
        // senders holding the app's signature permission reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver,intentFilter, "com.peldetro.rent.customer.permission.BROADCAST", null);
        }
    }

    @OnClick({R.id.ll_location, R.id.tv_login_register, R.id.iv_bind_wechat, R.id.btn_login_get_captcha, R.id.btn_captcha_login, R.id.tv_pwd_login, R.id.tv_other_type})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_login_get_captcha://发送验证码
                // The request is sent only when editTextNullCheck returns false for the phone
                // field, and only if checkMobile accepts mMobile, the trimmed text cached by the
                // watcher.
                if (!PubUtil.editTextNullCheck(this, mEdtMobile, "手机号不能为空")) {
                    if (PubUtil.checkMobile(mMobile)) {
                        showLoading();
                        // Loading is shown first; returnMsg and showErrorTip both dismiss it.
                        mPresenter.getPhoneCode(context, mMobile, 13);
                    } else {
                        ToastUtil.showShort(this, "手机号码不正确");
                    }
                }
                break;
            case R.id.ll_location:
                // The dialog is built once and reused, and the tv_other_type branch shares it; its
                // callback re-runs setCity to refresh the label.
                if(selectLocationDialog==null){
                    selectLocationDialog = new SelectLocationDialog(context, new SelectLocationDialog.CallbackListener() {
                        @Override
                        public void callback(int type) {
                            setCity();
                        }
                    });
                }
                selectLocationDialog.show();
                break;
            case R.id.tv_login_register://进入注册界面
                Intent mIntentReg = new Intent(context, RegisterActivity.class);
                startActivity(mIntentReg);
                break;
            case R.id.btn_captcha_login:
                if (!PubUtil.editTextNullCheck(this, mEdtMobile, "手机号不能为空")) {
                    if (!PubUtil.editTextNullCheck(this, mEdtCaptcha, "验证码不能为空")) {
                        if (PubUtil.checkMobile(mMobile)) {
                            showLoading();
                            // This branch checks both fields and the number again even though the
                            // watcher already enables the button only once the input is long
                            // enough.
                            mPresenter.verifyLogin(context, mMobile, mMessageCode);
                        } else {
                            ToastUtil.showShort(this, "手机号码不正确");
                        }
                    }
                }
                break;

            case R.id.tv_pwd_login:
                Intent mIntentPwd = new Intent(context, PwdLoginActivity.class);
                startActivity(mIntentPwd);
                break;

            case R.id.tv_other_type:
                // Shifts the last 5 tap times left and appends the newest. For taps at 0, 200,
                // 400, 600 and 800 ms, the fifth tap leaves mHits[0]=0, which is at least
                // 800-1000, so the dialog opens. A fifth tap at 1200 ms instead leaves 200 < 200
                // and nothing happens.
                System.arraycopy(mHits, 1, mHits, 0, mHits.length-1);
                //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续5次点击
                mHits[mHits.length-1] = SystemClock.uptimeMillis();
                if (mHits[0] >= (SystemClock.uptimeMillis()-DURATION)) {
                    // Resetting to zeros means the next tap cannot reuse the taps that just
                    // counted.
                    mHits = new long[COUNTS];//重新初始化数组
                    if(selectLocationDialog==null){
                        selectLocationDialog = new SelectLocationDialog(context, new SelectLocationDialog.CallbackListener() {
                            @Override
                            public void callback(int type) {
                                setCity();
                            }
                        });
                    }
                    selectLocationDialog.show();
                }
                break;
            case R.id.iv_bind_wechat:
                IWXAPI api;
                // The API is registered under the same id it was created with; if the WeChat
                // client is missing, a toast is shown and the method returns before any request.
                api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
                api.registerApp("YOUR_WECHAT_APP_ID");
                if(!api.isWXAppInstalled()){
                    ToastUtil.showLong(context, "您还未安装微信客户端");
                    return ;
                }
            //步骤是网页授权第一步
            final SendAuth.Req req = new SendAuth.Req();
            // The request asks for the user-info scope, and the state string is sent back with the
            // authorization response; the receiver from initReceiver handles the broadcast with
            // the resulting code.
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
           api.sendReq(req);
                break;
        }
    }
    /**
     * Left empty; each callback below dismisses loading itself.
     */
    @Override
    public void stopLoading() {

    }
    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        // Ends the countdown so the get-code button is usable again after a failed request.
        mTimeCode.onFinish();
    }

    //验证码输入验证
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // One watcher serves both fields, so each edit re-reads both. An 11-character number
            // with a 6-character code enables login; deleting one digit of the number disables it
            // again.
            mMobile = mEdtMobile.getText().toString().trim();
            mMessageCode = mEdtCaptcha.getText().toString().trim();
            if (mMobile.length() >= 11 && mMessageCode.length() >= 6) {
                mBtnCapthcaLogin.setEnabled(true);
            } else {
                mBtnCapthcaLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context, msg);
        dismissLoading();
        // The countdown starts only after the code request is acknowledged, not when the button is
        // tapped.
        mTimeCode.start();
    }

    /**
     * 点击最后监听控件TextView，计数
     */
    long[] mHits = new long[COUNTS];
    /**
     * 实现数组的移位操作，点击一次，左移一位，末尾补上当前开机时间（ms）
     */
    static final int COUNTS = 5;
    /**
     * 1s内点击5次
     */
    static final long DURATION = 1000;
    /**
     * 登录
     * @param object
     */
    @Override
    public void returnUserInfo(Object object) {
        //登录请求返回信息
        dismissLoading();
        Gson gson=new Gson();
        // Serializing back to JSON and parsing it again turns the untyped object into a UserInfo.
        UserInfo userInfo = gson.fromJson(gson.toJson(object), UserInfo.class);
        //存入手机号码
        SharedPreferencesUtil.putObject(context, "userPhone", mMobile);
        //存入用户id
        SharedPreferencesUtil.putObject(context, "userId", userInfo.getUserId());
        //会话标识符
        SharedPreferencesUtil.putObject(context, "sessionCode", userInfo.getSessionCode());

        RentApp.setUserInfo(context,userInfo);

        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.isAliasAction = true;
        tagAliasBean.alias = mMobile;
        // The alias is the phone number as typed; action and sequence are passed to the helper
        // unchanged.
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);

        startActivity(new Intent(context,MainActivity.class));
        // Finishing removes the login screen, so Back from MainActivity does not return to it.
        finish();
    }


    @Override
    public void returnVerifyInfo(BaseResponse baseResponse) {
        dismissLoading();
        Gson gson=new Gson();
        // The payload is parsed before the code is checked because the 3002 branch also reads it.
        // Any other code shows the server message, with loading already dismissed.
        UserInfo userInfo = gson.fromJson(gson.toJson(baseResponse.getData()), UserInfo.class);
        if(baseResponse.getCode()==ApiService.CODE_SUCCESS){
            // On this path the stored phone comes from the response payload, not from mMobile.
            SharedPreferencesUtil.putObject(context, "userPhone", userInfo.getUserPhone());
            //存入用户id
            SharedPreferencesUtil.putObject(context, "userId", userInfo.getUserId());
            //会话标识符
            SharedPreferencesUtil.putObject(context, "sessionCode", userInfo.getSessionCode());

            RentApp.setUserInfo(context,userInfo);

            TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
            tagAliasBean.action = 2;
            tagAliasBean.isAliasAction = true;
            tagAliasBean.alias = userInfo.getUserPhone();
            TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);

            startActivity(new Intent(context,MainActivity.class));
            finish();
        }else if(baseResponse.getCode()==ApiService.CODE_WECHAT_NO_REGISTER){
            ToastUtil.showShort(context,baseResponse.getMsg());
            Intent intent=new Intent(context, BindWechatActivity.class);
            // The openId and access token from the payload go to BindWechatActivity; unlike the
            // success path, this screen stays open.
            intent.putExtra("openId",userInfo.getOpenid());
            intent.putExtra("accessToken",userInfo.getAccessToken());
            startActivity(intent);
        }else{
            ToastUtil.showShort(context,baseResponse.getMsg());
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if ("com.peldetro.rent.customer.wetchat.login".equals(action)) {
                // The authorization code is forwarded unchanged to the presenter, with loading
                // shown until a callback dismisses it.
                String code = intent.getExtras().getString("code");
                //code需要发送到后台用于获取微信用户信息
                showLoading();
                mPresenter.verificateWxLogin(context,code);
            }else if("com.peldetro.rent.customer.login.success".equals(action)){
                // A login-success broadcast closes this screen, even when another screen completed
                // the login.
                finish();
            }
        }
    };
}

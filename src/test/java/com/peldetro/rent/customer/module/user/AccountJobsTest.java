/*
 * Exercises the account screens end to end against the test server. It covers the area choice,
 * which changes Constant.BASE_URL, SMS-code, WeChat and password logins, binding a WeChat account
 * to a phone, registration, two password-reset paths, the version check and logout. SMS codes are
 * read from server.state after the app asks for them, and wrong() supplies a code that never
 * matches. assertLoggedIn checks three places: the saved session code must map to the phone on the
 * server, RentApp must hold that user, and the saved alias must equal the phone. loggedInMain
 * skips the login screens by creating a session on the server and saving it where the app reads
 * it.
 */
package com.peldetro.rent.customer.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.dialog.SelectAreaDialog;
import com.peldetro.rent.customer.dialog.VersionUpdateDialog;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.UserApi;

/** Area, logins (SMS, WeChat, password), WeChat binding, register, password reset and logout, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {
    /**
     * Phones of two accounts the server already knows. PWD_MD5 is compared with the saved
     * "password" preference after a bind or a password login with "12345678".
     */
    private static final String ZHANG = "13800000000", LI = "13900000000", PWD_MD5 = "25d55ad283aa400af464c76d713c07ad";
    private final Application app = RuntimeEnvironment.getApplication();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) throws Exception {
        assertEquals(text, toast());
    }

    /**
     * Always differs from the given code: it returns "111111" when the code is "000000" and
     * "000000" otherwise, e.g. "482913" gives "000000".
     */
    private static String wrong(String code) {
        return "000000".equals(code) ? "111111" : "000000";
    }

    /**
     * Reads a saved preference with "" as the default, so a cleared or never-set session code
     * compares equal to "".
     */
    private Object sp(String key) {
        return SharedPreferencesUtil.getObject(app, key, "");
    }

    /**
     * Alias saved in the "jpush_stand_in" preferences file, or null if none was saved.
     * assertLoggedIn expects it to equal the logged-in phone.
     */
    private String alias() {
        return app.getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
    }

    private LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Taps the send button, checks the sent toast and returns the code the server holds for that
     * phone and event type. The types used here are 13 for login, 12 for WeChat binding, 1 for
     * register and 2 for password reset.
     */
    private String askCode(Activity a, int button, String phone, int eventType) throws Exception {
        click(a.findViewById(button));
        toast("验证码已发送");
        return server.state.pendingSmsCode(phone, eventType);
    }

    /**
     * Builds the intent that WXEntryActivity receives with a WeChat login reply. It carries a
     * SendAuth response with the given code and the "diandi_wx_login" state, and the checksum
     * extra is taken from the same content, SDK version and package strings.
     */
    private void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        // The entry activity must have finished itself once it handled the reply. Whatever screen
        // follows is checked by the caller.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
    }

    /**
     * Creates a server session for the phone and turns UserApi.info into a UserInfo with Gson. It
     * saves the phone and session code and sets RentApp's user before MainActivity is built, so
     * the home screen starts logged in; it then opens the mine tab.
     */
    private MainActivity loggedInMain(String phone) throws Exception {
        JsonObject user = server.state.userByPhone(phone);
        UserInfo info = new Gson().fromJson(UserApi.info(user, server.state.newSession(user)), UserInfo.class);
        SharedPreferencesUtil.putObject(app, "userPhone", phone);
        SharedPreferencesUtil.putObject(app, "sessionCode", info.getSessionCode());
        RentApp.setUserInfo(app, info);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        return main;
    }

    private void assertLoggedIn(String phone) {
        // The session code saved on the device must resolve on the server to this phone.
        assertEquals(phone, server.state.sessionUser((String) sp("sessionCode")).get("userPhone").getAsString());
        assertEquals(phone, RentApp.getUserInfo().getUserPhone());
        assertEquals(phone, alias());
    }

    /**
     * Choosing Shenzhen in the area dialog switches Constant.BASE_URL and the area label. The
     * later code request must reach that host, which server.lastHost records.
     */
    @Test
    public void switchAreaFromLoginScreen() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.ll_location));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_shenzhen));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("http://api-south.example:8003", Constant.BASE_URL);
        assertEquals("深圳", ((TextView) login.findViewById(R.id.tv_location)).getText().toString());
        click(login.findViewById(R.id.btn_login_get_captcha));
        // With the phone field empty, tapping send stops at a local toast before any request is
        // made.
        toast("手机号不能为空");
        type(login, R.id.edt_login_mobile, ZHANG);
        askCode(login, R.id.btn_login_get_captcha, ZHANG, 13);
        assertEquals("api-south.example:8003", server.lastHost);
    }

    @Test
    public void theAreaWheelHandsBackTheAreaPicked() throws Exception {
        String[] picked = new String[1];
        // The wheel starts at index 1 of {"深圳", "上海"}, so confirming without scrolling must hand
        // "上海" to the callback. The one-element array lets the lambda store the value.
        SelectAreaDialog wheel = new SelectAreaDialog(loginScreen(), new String[]{"深圳", "上海"}, 1, value -> picked[0] = value);
        wheel.show();
        answered();
        click(wheel.findViewById(R.id.tv_sure));
        assertEquals("上海", picked[0]);
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        LoginActivity login = loginScreen();
        // A seven-digit number is refused with "手机号码不正确" before any code is sent.
        type(login, R.id.edt_login_mobile, "1380000");
        click(login.findViewById(R.id.btn_login_get_captcha));
        toast("手机号码不正确");
        type(login, R.id.edt_login_mobile, ZHANG);
        String code = askCode(login, R.id.btn_login_get_captcha, ZHANG, 13);
        // The server rejects the wrong code with "验证码错误或已过期". The real code then opens
        // MainActivity, saves the phone and finishes the login screen.
        type(login, R.id.edt_login_captcha, wrong(code));
        click(login.findViewById(R.id.btn_captcha_login));
        toast("验证码错误或已过期");
        type(login, R.id.edt_login_captcha, code);
        click(login.findViewById(R.id.btn_captcha_login));
        next(MainActivity.class);
        assertLoggedIn(ZHANG);
        assertEquals(ZHANG, sp("userPhone"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithWechat() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.iv_bind_wechat));
        // Tapping the WeChat icon only shows the not-installed toast here. The reply is injected
        // with wechatAnswers, and the code "zhangsan" belongs to ZHANG's account.
        toast("您还未安装微信客户端");
        wechatAnswers("zhangsan");
        next(MainActivity.class);
        assertLoggedIn(ZHANG);
        assertTrue(login.isFinishing());
    }

    @Test
    public void unknownWechatBindsToPhoneAccount() throws Exception {
        LoginActivity login = loginScreen();
        // "newcomer" is linked to no phone, so the app asks for binding. Binding LI with the sent
        // code and a password logs in as LI, stores openid "wx_newcomer" on that account and saves
        // the password value.
        wechatAnswers("newcomer");
        toast("微信未绑定手机号, 请先绑定");
        BindWechatActivity bind = next(BindWechatActivity.class);
        assertEquals("绑定微信", title(bind));
        type(bind, R.id.et_phone, LI);
        String code = askCode(bind, R.id.btn_login_get_captcha, LI, 12);
        type(bind, R.id.et_password, "12345678");
        type(bind, R.id.et_message_code, wrong(code));
        click(bind.findViewById(R.id.btn_next));
        toast("验证码错误或已过期");
        type(bind, R.id.et_message_code, code);
        click(bind.findViewById(R.id.btn_next));
        next(MainActivity.class);
        assertLoggedIn(LI);
        assertEquals("wx_newcomer", server.state.userByPhone(LI).get("openid").getAsString());
        assertEquals(PWD_MD5, sp("password"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void logInWithPassword() throws Exception {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.tv_pwd_login));
        PwdLoginActivity pwd = next(PwdLoginActivity.class);
        type(pwd, R.id.edt_login_mobile, LI);
        type(pwd, R.id.edt_login_pwd, "87654321");
        click(pwd.findViewById(R.id.btn_login));
        // A wrong password gets a server toast and leaves the screen open. The right one opens
        // MainActivity and also finishes the first login screen.
        toast("手机号或密码错误");
        type(pwd, R.id.edt_login_pwd, "12345678");
        click(pwd.findViewById(R.id.btn_login));
        next(MainActivity.class);
        assertLoggedIn(LI);
        assertEquals(PWD_MD5, sp("password"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerThenAuthentication() throws Exception {
        String phone = "13612345678";
        click(loginScreen().findViewById(R.id.tv_login_register));
        RegisterActivity reg = next(RegisterActivity.class);
        click(reg.findViewById(R.id.btn_register_get_captcha));
        toast("手机号不能为空");
        type(reg, R.id.edt_register_mobile, phone);
        String code = askCode(reg, R.id.btn_register_get_captcha, phone, 1);
        type(reg, R.id.edt_register_captcha, code);
        type(reg, R.id.edt_register_pwd, "abcd1234");
        // The agreement box must be laid out with a non-zero width and be tapped before
        // btn_register is enabled.
        assertTrue(reg.findViewById(R.id.iv_check).getWidth() > 0);
        click(reg.findViewById(R.id.iv_check));
        assertTrue(reg.findViewById(R.id.btn_register).isEnabled());
        click(reg.findViewById(R.id.btn_register));
        toast("注册成功");
        next(AuthenticationActivity.class);
        // The server's userPwd and the saved password must both equal PubUtil's MD5 of the typed
        // password. Registering also saves a session that already maps to the new phone, and it
        // opens AuthenticationActivity.
        assertEquals(PubUtil.getEncryptedStr("abcd1234", "MD5"), server.state.userByPhone(phone).get("userPwd").getAsString());
        assertEquals(PubUtil.getEncryptedStr("abcd1234", "MD5"), sp("password"));
        assertEquals(phone, server.state.sessionUser((String) sp("sessionCode")).get("userPhone").getAsString());
    }

    @Test
    public void resetPasswordFromPasswordLogin() throws Exception {
        click(loginScreen().findViewById(R.id.tv_pwd_login));
        click(next(PwdLoginActivity.class).findViewById(R.id.tv_forget_pwd));
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        assertEquals("重置密码", title(reset));
        type(reset, R.id.edt_mobile, LI);
        String code = askCode(reset, R.id.btn_get_captcha, LI, 2);
        type(reset, R.id.edt_pwd, "newpass99");
        // The wrong code is refused first. The right one shows the success toast, finishes the
        // reset screen and changes LI's stored password.
        type(reset, R.id.edt_captcha, wrong(code));
        click(reset.findViewById(R.id.btn_finish));
        toast("验证码错误或已过期");
        type(reset, R.id.edt_captcha, code);
        click(reset.findViewById(R.id.btn_finish));
        toast("密码修改成功");
        assertTrue(reset.isFinishing());
        assertEquals(PubUtil.getEncryptedStr("newpass99", "MD5"), server.state.userByPhone(LI).get("userPwd").getAsString());
    }

    @Test
    public void resetPasswordFromUserInfoLogsOut() throws Exception {
        // Reached from the user centre, a successful reset ends on LoginActivity with the saved
        // session code cleared to "".
        MainActivity main = loggedInMain(LI);
        click(main.findViewById(R.id.iv_head_portrait));
        UserInfoActivity centre = next(UserInfoActivity.class);
        assertEquals("用户中心", title(centre));
        click(centre.findViewById(R.id.view_reset_pwd));
        ResetPwdActivity reset = next(ResetPwdActivity.class);
        String code = askCode(reset, R.id.btn_get_captcha, LI, 2);
        type(reset, R.id.edt_pwd, "newpass99");
        type(reset, R.id.edt_captcha, code);
        click(reset.findViewById(R.id.btn_finish));
        next(LoginActivity.class);
        assertEquals("", sp("sessionCode"));
        assertEquals(PubUtil.getEncryptedStr("newpass99", "MD5"), server.state.userByPhone(LI).get("userPwd").getAsString());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        MainActivity main = loggedInMain(ZHANG);
        String session = (String) sp("sessionCode");
        click(main.findViewById(R.id.ll_setting));
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("当前版本 1.0", ((TextView) setting.findViewById(R.id.tv_setting_version)).getText().toString());
        // The first version check toasts that the app is up to date. After publishNewerRelease the
        // same tap opens a VersionUpdateDialog showing "2.1.0", whose notes must be wider than
        // half the window.
        click(setting.findViewById(R.id.ll_setting_version));
        toast("已是最新版本");
        publishNewerRelease();
        click(setting.findViewById(R.id.ll_setting_version));
        answered();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);
        assertEquals("2.1.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_version)).getText().toString());
        assertTrue("the update notes span half the screen", ShadowDialog.getLatestDialog().findViewById(R.id.tv_content).getWidth() * 2 > setting.getWindow().getDecorView().getWidth());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_cancel));
        // Logout needs the confirm dialog's "确定". It clears the saved session code and
        // RentApp.mUserInfo, and the server no longer knows the old session.
        click(setting.findViewById(R.id.tv_login_out));
        TextView sure = ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure);
        assertEquals("确定", sure.getText().toString());
        click(sure);
        next(LoginActivity.class);
        toast("退出成功");
        assertEquals("", sp("sessionCode"));
        assertNull(RentApp.mUserInfo);
        assertNull(server.state.sessionUser(session));
    }
}

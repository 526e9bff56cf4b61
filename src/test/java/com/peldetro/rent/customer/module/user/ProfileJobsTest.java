/*
 * Drives the profile screens end to end under Robolectric against the server held in the inherited
 * `server` field. Each test logs a user in with VerificationJobsTest.loginAs, builds one screen
 * directly, clicks its views, then checks screen text, toasts, the next started activity and the
 * records in server.state. The helpers text and type read and write TextViews by id. nextStarted
 * pops the application's queue of started activities, so each call uses up one entry and the order
 * of calls matters.
 */
package com.peldetro.rent.customer.module.user;

import static com.peldetro.rent.customer.module.user.VerificationJobsTest.fetch;
import static com.peldetro.rent.customer.module.user.VerificationJobsTest.image;
import static com.peldetro.rent.customer.module.user.VerificationJobsTest.loginAs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.ChosePositionActivity;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.util.PicUtils;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The Mine tab, the user centre and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends AppTestBase {
    /**
     * Reuses the verification tests' unverified user, so loginAs finds the same server record in
     * both classes.
     */
    private static final String PHONE = VerificationJobsTest.PHONE;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no view with that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly instead of sending keys; listeners on the text still fire, as they
     * would for typing.
     */
    private static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }

    /**
     * Takes the next activity start recorded by the shadow Application and returns its class name,
     * or null once the queue is empty. A start left over from an earlier step is returned first,
     * so callers drain or consume starts in order.
     */
    private String nextStarted() {
        Intent started = shadowOf(app).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    /**
     * Opens the Mine tab for a second, verified user, checks the name, company and site shown and
     * that the dispatch-order row is visible, then checks that the avatar opens UserInfoActivity.
     */
    @Test
    public void mineTabShowsTheUserAndTheCompany() throws Exception {
        // Both location permissions are granted before MainActivity is set up, so its setup runs
        // with location allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs(server, "13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_mine));
        // The name and company arrive from a server reply, so they are polled for; the site is
        // read only after both have appeared.
        waitFor(() -> "张三".equals(text(main, R.id.tv_nick_name)) && "飞速外卖配送有限公司".equals(text(main, R.id.tv_company)));
        assertEquals("张江站", text(main, R.id.tv_company_site));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_dispatch_order).getVisibility());
        // Drains every start queued by MainActivity setup and the tab click, so the next
        // nextStarted sees only what the avatar click starts.
        while (nextStarted() != null) { }
        click(main.findViewById(R.id.iv_head_portrait));
        assertEquals(UserInfoActivity.class.getName(), nextStarted());
    }

    /**
     * For the unverified, unbound user, checks both status labels, then clicks five rows in turn.
     * rows[i] must open screens[i], so the two arrays have to stay the same length and in the same
     * order.
     */
    @Test
    public void userCentreRowsLeadToTheirScreens() {
        loginAs(server, PHONE);
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("未认证", text(centre, R.id.tv_auth));
        assertEquals("未绑定", text(centre, R.id.tv_bind));
        int[] rows = {R.id.view_person_info, R.id.view_emergency_contact, R.id.view_auth, R.id.view_change_mobile, R.id.view_reset_pwd};
        Class<?>[] screens = {PersonalInfoActivity.class, EmergencyContactActivity.class, IdAuthActivity.class,
                ModifyMobileActivity.class, ResetPwdActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(centre.findViewById(rows[i]));
            // Each click must start exactly one activity; an extra start would be read by the next
            // iteration and break the pairing.
            assertEquals(screens[i].getName(), nextStarted());
        }
    }

    /**
     * Hands WXEntryActivity a successful SendAuth response, errCode 0 being the SDK's success
     * code, carrying the given code as the WeChat client would after the user authorises.
     */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = 0;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
    }

    /**
     * The first click only gets the not-installed toast, so the response is fed in by hand to
     * carry the bind on. The server then stores the code prefixed with wx_ as the openid.
     */
    @Test
    public void weChatIsBoundThenUnboundFromTheProfile() throws Exception {
        loginAs(server, PHONE);
        UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(centre.findViewById(R.id.view_bind_wechat));
        assertEquals("您还未安装微信客户端", toast());
        weChatAnswers("lisi");
        waitFor(() -> "已绑定".equals(text(centre, R.id.tv_bind)));
        assertEquals("绑定成功", toast());
        assertEquals("wx_lisi", server.state.userByPhone(PHONE).get("openid").getAsString());

        // A click on the bound row asks for confirmation; tv_sure confirms it, and a second WeChat
        // response drives the unbind.
        click(centre.findViewById(R.id.view_bind_wechat));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        weChatAnswers("lisi");
        waitFor(() -> "未绑定".equals(text(centre, R.id.tv_bind)));
        // Unbinding must set bindingStatus to 2 both on the server and in the user info cached in
        // preferences.
        assertEquals(2, server.state.userByPhone(PHONE).get("bindingStatus").getAsInt());
        assertEquals(2, SharedPreferencesUtil.getUserInfo(app).getBindingStatus());
    }

    /**
     * The camera option starts a capture for result. The test writes a PNG to PicUtils.PATH and
     * returns RESULT_OK with no data, and the screen then uploads that file.
     */
    @Test
    public void avatarPhotoIsUploadedAndSaved() throws Exception {
        loginAs(server, PHONE);
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        waitFor(() -> "李四".equals(text(info, R.id.tv_name)));
        assertEquals(PHONE, text(info, R.id.tv_phone));
        assertTrue("the avatar row has a height", info.findViewById(R.id.ll_head).getHeight() > 0);
        click(info.findViewById(R.id.ll_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_photograph));
        Intent capture = shadowOf(info).getNextStartedActivityForResult().intent;
        byte[] photo = Files.readAllBytes(image("head", Color.YELLOW).toPath());
        Files.write(new File(PicUtils.PATH).toPath(), photo);
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("修改成功", toast());
        String url = server.state.userByPhone(PHONE).get("headUrl").getAsString();
        // The upload must round-trip unchanged: the URL saved as headUrl is fetched and compared
        // byte for byte with the file written above. The same URL must also be in RentApp's cached
        // user info.
        assertArrayEquals(photo, fetch(url));
        assertEquals(url, RentApp.getUserInfo().getHeadUrl());
    }

    /**
     * Submitting without an address is refused. The address comes back from ChosePositionActivity,
     * whose result is handed over by hand because Robolectric does not route results between
     * activities. A freshly built screen must then show the saved values.
     */
    @Test
    public void emergencyContactIsSavedWithAPickedAddress() throws Exception {
        loginAs(server, PHONE);
        EmergencyContactActivity screen = Robolectric.buildActivity(EmergencyContactActivity.class).setup().get();
        answered();
        type(screen, R.id.edt_contact_name, "李父");
        type(screen, R.id.edt_contact_mobile, "13922223333");
        click(screen.findViewById(R.id.btn_ok));
        assertEquals("联系地址不能为空", toast());
        click(screen.findViewById(R.id.tv_address));
        ChosePositionActivity position = next(ChosePositionActivity.class);
        type(position, R.id.et_position, "上海市徐汇区漕溪北路1号");
        click(position.findViewById(R.id.tv_confirm_position));
        // receiveResult finds the request code from the request intent, so this must be the intent
        // the screen started the picker with.
        shadowOf(screen).receiveResult(position.getIntent(), Activity.RESULT_OK, shadowOf(position).getResultIntent());
        assertEquals("上海市徐汇区漕溪北路1号", text(screen, R.id.edt_address));
        click(screen.findViewById(R.id.btn_ok));
        // The screen finishes itself after a successful save; waiting for that keeps the toast
        // check behind the request.
        waitFor(screen::isFinishing);
        assertEquals("紧急联系人保存成功", toast());
        EmergencyContactActivity again = Robolectric.buildActivity(EmergencyContactActivity.class).setup().get();
        waitFor(() -> "李父".equals(text(again, R.id.edt_contact_name)));
        assertEquals("上海市徐汇区漕溪北路1号", text(again, R.id.edt_address));
    }

    /**
     * The number is changed in two SMS-checked steps, reading each code from the server's pending
     * SMS for that phone. The user then logs in with the new number and the password 12345678.
     * Blanking the old number must block the first code request.
     */
    @Test
    public void phoneNumberIsChangedThenTheUserLogsInWithTheNewOne() throws Exception {
        String newPhone = "13911112222";
        loginAs(server, PHONE);
        // Kept so the test can later show that the old session is gone on the server.
        String session = (String) SharedPreferencesUtil.getObject(app, "sessionCode", "");
        ModifyMobileActivity modify = Robolectric.buildActivity(ModifyMobileActivity.class).setup().get();
        answered();
        assertEquals(PHONE, text(modify, R.id.edt_modify_mobile));
        type(modify, R.id.edt_modify_mobile, "");
        click(modify.findViewById(R.id.btn_modify_get_captcha));
        assertEquals("原手机号码不能为空", toast());
        type(modify, R.id.edt_modify_mobile, PHONE);
        click(modify.findViewById(R.id.btn_modify_get_captcha));
        answered();
        type(modify, R.id.edt_modify_captcha, server.state.pendingSmsCode(PHONE, 4));
        type(modify, R.id.edt_modify_new_mobile, newPhone);
        click(modify.findViewById(R.id.btn_verification));
        VerificationMobileActivity verify = next(VerificationMobileActivity.class);
        type(verify, R.id.edt_captcha, server.state.pendingSmsCode(newPhone, 5));
        click(verify.findViewById(R.id.btn_verification));
        // After the change the app returns to LoginActivity and empties the stored session. The
        // server drops both the old session and the user filed under the old phone.
        next(LoginActivity.class);
        assertEquals("手机号修改成功, 请重新登录", toast());
        assertEquals("", SharedPreferencesUtil.getObject(app, "sessionCode", "x"));
        assertNull(server.state.sessionUser(session));
        assertNull(server.state.userByPhone(PHONE));

        PwdLoginActivity login = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        type(login, R.id.edt_login_mobile, newPhone);
        type(login, R.id.edt_login_pwd, "12345678");
        click(login.findViewById(R.id.btn_login));
        // The login is asynchronous, so the test polls until a session is stored. That session
        // must belong to userId 2, which proves the same account moved to the new number.
        waitFor(() -> !"".equals(SharedPreferencesUtil.getObject(app, "sessionCode", "")));
        assertEquals("2", server.state.sessionUser((String) SharedPreferencesUtil.getObject(app, "sessionCode", "")).get("userId").getAsString());
    }
}

// Stands in for the app's backend API: account endpoints (/user-api/...: SMS codes, login, register, password, WeChat).
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.str;

public class UserApi {
    private static final String[] INFO = {"accessToken", "bindingStatus", "birthday", "certStatus", "detailedAddress",
            "headUrl", "helmetCount", "learnStatus", "openid", "residentialAddress", "residentialCode", "userId",
            "userName", "userPhone"};
    private final StubServer s;
    private final State st;
    private final Map<String, String> wxTokens = new HashMap<>();

    UserApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("/user-api/getPhoneCode", this::getPhoneCode);
        s.route("/user-api/phoneCodeLogin", this::phoneCodeLogin);
        s.route("/user-api/userLogin", this::userLogin);
        s.route("/user-api/userRegister", this::userRegister);
        s.route("/user-api/backPassword", this::backPassword);
        s.route("/user-api/userLoginOut", this::userLoginOut);
        s.route("/user-api/getUserInfo", b -> ok(info(s.user(b), str(b, "sessionCode"))));
        s.route("/user-api/verificateWxLogin", this::verificateWxLogin);
        s.route("/user-api/bindingWechat", this::bindingWechat);
        s.route("/user-api/relieveWxBinding", this::relieveWxBinding);
    }

    public static JsonObject info(JsonObject user, String sessionCode) {
        JsonObject o = new JsonObject();
        for (String k : INFO) if (user.has(k)) o.add(k, user.get(k));
        o.addProperty("sessionCode", sessionCode);
        return o;
    }

    private JsonObject login(JsonObject user) { return ok(info(user, st.newSession(user))); }

    private JsonObject newUser(String phone, String pwd) {
        JsonObject u = obj("userId", st.newId(), "userPhone", phone, "userPwd", pwd == null ? "" : pwd, "userName", "",
                "headUrl", "", "birthday", "", "certStatus", 1, "bindingStatus", 2, "openid", "", "learnStatus", 0,
                "helmetCount", 0, "residentialAddress", "", "residentialCode", "", "detailedAddress", "");
        st.list("users").add(u);
        return u;
    }

    private static boolean isPhone(String p) { return p != null && p.matches("1\\d{10}"); }

    private JsonObject getPhoneCode(JsonObject b) {
        String phone = str(b, "phone");
        int type = num(b, "eventType", 0);
        if (!isPhone(phone)) return fail("手机号码不正确");
        boolean known = st.userByPhone(phone) != null;
        if ((type == 1 || type == 5) && known) return fail("该手机号已注册");
        if ((type == 2 || type == 4) && !known) return fail("该手机号未注册");
        st.newSmsCode(phone, type);
        return okMsg("验证码已发送", null);
    }

    private JsonObject phoneCodeLogin(JsonObject b) {
        String phone = str(b, "userPhone");
        if (!st.useSmsCode(phone, 13, str(b, "messageCode"))) return fail("验证码错误或已过期");
        JsonObject u = st.userByPhone(phone);
        return login(u != null ? u : newUser(phone, null));
    }

    private JsonObject userLogin(JsonObject b) {
        JsonObject u = st.userByPhone(str(b, "userPhone"));
        String pwd = str(b, "userPwd");
        if (u == null || pwd == null || pwd.isEmpty() || !pwd.equalsIgnoreCase(str(u, "userPwd"))) return fail("手机号或密码错误");
        return login(u);
    }

    private JsonObject userRegister(JsonObject b) {
        String phone = str(b, "userPhone");
        if (st.userByPhone(phone) != null) return fail("该手机号已注册");
        if (!st.useSmsCode(phone, 1, str(b, "messageCode"))) return fail("验证码错误或已过期");
        return login(newUser(phone, str(b, "userPwd")));
    }

    private JsonObject backPassword(JsonObject b) {
        String phone = str(b, "userPhone");
        JsonObject u = st.userByPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (!st.useSmsCode(phone, 2, str(b, "messageCode"))) return fail("验证码错误或已过期");
        u.addProperty("userPwd", str(b, "newUserPwd"));
        return okMsg("密码修改成功", null);
    }

    private JsonObject userLoginOut(JsonObject b) {
        s.user(b);
        st.endSession(str(b, "sessionCode"));
        return okMsg("退出成功", null);
    }

    private JsonObject verificateWxLogin(JsonObject b) {
        String code = str(b, "code");
        if (code == null || code.isEmpty()) return fail("微信授权失败");
        // The openid is made by putting "wx_" in front of the login code, with no call to WeChat.
        // WeChat's own login instead trades a one-time code for an openid through its API, so in
        // this stub the same code always gives the same openid.
        String openid = "wx_" + code;
        JsonObject u = st.find("users", "openid", openid);
        if (u != null) return login(u);
        String token = UUID.randomUUID().toString().replace("-", "");
        wxTokens.put(token, openid);
        JsonObject r = fail(3002, "微信未绑定手机号, 请先绑定");
        r.add("data", obj("openid", openid, "accessToken", token));
        return r;
    }

    private JsonObject bindingWechat(JsonObject b) {
        String phone = str(b, "userPhone"), openid = str(b, "openid"), pwd = str(b, "userPwd");
        if (openid == null || !openid.equals(wxTokens.get(str(b, "accessToken")))) return fail("微信授权已失效");
        if (!st.useSmsCode(phone, 12, str(b, "messageCode"))) return fail("验证码错误或已过期");
        JsonObject u = st.userByPhone(phone);
        if (u == null) {
            u = newUser(phone, pwd);
        } else if (!str(u, "userPwd").isEmpty() && !str(u, "userPwd").equalsIgnoreCase(pwd)) {
            return fail("密码错误");
        } else if (str(u, "userPwd").isEmpty()) {
            u.addProperty("userPwd", pwd);
        }
        JsonObject old = st.find("users", "openid", openid);
        if (old != null) bind(old, "", 2);
        bind(u, openid, 1);
        u.addProperty("channelId", str(b, "channelId"));
        wxTokens.remove(str(b, "accessToken"));
        return login(u);
    }

    private static void bind(JsonObject u, String openid, int status) {
        u.addProperty("openid", openid);
        u.addProperty("bindingStatus", status);
    }

    private JsonObject relieveWxBinding(JsonObject b) {
        JsonObject u = s.user(b);
        String code = str(b, "code");
        if (code == null || code.isEmpty()) return fail("微信授权失败");
        String openid = "wx_" + code;
        if (num(u, "bindingStatus", 2) == 1) {
            if (!openid.equals(str(u, "openid"))) return fail("与已绑定的微信不一致");
            bind(u, "", 2);
            return okMsg("解除绑定成功", null);
        }
        if (st.find("users", "openid", openid) != null) return fail("该微信已绑定其他账号");
        bind(u, openid, 1);
        return okMsg("绑定成功", null);
    }
}

// Stands in for the app's backend API: profile endpoints (real-name cert and its ID-card uploads, user info, areas,
// emergency contact, phone change, violations, complaints, study photo); data from seed-user.json.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class ProfileApi {
    private static final String[] CERT = {"userPhone", "userName", "sex", "birthday", "address", "certNo", "certPicFront",
            "certPicBack", "issueDate", "expirationDate"};
    /** The fields recognised on each side of the card: IdCardInfo's key, then the cert record's. */
    private static final String[][] FRONT = {{"name", "userName"}, {"sex", "sex"}, {"birth", "birthday"},
            {"address", "address"}, {"number", "certNo"}}, BACK = {{"issueDate", "issueDate"}, {"expirationDate", "expirationDate"}};
    private final StubServer s;
    private final State st;
    private final Set<String> phoneChecked = new HashSet<>();

    ProfileApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        st.seed("/seed-user.json");
        s.route("/user-api/getUserCert", b -> ok(st.find("userCerts", "userId", id(s.user(b)))));
        s.route("/user-api/saveUserCert", this::saveUserCert);
        s.upload("/upload-api/uploadIdCard", this::uploadIdCard);
        s.route("/user-api/doUserCert", this::doUserCert);
        s.route("/user-api/updateUserInfo", this::updateUserInfo);
        s.route("/user-bike-api/getChildsByCode", this::getChildsByCode);
        s.route("/user-api/getUserUrgentPerson", b -> ok(st.find("urgentPersons", "userId", id(s.user(b)))));
        s.route("/user-api/saveUserUrgentPerson", this::saveUserUrgentPerson);
        s.route("/user-api/validateUserPhone", this::validateUserPhone);
        s.route("/user-api/updateUserPhone", this::updateUserPhone);
        s.route("/user-index-api/getViolationPage", this::getViolationPage);
        s.route("/user-index-api/getViolationInfo", this::getViolationInfo);
        s.route("/user-complaint-api/getMerchantCompanyList", this::getMerchantCompanyList);
        s.route("/user-complaint-api/saveComplaint", this::saveComplaint);
        s.route("/user-api/saveLearningImg", this::saveLearningImg);
    }

    static String id(JsonObject user) { return str(user, "userId"); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

    static List<JsonObject> where(State st, String collection, String key, String value) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : st.list(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) r.add(o);
        }
        return r;
    }

    private JsonObject saveUserCert(JsonObject b) {
        JsonObject u = s.user(b);
        if (num(u, "certStatus", 1) == 2) return fail("您已完成实名认证");
        for (String k : CERT) if (empty(str(b, k))) return fail("身份证信息不完整, 请重新上传");
        JsonObject other = st.find("userCerts", "certNo", str(b, "certNo"));
        if (other != null && !id(u).equals(str(other, "userId"))) return fail("该身份证已被其他账号认证");
        JsonObject c = cert(u);
        for (String k : CERT) if (!k.equals("userPhone")) c.addProperty(k, str(b, k));
        return okMsg("身份信息已保存", null);
    }

    private JsonObject cert(JsonObject u) {
        JsonObject c = st.find("userCerts", "userId", id(u));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", id(u));
            st.list("userCerts").add(c);
        }
        return c;
    }

    /** Records the photo of one side in the user's cert record, with the fields recognised on it in place of that side's. */
    private JsonObject uploadIdCard(Map<String, String> f, String url) {
        JsonObject u = s.user(StubServer.GSON.toJsonTree(f).getAsJsonObject());
        boolean front = "front".equals(f.get("type"));
        JsonObject card = CardOcr.read(s.file(url)), c = cert(u), read = new JsonObject();
        c.addProperty(front ? "certPicFront" : "certPicBack", url);
        for (String[] k : front ? FRONT : BACK) {
            c.remove(k[1]);
            if (card != null && card.has(k[0])) {
                read.add(k[0], card.get(k[0]));
                c.add(k[1], card.get(k[0]));
            }
        }
        JsonObject res = StubServer.obj("path", url);
        if (card != null) res.add("idCardJson", read);
        return ok(res);
    }

    private JsonObject doUserCert(JsonObject b) {
        JsonObject u = s.user(b);
        if (num(u, "certStatus", 1) == 2) return fail("您已完成实名认证");
        JsonObject c = st.find("userCerts", "userId", id(u));
        if (c == null) return fail("请先上传身份证");
        if (!str(c, "certNo").equals(str(b, "certNo"))) return fail("身份证号与已上传的身份证不一致");
        if (empty(str(b, "userFace"))) return fail("请先进行人脸识别");
        for (String k : new String[]{"residentialAddress", "detailedAddress", "residentialCode"}) {
            if (empty(str(b, k))) return fail("请填写常住地址");
            c.addProperty(k, str(b, k));
            u.addProperty(k, str(b, k));
        }
        c.addProperty("userFace", str(b, "userFace"));
        u.addProperty("userName", str(c, "userName"));
        u.addProperty("birthday", str(c, "birthday").replaceAll("^(\\d{4})(\\d{2})(\\d{2})$", "$1-$2-$3"));
        u.addProperty("certStatus", 2);
        return okMsg("实名认证成功", null);
    }

    private JsonObject updateUserInfo(JsonObject b) {
        JsonObject u = s.user(b);
        for (String k : new String[]{"headUrl", "residentialAddress", "detailedAddress", "residentialCode", "birthday"}) {
            if (!empty(str(b, k))) u.addProperty(k, str(b, k));
        }
        return okMsg("修改成功", null);
    }

    private JsonObject getChildsByCode(JsonObject b) {
        s.user(b);
        String code = str(b, "code");
        List<JsonObject> r = areaChildren(st, code == null ? "" : code);
        return list(r, r.size());
    }

    static List<JsonObject> areaChildren(State st, String parent) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject a : where(st, "areas", "parentCode", parent)) r.add(StubServer.obj("code", str(a, "code"), "name", str(a, "name")));
        return r;
    }

    private JsonObject saveUserUrgentPerson(JsonObject b) {
        JsonObject u = s.user(b);
        String name = str(b, "linkName"), phone = str(b, "linkPhone"), address = str(b, "linkAddress");
        if (empty(name)) return fail("请输入联系人姓名");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("联系人手机号码不正确");
        if (phone.equals(str(u, "userPhone"))) return fail("紧急联系人不能是本人");
        if (empty(address)) return fail("请选择联系人地址");
        JsonObject p = st.find("urgentPersons", "userId", id(u));
        if (p == null) {
            p = new JsonObject();
            p.addProperty("userId", id(u));
            st.list("urgentPersons").add(p);
        }
        p.addProperty("linkName", name);
        p.addProperty("linkPhone", phone);
        p.addProperty("linkAddress", address);
        return okMsg("保存成功", null);
    }

    private JsonObject validateUserPhone(JsonObject b) {
        JsonObject u = s.user(b);
        String phone = str(b, "userPhone");
        if (phone == null || !phone.equals(str(u, "userPhone"))) return fail("原手机号码与当前账号不一致");
        if (!st.useSmsCode(phone, 4, str(b, "messageCode"))) return fail("验证码错误或已过期");
        phoneChecked.add(str(b, "sessionCode"));
        return okMsg("验证成功", null);
    }

    private JsonObject updateUserPhone(JsonObject b) {
        JsonObject u = s.user(b);
        String session = str(b, "sessionCode"), phone = str(b, "newUserPhone");
        if (!phoneChecked.contains(session)) return fail("请先验证原手机号码");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("新手机号码不正确");
        if (st.userByPhone(phone) != null) return fail("该手机号已注册");
        if (!st.useSmsCode(phone, 5, str(b, "messageCode"))) return fail("验证码错误或已过期");
        u.addProperty("userPhone", phone);
        phoneChecked.remove(session);
        st.endSession(session);
        return okMsg("手机号修改成功, 请重新登录", null);
    }

    private JsonObject getViolationPage(JsonObject b) {
        JsonObject u = s.user(b);
        int status = num(b, "illegalStatus", 0);
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject v : where(st, "violations", "userId", id(u))) {
            if (status == 0 || num(v, "illegalStatus", 0) == status) r.add(v);
        }
        r.sort((x, y) -> str(y, "illegalTime").compareTo(str(x, "illegalTime")));
        return page(r, b);
    }

    private JsonObject getViolationInfo(JsonObject b) {
        JsonObject u = s.user(b);
        for (JsonObject v : where(st, "violations", "userId", id(u))) {
            if (str(v, "bicycleId").equals(str(b, "bicycleId")) && str(v, "illegalTime").equals(str(b, "illegalTime"))) return ok(v);
        }
        return fail("违章记录不存在");
    }

    private JsonObject getMerchantCompanyList(JsonObject b) {
        s.user(b);
        int type = num(b, "type", 1);
        String key = str(b, "searchName");
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : st.list(type == 1 ? "companySites" : "merchants")) {
            JsonObject o = e.getAsJsonObject();
            String name = str(o, type == 1 ? "comName" : "merchantName");
            if (!empty(key) && !name.contains(key.trim())) continue;
            r.add(type == 1 ? StubServer.obj("comId", o.get("comId"), "comName", name, "address", str(o, "comAddress"),
                    "lng", o.get("lng"), "lat", o.get("lat")) : o);
        }
        return page(r, b);
    }

    private JsonObject saveComplaint(JsonObject b) {
        JsonObject u = s.user(b);
        int type = num(b, "type", 0);
        if (type != 1 && type != 2) return fail("投诉类型不正确");
        if (st.find(type == 1 ? "companySites" : "merchants", type == 1 ? "comId" : "merchantId", str(b, "respondent")) == null) {
            return fail("被投诉对象不存在");
        }
        if (empty(str(b, "content"))) return fail("请输入投诉内容");
        JsonObject c = StubServer.obj("complaintId", st.newId(), "userId", id(u), "type", type, "respondent", str(b, "respondent"),
                "content", str(b, "content"), "complaintUrl", str(b, "complaintUrl") == null ? "" : str(b, "complaintUrl"),
                "addTime", now());
        st.list("complaints").add(c);
        return okMsg("提交成功", null);
    }

    private JsonObject saveLearningImg(JsonObject b) {
        JsonObject u = s.user(b);
        String img = str(b, "learnImg");
        if (empty(img)) return fail("请上传学习照片");
        u.addProperty("learnImg", img);
        u.addProperty("learnStatus", 1);
        return okMsg("上传成功, 等待审核", null);
    }
}

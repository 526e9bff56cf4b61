// Stands in for the app's backend API: rider company binding (with audit status), the user's e-bikes and helmets;
// data from seed-user.json (loaded by ProfileApi); bikes are RentalApi's "rentalBikes", dispatch orders are OrderApi's.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.ProfileApi.empty;
import static stubserver.ProfileApi.id;
import static stubserver.ProfileApi.now;
import static stubserver.ProfileApi.where;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class CompanyApi {
    /** Helmet activeStatus: 0 bound, 2 activation requested, 1 active, 3 unbinding requested (operators decide).
     *  bindingStatus: 0 none, 1 joining (under audit), 2 leaving (under audit), 3 bound, 4 bound (leaving refused);
     *  the audit is the operators' side: test code sets bindingStatus in state. */
    private static final String[] BINDING = {"logId", "bindingStatus", "jobCategory", "bicycleType", "companyId", "comId",
            "areaCode", "evidence"};
    private final StubServer s;
    private final State st;

    CompanyApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("/user-api/getUserCompany", b -> ok(myCompany(s.user(b))));
        s.route("/user-api/getCompanyConfig", b -> ok(config(s.user(b))));
        s.route("/user-bike-api/getShangHaiArea", b -> areas(s.user(b)));
        s.route("/user-bike-api/getIndustryList", b -> all(s.user(b), "industries"));
        s.route("/user-bike-api/getCompanyListById", this::getCompanyListById);
        s.route("/user-bike-api/getCompanyManagerByCompanyId", b -> sites(b, 1));
        s.route("/user-bike-api/getNormalCompanyManagerListByCompanyId", b -> sites(b, 2));
        s.route("/user-api/bindingUserCompany", this::bindingUserCompany);
        s.route("/user-api/updateBindingUserCompany", this::updateBindingUserCompany);
        s.route("/user-api/quitUserCompany", this::quitUserCompany);
        s.route("/user-bike-api/gerUserBikePage", this::gerUserBikePage);
        s.route("/user-api/getUserHelmetPage", this::getUserHelmetPage);
        s.route("/user-api/getHelmetIdByQrcode", this::getHelmetIdByQrcode);
        s.route("/user-api/bindingHelmet", this::bindingHelmet);
        s.route("/user-api/bindingHelmet2", this::bindingHelmet);
        s.route("/user-api/helmetActive", this::helmetActive);
        s.route("/user-api/unBindingHelmet", this::unBindingHelmet);
    }

    private JsonObject binding(JsonObject u) { return binding(st, u); }

    static JsonObject binding(State st, JsonObject u) {
        JsonObject c = st.find("userCompanies", "userId", id(u));
        return c == null || num(c, "bindingStatus", 0) == 0 ? null : c;
    }

    /** The home page's hasBindingCompany: -1 none, 0 bound, 1 joining, 2 leaving. */
    static int homeStatus(State st, JsonObject u) {
        JsonObject c = binding(st, u);
        int status = c == null ? 0 : num(c, "bindingStatus", 0);
        return status == 0 ? -1 : status >= 3 ? 0 : status;
    }

    private JsonObject myCompany(JsonObject u) {
        JsonObject c = binding(u);
        if (c == null) return obj("bindingStatus", 0);
        JsonObject r = new JsonObject();
        for (String k : BINDING) if (c.has(k)) r.add(k, c.get(k));
        JsonObject company = st.find("companies", "companyId", str(c, "companyId"));
        JsonObject industry = st.find("industries", "industryId", str(company, "industryId"));
        r.add("industryId", industry.get("industryId"));
        r.addProperty("industryName", str(industry, "industryName"));
        r.addProperty("companyName", str(company, "companyName"));
        JsonObject site = st.find("companySites", "comId", str(c, "comId"));
        if (site != null) {
            r.addProperty("comName", str(site, "comName"));
            r.addProperty("comAddress", str(site, "comAddress"));
        }
        JsonObject area = st.find("areas", "code", str(c, "areaCode"));
        if (area != null) r.addProperty("areaCodeName", str(area, "name"));
        return r;
    }

    private JsonObject config(JsonObject u) { return st.list("companyConfig").get(0).getAsJsonObject(); }

    private JsonObject areas(JsonObject u) {
        List<JsonObject> r = ProfileApi.areaChildren(st, "310100");
        return list(r, r.size());
    }

    private JsonObject all(JsonObject u, String collection) { return list(toList(st.list(collection)), st.list(collection).size()); }

    private static List<JsonElement> toList(Iterable<JsonElement> a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    private JsonObject getCompanyListById(JsonObject b) {
        s.user(b);
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : where(st, "companies", "industryId", str(b, "industryId"))) {
            r.add(obj("companyId", c.get("companyId"), "companyName", str(c, "companyName")));
        }
        return list(r, r.size());
    }

    private JsonObject sites(JsonObject b, int comType) {
        s.user(b);
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject c : where(st, "companySites", "companyId", str(b, "companyId"))) {
            if (num(c, "comType", 0) == comType) r.add(obj("comId", c.get("comId"), "comName", str(c, "comName"), "areaCode", str(c, "areaCode")));
        }
        return list(r, r.size());
    }

    /** Checks a join request and copies it into record c; returns the error, or null. */
    private String fill(JsonObject c, JsonObject b) {
        int job = num(b, "jobCategory", 0), bike = num(b, "bicycleType", 0);
        if (job != 1 && job != 2) return "请选择工作类型";
        if (!config(null).get(job == 1 ? "formalSwitch" : "informalSwitch").getAsBoolean()) return "该工作类型暂未开放";
        if (bike != 1 && bike != 2) return "请选择车辆类型";
        JsonObject company = st.find("companies", "companyId", str(b, "companyId"));
        if (company == null) return "请选择所属企业";
        JsonObject site = st.find("companySites", "comId", str(b, "comId"));
        if (site != null && (!str(site, "companyId").equals(str(company, "companyId")) || num(site, "comType", 0) != job)) site = null;
        String areaCode = str(b, "areaCode");
        if (job == 1) {
            if (site == null) return "请选择所属站点";
            if (empty(areaCode)) areaCode = str(site, "areaCode");
        } else {
            if (empty(areaCode) || st.find("areas", "code", areaCode) == null || !"310100".equals(str(st.find("areas", "code", areaCode), "parentCode"))) return "请选择所在地区";
            if (!empty(str(b, "comId")) && site == null) return "请选择所属代理企业";
        }
        c.addProperty("jobCategory", job);
        c.addProperty("bicycleType", bike);
        c.add("companyId", company.get("companyId"));
        if (site != null) c.add("comId", site.get("comId")); else c.remove("comId");
        c.addProperty("areaCode", areaCode);
        c.addProperty("evidence", job == 2 && str(b, "evidence") != null ? str(b, "evidence") : "");
        c.addProperty("remark", str(b, "remark") == null ? "" : str(b, "remark"));
        c.addProperty("bindingStatus", 1);
        c.addProperty("addTime", now());
        return null;
    }

    private JsonObject bindingUserCompany(JsonObject b) {
        JsonObject u = s.user(b);
        if (num(u, "certStatus", 1) != 2) return fail("请先完成实名认证");
        if (binding(u) != null) return fail("您已绑定企业或有待审核的申请");
        JsonObject c = new JsonObject();
        String err = fill(c, b);
        if (err != null) return fail(err);
        JsonObject old = st.find("userCompanies", "userId", id(u));
        if (old != null) st.list("userCompanies").remove(old);
        c.addProperty("logId", Long.parseLong(st.newId()));
        c.addProperty("userId", id(u));
        st.list("userCompanies").add(c);
        return okMsg("提交成功, 请等待企业审核", null);
    }

    private JsonObject updateBindingUserCompany(JsonObject b) {
        JsonObject u = s.user(b);
        JsonObject c = binding(u);
        if (c == null || !str(c, "logId").equals(str(b, "logId"))) return fail("入职申请不存在");
        if (num(c, "bindingStatus", 0) != 1) return fail("当前状态不可修改");
        JsonObject copy = c.deepCopy();
        String err = fill(copy, b);
        if (err != null) return fail(err);
        for (String k : copy.keySet()) c.add(k, copy.get(k));
        if (!copy.has("comId")) c.remove("comId");
        return okMsg("修改成功, 请等待企业审核", null);
    }

    private JsonObject quitUserCompany(JsonObject b) {
        JsonObject c = binding(s.user(b));
        int status = c == null ? 0 : num(c, "bindingStatus", 0);
        if (status == 1) return fail("入职审核中, 不能申请离职");
        if (status == 2) return fail("离职审核中, 请耐心等待");
        if (status != 3 && status != 4) return fail("您尚未绑定企业");
        c.addProperty("bindingStatus", 2);
        return okMsg("离职申请已提交", null);
    }

    private JsonObject gerUserBikePage(JsonObject b) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject bike : where(st, "rentalBikes", "userId", id(s.user(b)))) {
            JsonObject v = RentalApi.bikeInfo(st, bike);
            for (String k : new String[]{"isCompanyBike", "companyId", "companyName", "comId", "comName", "areaCode", "batchNo", "addTime", "nextActiveTime"})
                if (bike.has(k)) v.add(k, bike.get(k));
            l.add(v);
        }
        return page(l, b);
    }

    private static JsonObject helmetView(JsonObject h) {
        return obj("helmetId", str(h, "helmetId"), "bicycleId", str(h, "bicycleId"), "activeStatus", num(h, "activeStatus", 0),
                "activeTime", str(h, "activeTime"));
    }

    private JsonObject getUserHelmetPage(JsonObject b) {
        JsonObject u = s.user(b);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject h : where(st, "helmets", "userId", id(u))) l.add(helmetView(h));
        JsonObject r = page(l, b);
        JsonObject bike = RentalApi.userBike(st, u);
        if (bike != null) r.add("data", RentalApi.bikeInfo(st, bike));
        return r;
    }

    private JsonObject getHelmetIdByQrcode(JsonObject b) {
        s.user(b);
        JsonObject h = st.find("helmets", "helmetQrcode", str(b, "helmetQrcode"));
        if (h == null) return fail("无效的头盔二维码");
        return ok(obj("helmetId", str(h, "helmetId")));
    }

    private void countHelmets(JsonObject u) { u.addProperty("helmetCount", where(st, "helmets", "userId", id(u)).size()); }

    private JsonObject bindingHelmet(JsonObject b) {
        JsonObject u = s.user(b);
        if (num(u, "certStatus", 1) != 2) return fail("请先完成实名认证");
        JsonObject c = binding(u);
        if (c == null || num(c, "bindingStatus", 0) < 3) return fail("请先绑定企业");
        JsonObject h = st.find("helmets", "helmetId", str(b, "helmetId"));
        if (h == null) return fail("头盔不存在");
        if (!empty(str(h, "userId"))) return fail(id(u).equals(str(h, "userId")) ? "该头盔已绑定" : "该头盔已被他人绑定");
        String bike = str(b, "bicycleId");
        if (empty(bike)) return fail("车牌号不能为空");
        int isCardId = num(b, "isCardId", 0);
        if (isCardId == 1) {
            JsonObject owned = st.find("rentalBikes", "bicycleId", bike);
            if (owned == null || !id(u).equals(str(owned, "userId"))) return fail("车辆不存在或不属于您");
        }
        h.addProperty("userId", id(u));
        h.addProperty("bicycleId", bike);
        h.addProperty("isCardId", isCardId);
        h.addProperty("activeStatus", 0);
        h.addProperty("activeTime", "");
        countHelmets(u);
        return okMsg("绑定成功", null);
    }

    private JsonObject ownHelmet(JsonObject u, JsonObject b) {
        JsonObject h = st.find("helmets", "helmetId", str(b, "helmetId"));
        if (h == null || !id(u).equals(str(h, "userId"))) throw new StubServer.Fail(1, "头盔不存在");
        return h;
    }

    private JsonObject helmetActive(JsonObject b) {
        JsonObject h = ownHelmet(s.user(b), b);
        if (num(h, "activeStatus", 0) != 0) return fail(num(h, "activeStatus", 0) == 1 ? "头盔已激活" : "头盔审核中");
        h.addProperty("activeStatus", 2);
        return okMsg("激活申请已提交", null);
    }

    private JsonObject unBindingHelmet(JsonObject b) {
        JsonObject h = ownHelmet(s.user(b), b);
        if (num(h, "activeStatus", 0) == 3) return fail("解绑申请审核中");
        h.addProperty("activeStatus", 3);
        return okMsg("解绑申请已提交", null);
    }
}

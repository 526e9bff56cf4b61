// Stands in for the app's backend API: home page, stores, bike models, notices, messages, app version, activation.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class RentalApi {
    private static final String[] CAR = {"modelId", "modelName", "modelNo", "brand", "endurance", "changeBattery", "modelImg", "hasDiscount", "rent", "oRent"};
    private static final String[] STORE = {"merchantId", "merchantName", "headUrl", "address", "managerPhone", "lng", "lat"};
    private static final String[] PRICE = {"hasDiscount", "deposit", "oDeposit", "rent", "oRent", "qRent", "oqRent"};
    private final StubServer s;
    private final State st;

    RentalApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        st.seed("/seed-rental.json");
        for (JsonElement e : st.list("rentalVersions")) {
            JsonObject v = e.getAsJsonObject();
            try {
                v.addProperty("fileUrl", s.putFile(str(v, "file"), apk(str(v, "versionCode"))));
            } catch (IOException ex) {
                throw new RuntimeException(ex);
            }
        }
        s.route("/user-index-api/index", this::index);
        s.route("/user-index-api/getNoticePage", b -> page(sorted(st.list("rentalNotices"), "addTime"), b));
        s.route("/user-message-api/queryMessageType", this::queryMessageType);
        s.route("/user-message-api/getMessageList", this::getMessageList);
        s.route("/user-message-api/addMessageRead", this::addMessageRead);
        s.route("/user-version-api/queryUserVersion", this::queryUserVersion);
        s.route("/user-rental-api/getNearbyStore", b -> page(stores(b, null), b));
        s.route("/user-rental-api/getNearbyStoreByModelId", this::storesByModel);
        s.route("/user-rental-api/getMerchantModelOlinePage", this::storeCars);
        s.route("/user-rental-api/getBikeModelOlinePage", this::carList);
        s.route("/user-rental-api/getBikeBrand", this::brands);
        s.route("/user-bike-api/activateBike", this::activateBike);
        s.route("/user-api/userFaceAuth", this::userFaceAuth);
        s.route("/user-bike-api/saveInformalLog", this::saveInformalLog);
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    static List<JsonObject> sorted(JsonArray all, String timeKey) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : all) l.add(e.getAsJsonObject());
        l.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return l;
    }

    private static byte[] apk(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write(("<manifest package=\"com.peldetro.rent.customer\" android:versionName=\"" + version + "\"/>").getBytes(StandardCharsets.UTF_8));
            z.closeEntry();
        }
        return out.toByteArray();
    }

    static JsonObject model(State st, Object modelId) { return st.find("rentalModels", "modelId", String.valueOf(modelId)); }

    static JsonArray batteryPlan(State st) { return st.list("rentalBatteryPackages"); }

    static JsonObject storeInfo(State st, JsonObject store, JsonObject model) {
        JsonObject o = pick(store, STORE);
        if (model != null) {
            for (Map.Entry<String, JsonElement> e : pick(model, PRICE).entrySet()) o.add(e.getKey(), e.getValue());
            if (num(model, "changeBattery", 2) == 1) o.add("batteryPlan", batteryPlan(st));
        }
        return o;
    }

    private static double parse(String v) {
        try {
            return v == null || v.isEmpty() ? Double.NaN : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    static double distance(JsonObject store, double lng, double lat) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(parse(str(store, "lat")));
        double dLa = la2 - la1, dLo = Math.toRadians(parse(str(store, "lng")) - lng);
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private List<JsonObject> stores(JsonObject b, JsonObject model) {
        String name = str(b, "merchantName");
        double lng = parse(str(b, "lng")), lat = parse(str(b, "lat"));
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list("rentalStores")) {
            JsonObject store = e.getAsJsonObject();
            if (name != null && !name.isEmpty() && !str(store, "merchantName").contains(name)) continue;
            if (model != null && !carries(store, model)) continue;
            l.add(store);
        }
        if (!Double.isNaN(lng) && !Double.isNaN(lat)) l.sort(Comparator.comparingDouble(o -> distance(o, lng, lat)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject store : l) out.add(storeInfo(st, store, model));
        return out;
    }

    private static boolean carries(JsonObject store, JsonObject model) {
        for (JsonElement id : store.getAsJsonArray("modelIds")) if (id.getAsString().equals(str(model, "modelId"))) return true;
        return false;
    }

    private JsonObject storesByModel(JsonObject b) {
        JsonObject m = model(st, str(b, "modelId"));
        if (m == null || num(m, "online", 0) != 1) return fail("该车型已下线");
        return page(stores(b, m), b);
    }

    private List<JsonObject> onlineModels() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list("rentalModels")) if (num(e.getAsJsonObject(), "online", 0) == 1) l.add(e.getAsJsonObject());
        return l;
    }

    private JsonObject storeCars(JsonObject b) {
        JsonObject store = st.find("rentalStores", "merchantId", str(b, "merchantId"));
        if (store == null) return fail("门店不存在");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : onlineModels()) if (carries(store, m)) l.add(pick(m, CAR));
        return page(l, b);
    }

    private JsonObject carList(JsonObject b) {
        String brand = str(b, "brand"), name = str(b, "modelName");
        double from = parse(str(b, "rentStart")), to = parse(str(b, "rentEnd")), endurance = parse(str(b, "endurance"));
        int change = num(b, "changeBattery", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : onlineModels()) {
            double rentFen = m.get("rent").getAsDouble() * 100;
            if (brand != null && !brand.isEmpty() && !brand.equals(str(m, "brand"))) continue;
            if (name != null && !name.isEmpty() && !str(m, "modelName").contains(name)) continue;
            if (!Double.isNaN(from) && rentFen < from) continue;
            if (!Double.isNaN(to) && rentFen > to) continue;
            if (!Double.isNaN(endurance) && parse(str(m, "endurance")) < endurance) continue;
            if (change != 0 && num(m, "changeBattery", 2) != change) continue;
            l.add(pick(m, CAR));
        }
        return page(l, b);
    }

    private JsonObject brands(JsonObject b) {
        List<String> seen = new ArrayList<>();
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : onlineModels()) if (!seen.contains(str(m, "brand"))) {
            seen.add(str(m, "brand"));
            l.add(obj("brand", str(m, "brand")));
        }
        return StubServer.list(l, l.size());
    }

    private List<JsonObject> messages(JsonObject user) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : sorted(st.list("rentalMessages"), "addTime")) if (str(user, "userId").equals(str(m, "userId"))) l.add(m);
        return l;
    }

    private JsonObject queryMessageType(JsonObject b) {
        Map<Integer, Integer> unread = new TreeMap<>();
        Map<Integer, String> titles = new TreeMap<>();
        for (JsonObject m : messages(s.user(b))) {
            unread.merge(num(m, "type", 0), "0".equals(str(m, "isRead")) ? 1 : 0, Integer::sum);
            titles.putIfAbsent(num(m, "type", 0), str(m, "title"));
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : unread.entrySet()) l.add(obj("type", e.getKey(), "title", titles.get(e.getKey()), "msgNum", String.valueOf(e.getValue())));
        return StubServer.list(l, l.size());
    }

    private JsonObject getMessageList(JsonObject b) {
        int type = num(b, "type", 0);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : messages(s.user(b))) if (type == 0 || num(m, "type", 0) == type) l.add(m);
        return page(l, b);
    }

    private JsonObject addMessageRead(JsonObject b) {
        String ids = str(b, "msgIds");
        if (ids == null || ids.isEmpty()) return fail("请选择消息");
        List<String> list = Arrays.asList(ids.split(","));
        for (JsonObject m : messages(s.user(b))) if (list.contains(str(m, "msgId"))) m.addProperty("isRead", "1");
        return okMsg("操作成功", null);
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private JsonObject queryUserVersion(JsonObject b) {
        String current = str(b, "versionCode");
        JsonObject latest = null;
        for (JsonElement e : st.list("rentalVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (num(v, "applicationType", 0) != num(b, "applicationType", 1)) continue;
            if (latest == null || compareVersion(str(v, "versionCode"), str(latest, "versionCode")) > 0) latest = v;
        }
        if (latest == null || current == null || current.isEmpty() || compareVersion(str(latest, "versionCode"), current) <= 0) return okMsg("已是最新版本", null);
        return ok(pick(latest, "versionCode", "updateContent", "fileUrl"));
    }

    static JsonObject userBike(State st, JsonObject user) { return st.find("rentalBikes", "userId", str(user, "userId")); }

    static JsonObject bikeInfo(State st, JsonObject bike) {
        JsonObject o = pick(bike, "status", "bikeNo", "bicycleId", "modelId", "bicycleType", "activeTime", "userId", "dueDate", "bikeRunningState");
        JsonObject m = model(st, str(bike, "modelId"));
        if (m != null) {
            for (Map.Entry<String, JsonElement> e : pick(m, "modelNo", "brand", "changeBattery", "modelImg", "modelName").entrySet()) o.add(e.getKey(), e.getValue());
            o.addProperty("endurance", Integer.parseInt(str(m, "endurance")));
        }
        return o;
    }

    private JsonObject index(JsonObject b) {
        JsonObject user = s.user(b);
        String uid = str(user, "userId");
        JsonObject cfg = st.list("rentalConfig").get(0).getAsJsonObject();
        JsonObject company = CompanyApi.binding(st, user);
        JsonObject home = obj("servicePhone", str(cfg, "servicePhone"), "hasBindingCompany", CompanyApi.homeStatus(st, user),
                "distributeOrderStatus", -1, "hasExpired", 0, "hasActivateBike", 0, "bicycleType", company == null ? 0 : num(company, "bicycleType", 0), "hasHelmet", -1);
        for (JsonObject d : sorted(st.list("rentalDispatchOrders"), "addTime"))
            if (uid.equals(str(d, "userId")) && num(d, "status", -1) <= OrderApi.D_TO_PICK) {
                home.addProperty("distributeOrderStatus", num(d, "status", -1));
                break;
            }
        JsonObject bike = userBike(st, user);
        if (bike != null) {
            home.add("bikeInfo", bikeInfo(st, bike));
            if (company == null) home.addProperty("bicycleType", num(bike, "bicycleType", 0));
            home.addProperty("hasActivateBike", num(bike, "activated", 0) == 1 || !ProfileApi.empty(str(bike, "activeTime")) ? 0 : 1);
            JsonObject order = OrderApi.rentingOrder(st, user, str(bike, "bikeNo"));
            if (order != null) {
                home.addProperty("dueDate", str(order, "dueDate"));
                home.addProperty("hasExpired", str(order, "dueDate").compareTo(now()) < 0 ? 1 : 0);
            }
            if (!ProfileApi.where(st, "helmets", "userId", uid).isEmpty() && bike.has("bikeRunningState"))
                home.addProperty("hasHelmet", "1".equals(str(bike.getAsJsonObject("bikeRunningState"), "helmetSignal")) ? 1 : 0);
            List<JsonObject> pending = new ArrayList<>();
            for (JsonObject v : sorted(st.list("violations"), "illegalTime"))
                if (uid.equals(str(v, "userId")) && num(v, "illegalStatus", 0) == 1) pending.add(v);
            JsonObject illegal = pending.isEmpty() ? new JsonObject() : pending.get(0).deepCopy();
            illegal.addProperty("count", pending.size());
            home.add("illegalInfo", illegal);
        }
        List<JsonObject> notices = sorted(st.list("rentalNotices"), "addTime");
        if (!notices.isEmpty()) home.add("newNotice", notices.get(0));
        return ok(home);
    }

    private JsonObject activateBike(JsonObject b) {
        JsonObject user = s.user(b);
        JsonObject bike = st.find("rentalBikes", "bikeNo", str(b, "bikeNo"));
        if (bike == null) return fail("车辆不存在");
        if (!str(user, "userId").equals(str(bike, "userId"))) return fail("该车辆不属于当前用户");
        if (num(bike, "activated", 0) == 1) return fail("该车辆已激活");
        bike.addProperty("activated", 1);
        bike.addProperty("activeTime", now());
        return okMsg("激活成功", null);
    }

    private JsonObject userFaceAuth(JsonObject b) {
        JsonObject user = s.user(b);
        String face = str(b, "userFace");
        if (face == null || face.isEmpty()) return fail("人脸图片不能为空");
        if (num(user, "certStatus", 1) != 2) return fail("当前未实名认证，请先实名认证");
        user.addProperty("userFace", face);
        user.addProperty("faceAuthTime", now());
        JsonObject bike = userBike(st, user);
        return ok(obj("isAudit", bike != null && num(bike, "activated", 0) == 0 ? 0 : 1));
    }

    private JsonObject saveInformalLog(JsonObject b) {
        JsonObject user = s.user(b);
        String evidence = str(b, "evidence");
        JsonObject bike = st.find("rentalBikes", "bikeNo", str(b, "bikeNo"));
        if (bike == null) return fail("车辆不存在");
        if (evidence == null || evidence.isEmpty()) return fail("请上传凭证照片");
        String owner = str(bike, "userId");
        if (owner != null && !owner.isEmpty() && !owner.equals(str(user, "userId"))) return fail("该车辆已被其他用户登记");
        bike.addProperty("userId", str(user, "userId"));
        st.list("rentalInformalLogs").add(obj("logId", st.newId(), "userId", str(user, "userId"), "bikeNo", str(bike, "bikeNo"), "evidence", evidence, "addTime", now()));
        return okMsg("提交成功", null);
    }
}

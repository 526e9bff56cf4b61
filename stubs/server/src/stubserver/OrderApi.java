// Stands in for the app's backend API: rental orders, payment, renewals and dispatch (company bike) orders.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static stubserver.RentalApi.model;
import static stubserver.RentalApi.now;
import static stubserver.RentalApi.pick;
import static stubserver.RentalApi.sorted;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class OrderApi {
    static final int UNPAID = 0, TO_PICK = 1, RENTING = 2, COMPLETE = 3, CLOSED = 99;
    static final int D_APPLY = 0, D_TO_PICK = 1, D_PICKED = 2, D_CLOSED = 3, D_TO_RETURN = 4, D_RETURNED = 5;
    static final long PAY_SECONDS = 15 * 60;
    private final StubServer s;
    private final State st;

    OrderApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        s.route("/user-rental-api/placeOrder", b -> place(b, false));
        s.route("/user-rental-api/placeCTOrder", b -> place(b, true));
        s.route("/user-rental-api/commitPay", b -> commitPay(b, false));
        s.route("/user-rental-api/commitCTPay", b -> commitPay(b, true));
        s.route("/user-rental-api/getRenewalOrder", b -> getRenewal(b, false));
        s.route("/user-rental-api/getRenewalCTOrder", b -> getRenewal(b, true));
        s.route("/user-rental-api/renewalOrder", b -> renewal(b, false));
        s.route("/user-rental-api/renewalCTOrder", b -> renewal(b, true));
        s.route("/user-order-api/gerUserOrderPage", this::orderPage);
        s.route("/user-order-api/gerUserOrderInfo", b -> ok(detail(order(b))));
        s.route("/user-order-api/cancelUserOrder", this::cancelOrder);
        s.route("/user-order-api/delUserOrder", this::delOrder);
        s.route("/user-order-api/applyBikeDistribute", this::applyDispatch);
        s.route("/user-order-api/getBikeDistributeOrderPage", this::dispatchPage);
        s.route("/user-order-api/getBikeDistributeInfo", b -> ok(dispatchInfo(dispatch(b))));
        s.route("/user-order-api/scanBikeDistribute", this::scanDispatch);
        s.route("/user-order-api/pickBikeDistribute", this::pickDispatch);
        s.route("/user-order-api/backBikeDistribute", this::applyReturn);
        s.route("/user-order-api/cancelBikeDistribute", this::cancelDispatch);
        s.route("/user-order-api/deleteBikeDistribute", this::deleteDispatch);
    }

    private static String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    private static String plusMonths(String time, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis(time));
        c.add(Calendar.MONTH, months);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    private static boolean mine(JsonObject user, JsonObject o) { return str(user, "userId").equals(str(o, "userId")); }

    static JsonObject rentingOrder(State st, JsonObject user, String bikeNo) {
        for (JsonElement e : st.list("rentalOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(user, o) && num(o, "status", -1) == RENTING && bikeNo != null && bikeNo.equals(str(o, "bikeNo"))) return o;
        }
        return null;
    }

    private void expire(JsonObject o) {
        if (num(o, "status", -1) == UNPAID && System.currentTimeMillis() - millis(str(o, "addTime")) > PAY_SECONDS * 1000) {
            o.addProperty("status", CLOSED);
            o.addProperty("closeTime", now());
        }
    }

    private JsonObject order(JsonObject b) {
        JsonObject user = s.user(b);
        JsonObject o = st.find("rentalOrders", "orderNo", str(b, "orderNo"));
        if (o == null || !mine(user, o) || num(o, "isDel", 1) == 2) throw new StubServer.Fail(1, "订单不存在");
        expire(o);
        return o;
    }

    private double packageMoney(String packageId) {
        JsonObject p = packageId == null ? null : st.find("rentalBatteryPackages", "packageId", packageId);
        return p == null ? 0 : Double.parseDouble(str(p, "packagePrice"));
    }

    /** As the order screens price it: a quarter of 3 months costs qRent, any other period the monthly rent per month. */
    private static double rentOf(JsonObject m, int rentType, int num) {
        return rentType == 2 && num == 3 ? m.get("qRent").getAsDouble() : m.get("rent").getAsDouble() * num;
    }

    private JsonObject place(JsonObject b, boolean ct) {
        JsonObject user = s.user(b);
        if (num(user, "certStatus", 1) != 2) return fail("当前未实名认证，请先实名认证");
        JsonObject m = model(st, str(b, "modelId"));
        JsonObject rentStore = st.find("rentalStores", "merchantId", str(b, "rentMerId"));
        JsonObject returnStore = st.find("rentalStores", "merchantId", str(b, "returnMerId"));
        if (m == null || num(m, "online", 0) != 1) return fail("该车型已下线");
        if (rentStore == null || returnStore == null) return fail("请选择门店");
        if (!rentStore.getAsJsonArray("modelIds").contains(m.get("modelId"))) return fail("该门店暂无此车型");
        int num = num(b, "num", 0), rentType = num(b, "rentType", 1);
        if (num < 1 || num > 24 || rentType < 1 || rentType > 2) return fail("租赁周期不正确");
        double rent = rentOf(m, rentType, num), deposit = m.get("deposit").getAsDouble(), amount = deposit + rent;
        JsonObject o = obj("orderNo", orderNo("R") + st.newId(), "userId", str(user, "userId"), "modelId", m.get("modelId").getAsInt(),
                "rentMerId", rentStore.get("merchantId").getAsLong(), "returnMerId", returnStore.get("merchantId").getAsLong(),
                "rentType", rentType, "num", num, "rent", rentType == 2 ? rent : m.get("rent").getAsDouble(),
                "deposit", deposit, "status", UNPAID, "isOriginal", 2, "originalOrder", "", "isDel", 1, "addTime", now(), "ct", ct);
        if (ct && num(m, "changeBattery", 2) == 1 && b.has("packageId")) {
            double monthly = packageMoney(str(b, "packageId")), batteryDeposit = packageMoney(str(b, "depositPackageId"));
            amount += monthly * num + batteryDeposit;
            for (String k : new String[]{"packageId", "packageActivityId", "packageType", "depositPackageId", "depositType"}) o.addProperty(k, num(b, k, 0));
            o.addProperty("depositPackageActivityId", num(b, "depositActivityId", 0));
            o.addProperty("packageMoney", monthly);
            o.addProperty("depositMoney", batteryDeposit);
        }
        o.addProperty("amount", amount);
        st.list("rentalOrders").add(o);
        return okMsg("下单成功", info(o));
    }

    private JsonObject info(JsonObject o) {
        JsonObject i = pick(o, "orderNo", "num", "rent", "deposit", "amount", "isOriginal");
        JsonObject m = model(st, str(o, "modelId"));
        if (m != null) for (String k : new String[]{"modelName", "modelImg", "brand", "modelNo", "endurance", "changeBattery"}) i.add(k, m.get(k));
        return i;
    }

    private JsonObject detail(JsonObject o) {
        JsonObject d = pick(o, "orderNo", "userId", "modelId", "isOriginal", "originalOrder", "bikeNo", "amount", "rentType", "dueDate", "rent",
                "deposit", "num", "pickTime", "returnTime", "rentMerId", "returnMerId", "closeTime", "updateTime", "status", "addTime", "isDel",
                "packageId", "packageActivityId", "packageMoney", "packageType", "depositPackageId", "depositPackageActivityId", "depositMoney", "depositType");
        d.addProperty("batchNo", str(o, "orderNo"));
        JsonObject user = st.find("users", "userId", str(o, "userId"));
        if (user != null) d.add("userName", user.get("userName"));
        if (user != null) d.add("userPhone", user.get("userPhone"));
        JsonObject m = model(st, str(o, "modelId"));
        if (m != null) {
            d.add("bikeBrand", m.get("brand"));
            d.add("bikeModelNo", m.get("modelNo"));
            d.add("bikeModelName", m.get("modelName"));
            d.add("bikeModelImg", m.get("modelImg"));
            d.addProperty("endurance", Integer.parseInt(str(m, "endurance")));
            d.add("changeBattery", m.get("changeBattery"));
        }
        for (String side : new String[]{"rent", "return"}) {
            JsonObject store = st.find("rentalStores", "merchantId", str(o, side + "MerId"));
            if (store == null) continue;
            d.add(side + "Name", store.get("merchantName"));
            d.add(side + "Address", store.get("address"));
            d.add(side + "ManagerName", store.get("managerName"));
            d.add(side + "ManagerPhone", store.get("managerPhone"));
            d.add(side + "Phone", store.get("phone"));
            d.addProperty(side + "Lat", Double.parseDouble(str(store, "lat")));
            d.addProperty(side + "Lng", Double.parseDouble(str(store, "lng")));
        }
        if (num(o, "status", -1) == UNPAID) d.addProperty("secondsLeft", Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - millis(str(o, "addTime"))) / 1000));
        return d;
    }

    private JsonObject commitPay(JsonObject b, boolean ct) {
        JsonObject o = order(b);
        if ((o.has("ct") && o.get("ct").getAsBoolean()) != ct) return fail("订单不存在");
        if (num(o, "status", -1) != UNPAID) return fail(num(o, "status", -1) == CLOSED ? "订单已关闭" : "订单已支付");
        if (!PaymentProvider.isPaid(str(o, "orderNo"))) return fail("支付未完成");
        o.addProperty("payType", num(b, "payType", 0));
        o.addProperty("payTime", now());
        if (num(o, "isOriginal", 2) == 1) {
            JsonObject original = st.find("rentalOrders", "orderNo", str(o, "originalOrder"));
            original.addProperty("dueDate", plusMonths(str(original, "dueDate"), num(o, "num", 1)));
            o.addProperty("dueDate", str(original, "dueDate"));
            o.addProperty("status", COMPLETE);
        } else {
            o.addProperty("status", TO_PICK);
        }
        return okMsg("支付成功", obj("orderNo", str(o, "orderNo"), "status", num(o, "status", -1)));
    }

    private JsonObject renting(JsonObject b) {
        JsonObject o = rentingOrder(st, s.user(b), str(b, "bikeNo"));
        if (o == null) throw new StubServer.Fail(1, "该车辆没有租赁中的订单");
        return o;
    }

    private JsonObject getRenewal(JsonObject b, boolean ct) {
        JsonObject o = renting(b);
        JsonObject m = model(st, str(o, "modelId"));
        JsonObject info = RentalApi.storeInfo(st, st.find("rentalStores", "merchantId", str(o, "rentMerId")), m);
        if (!ct) info.remove("batteryPlan");
        return ok(info);
    }

    private JsonObject renewal(JsonObject b, boolean ct) {
        JsonObject original = renting(b);
        JsonObject m = model(st, str(original, "modelId"));
        int num = num(b, "num", 0), rentType = num(b, "rentType", 1);
        if (num < 1 || num > 24 || rentType < 1 || rentType > 2) return fail("租赁周期不正确");
        double amount = rentOf(m, rentType, num);
        JsonObject o = obj("orderNo", orderNo("X") + st.newId(), "userId", str(original, "userId"), "modelId", m.get("modelId").getAsInt(),
                "rentMerId", original.get("rentMerId").getAsLong(), "returnMerId", original.get("returnMerId").getAsLong(), "rentType", rentType,
                "num", num, "rent", rentType == 2 ? amount : m.get("rent").getAsDouble(), "deposit", 0,
                "status", UNPAID, "isOriginal", 1, "originalOrder", str(original, "orderNo"), "bikeNo", str(original, "bikeNo"), "isDel", 1, "addTime", now(), "ct", ct);
        if (ct && b.has("packageId")) {
            double monthly = packageMoney(str(b, "packageId"));
            amount += monthly * num;
            for (String k : new String[]{"packageId", "packageActivityId", "packageType"}) o.addProperty(k, num(b, k, 0));
            o.addProperty("packageMoney", monthly);
        }
        o.addProperty("amount", amount);
        st.list("rentalOrders").add(o);
        return okMsg("下单成功", info(o));
    }

    private JsonObject orderPage(JsonObject b) {
        JsonObject user = s.user(b);
        int status = num(b, "status", -1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : sorted(st.list("rentalOrders"), "addTime")) {
            if (!mine(user, o) || num(o, "isDel", 1) == 2) continue;
            expire(o);
            if (status == -1 || num(o, "status", -1) == status) l.add(info(o));
        }
        return page(l, b);
    }

    private JsonObject cancelOrder(JsonObject b) {
        JsonObject o = order(b);
        int status = num(o, "status", -1);
        if (status != UNPAID && status != TO_PICK) return fail("当前订单不可取消");
        o.addProperty("status", CLOSED);
        o.addProperty("closeTime", now());
        o.addProperty("updateTime", now());
        return okMsg("取消成功", null);
    }

    private JsonObject delOrder(JsonObject b) {
        JsonObject o = order(b);
        int status = num(o, "status", -1);
        if (status != CLOSED && status != COMPLETE) return fail("当前订单不可删除");
        o.addProperty("isDel", 2);
        return okMsg("删除成功", null);
    }

    private JsonObject dispatch(JsonObject b) {
        JsonObject user = s.user(b);
        JsonObject d = st.find("rentalDispatchOrders", "orderNo", str(b, "orderNo"));
        if (d == null || !mine(user, d) || num(d, "isDel", 1) == 2) throw new StubServer.Fail(1, "配送单不存在");
        return d;
    }

    private JsonObject dispatchInfo(JsonObject d) {
        JsonObject i = pick(d, "orderNo", "addTime", "pickTime", "returnTime", "cancelTime", "bikeNo", "status");
        JsonObject user = st.find("users", "userId", str(d, "userId"));
        if (user != null) i.add("userName", user.get("userName"));
        if (user != null) i.add("userPhone", user.get("userPhone"));
        JsonObject bike = str(d, "bikeNo") == null ? null : st.find("rentalBikes", "bikeNo", str(d, "bikeNo"));
        if (bike != null) i.add("bicycleId", bike.get("bicycleId"));
        JsonObject m = model(st, str(d, "modelId"));
        if (m != null) for (String k : new String[]{"modelName", "modelImg", "brand", "modelNo", "endurance", "changeBattery"}) i.add(k, m.get(k));
        JsonObject site = st.find("companySites", "comId", str(d, "comId"));
        if (site != null) for (String k : new String[]{"comName", "managerName", "managerPhone", "lat", "lng"}) i.add(k, site.get(k));
        if (site != null) i.add("address", site.get("comAddress"));
        return i;
    }

    private JsonObject applyDispatch(JsonObject b) {
        JsonObject user = s.user(b);
        if (num(user, "certStatus", 1) != 2) return fail("当前未实名认证，请先实名认证");
        JsonObject c = CompanyApi.binding(st, user);
        int binding = c == null ? 0 : num(c, "bindingStatus", 0);
        if (binding != 3 && binding != 4) return fail("请先绑定企业");
        if (num(c, "bicycleType", 0) != 1) return fail("自备车辆无需申请配车");
        for (JsonElement e : st.list("rentalDispatchOrders")) {
            JsonObject d = e.getAsJsonObject();
            int status = num(d, "status", -1);
            if (mine(user, d) && status != D_CLOSED && status != D_RETURNED) return fail("您已有进行中的配送单");
        }
        JsonObject center = st.list("rentalConfig").get(0).getAsJsonObject().getAsJsonObject("dispatchCenter");
        st.list("rentalDispatchOrders").add(obj("orderNo", orderNo("D") + st.newId(), "userId", str(user, "userId"), "status", D_APPLY,
                "modelId", center.get("modelId").getAsInt(), "companyId", c.get("companyId"), "comId", c.get("comId"), "addTime", now()));
        return okMsg("申请成功，请等待站点配车", null);
    }

    private JsonObject dispatchPage(JsonObject b) {
        JsonObject user = s.user(b);
        int status = num(b, "status", -1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : sorted(st.list("rentalDispatchOrders"), "addTime"))
            if (mine(user, d) && num(d, "isDel", 1) != 2 && (status == -1 || num(d, "status", -1) == status)) l.add(dispatchInfo(d));
        return page(l, b);
    }

    private JsonObject freeBike(JsonObject d, String bikeNo) {
        JsonObject bike = st.find("rentalBikes", "bikeNo", bikeNo);
        if (bike == null) throw new StubServer.Fail(1, "车辆不存在");
        String owner = str(bike, "userId");
        if (owner != null && !owner.isEmpty()) throw new StubServer.Fail(1, "该车辆已被使用");
        if (!str(bike, "modelId").equals(str(d, "modelId"))) throw new StubServer.Fail(1, "车型与配送单不符");
        return bike;
    }

    private JsonObject scanDispatch(JsonObject b) {
        JsonObject d = dispatch(b);
        if (num(d, "status", -1) != D_TO_PICK) return fail("当前配送单不可提车");
        return ok(RentalApi.bikeInfo(st, freeBike(d, str(b, "bikeNo"))));
    }

    private JsonObject pickDispatch(JsonObject b) {
        JsonObject d = dispatch(b);
        if (num(d, "status", -1) != D_TO_PICK) return fail("当前配送单不可提车");
        JsonObject bike = freeBike(d, str(b, "bikeNo"));
        if (!st.useSmsCode(str(b, "userPhone"), 15, str(b, "messageCode"))) return fail("验证码错误或已过期");
        bike.addProperty("userId", str(d, "userId"));
        bike.addProperty("status", 1);
        d.addProperty("bikeNo", str(bike, "bikeNo"));
        d.addProperty("pickTime", now());
        d.addProperty("status", D_PICKED);
        return okMsg("提车成功", null);
    }

    private JsonObject applyReturn(JsonObject b) {
        JsonObject d = dispatch(b);
        if (num(d, "status", -1) != D_PICKED) return fail("当前配送单不可还车");
        d.addProperty("status", D_TO_RETURN);
        return okMsg("还车申请已提交", null);
    }

    private JsonObject cancelDispatch(JsonObject b) {
        JsonObject d = dispatch(b);
        int status = num(d, "status", -1);
        if (status != D_APPLY && status != D_TO_PICK) return fail("当前配送单不可取消");
        d.addProperty("status", D_CLOSED);
        d.addProperty("cancelTime", now());
        return okMsg("取消成功", null);
    }

    private JsonObject deleteDispatch(JsonObject b) {
        JsonObject d = dispatch(b);
        int status = num(d, "status", -1);
        if (status != D_CLOSED && status != D_RETURNED) return fail("当前配送单不可删除");
        d.addProperty("isDel", 2);
        return okMsg("删除成功", null);
    }
}

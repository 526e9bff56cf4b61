// Stands in for the app's backend API: battery-swap cabinets (/ct-api/...) and the user's swap orders.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.list;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class BatteryApi {
    private static final String[] BATTERY = {"batteryId", "sop", "batteryVoltage", "fullcapacityhigh"};
    private static final String[] CABINET = {"id", "cabinetSn", "station", "address", "latitude", "longitude"};
    private final StubServer s;
    private final State st;

    BatteryApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        ExamApi.seedMisc(s);
        s.route("/ct-api/getDGList", this::getDGList);
        s.route("/ct-api/getBatteryInfoByCabinetSn", b -> { s.user(b); List<JsonObject> l = batteries(cabinet(str(b, "cabinetSn"))); return list(l, l.size()); });
        s.route("/ct-api/getFullBatteryCount", this::getFullBatteryCount);
        s.route("/ct-api/cabinetSave", this::cabinetSave);
        s.route("/user-order-api/getReplaceBatteryOrderPage", this::getReplaceBatteryOrderPage);
    }

    private int fullSop() { return num(st.list("batteryConf").get(0).getAsJsonObject(), "fullSop", 90); }

    private JsonObject cabinet(String sn) {
        JsonObject c = st.find("cabinets", "cabinetSn", sn);
        if (c == null) throw new StubServer.Fail(1, "电柜不存在");
        return c;
    }

    private List<JsonObject> batteries(JsonObject cabinet) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cabinet.getAsJsonArray("slots")) {
            if (!str(e.getAsJsonObject(), "batteryId").isEmpty()) l.add(e.getAsJsonObject());
        }
        return l;
    }

    private int full(JsonObject cabinet) {
        int n = 0;
        for (JsonObject b : batteries(cabinet)) if (num(b, "sop", 0) >= fullSop()) n++;
        return n;
    }

    private JsonObject getDGList(JsonObject b) {
        s.user(b);
        String city = str(b, "cityCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.list("cabinets")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "cityCode").equals(city)) continue;
            JsonObject o = new JsonObject();
            for (String k : CABINET) o.add(k, c.get(k));
            o.addProperty("batteryCount", full(c));
            out.add(o);
        }
        return list(out, out.size());
    }

    private JsonObject getFullBatteryCount(JsonObject b) {
        s.user(b);
        JsonObject c = cabinet(str(b, "cabinetSn"));
        int slots = c.getAsJsonArray("slots").size(), batteries = batteries(c).size();
        return ok(obj("count", full(c), "batteryCount", batteries, "rentCount", full(c), "giveBackCount", slots - batteries));
    }

    /** The scanned cabinet code is the cabinet's sn, or a link ending in "=sn". */
    private JsonObject cabinetSave(JsonObject b) {
        String userId = str(s.user(b), "userId");
        String qr = str(b, "cabinetQr");
        JsonObject c = cabinet(qr == null ? null : qr.substring(qr.lastIndexOf('=') + 1));
        JsonObject holder = st.find("batteryHolders", "userId", userId);
        if (holder == null) return fail("您还没有可更换的电池");
        JsonObject empty = null, best = null;
        for (JsonElement e : c.getAsJsonArray("slots")) {
            JsonObject slot = e.getAsJsonObject();
            if (str(slot, "batteryId").isEmpty()) {
                if (empty == null) empty = slot;
            } else if (num(slot, "sop", 0) >= fullSop() && (best == null || num(slot, "sop", 0) > num(best, "sop", 0))) {
                best = slot;
            }
        }
        if (best == null) return fail("该电柜暂无满电电池");
        if (empty == null) return fail("该电柜暂无空仓");
        String oldId = str(holder, "batteryId"), newId = str(best, "batteryId");
        for (String k : BATTERY) {
            empty.add(k, holder.get(k));
            holder.add(k, best.get(k));
            best.addProperty(k, k.equals("batteryId") ? "" : "0");
        }
        empty.addProperty("binstatus", "1");
        best.addProperty("binstatus", "0");
        String orderNo = "HD" + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + st.newId();
        st.list("batteryOrders").add(obj("orderNo", orderNo, "userId", userId, "createTime", ExamApi.now(), "cabinetId", str(c, "cabinetSn"),
                "bikeNo", str(holder, "bikeNo"), "oldBatteryId", oldId, "newBatteryId", newId, "status", 2));
        return okMsg("换电成功，请从" + str(empty, "warehouseid") + "号仓放入旧电池，从" + str(best, "warehouseid") + "号仓取出新电池", obj("orderNo", orderNo));
    }

    private JsonObject getReplaceBatteryOrderPage(JsonObject b) {
        String userId = str(s.user(b), "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list("batteryOrders")) {
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) l.add(0, e.getAsJsonObject());
        }
        return page(l, b);
    }
}

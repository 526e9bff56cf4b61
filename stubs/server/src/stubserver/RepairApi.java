// Stands in for the app's backend API: online repair requests (/user-bike-api/applyRepair, getUserRepairPage, closeRepair).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class RepairApi {
    /** RepairStatus: 1 待接单, 2 已接单, 3 已维修, 4 已结单. */
    static final int REPAIRED = 3, COMPLETED = 4;
    private static final String[] FIELDS = {"contacts", "phone", "address", "lng", "lat", "hardwareRemark", "softwareRemark", "reportRemark", "faultPic"};
    private final StubServer s;
    private final State st;

    RepairApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        ExamApi.seedMisc(s);
        s.route("/user-bike-api/applyRepair", this::applyRepair);
        s.route("/user-bike-api/getUserRepairPage", this::getUserRepairPage);
        s.route("/user-bike-api/closeRepair", this::closeRepair);
    }

    private static boolean empty(JsonObject b, String k) { return str(b, k) == null || str(b, k).trim().isEmpty(); }

    private JsonObject applyRepair(JsonObject b) {
        String userId = str(s.user(b), "userId");
        if (empty(b, "bikeNo")) return fail("请扫描车辆编号");
        if (empty(b, "address")) return fail("请选择报修地址");
        if (empty(b, "contacts") || empty(b, "phone")) return fail("请填写联系人和联系电话");
        if (empty(b, "hardwareRemark") && empty(b, "softwareRemark") && empty(b, "reportRemark")) return fail("请选择或描述故障");
        JsonObject r = obj("logId", Long.parseLong(st.newId()), "userId", userId, "status", 1, "bicycleId", str(b, "bikeNo"), "addTime", ExamApi.now());
        for (String k : FIELDS) r.addProperty(k, empty(b, k) ? "" : str(b, k));
        st.list("repairs").add(r);
        return okMsg("报修成功，请等待维修人员接单", null);
    }

    private JsonObject getUserRepairPage(JsonObject b) {
        String userId = str(s.user(b), "userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list("repairs")) {
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) l.add(0, e.getAsJsonObject());
        }
        return page(l, b);
    }

    private JsonObject closeRepair(JsonObject b) {
        String userId = str(s.user(b), "userId");
        JsonObject r = st.find("repairs", "logId", str(b, "logId"));
        if (r == null || !userId.equals(str(r, "userId"))) return fail("报修记录不存在");
        if (num(r, "status", 0) != REPAIRED) return fail("当前状态不能结单");
        r.addProperty("status", COMPLETED);
        r.addProperty("completeTime", ExamApi.now());
        return okMsg("结单成功", null);
    }
}

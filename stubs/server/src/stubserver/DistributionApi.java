// Stands in for the app's backend API: promotion (/user-promotion/...: referrals, share code, coupons, red packets).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class DistributionApi {
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final StubServer s;
    private final State st;
    private final SecureRandom random = new SecureRandom();

    DistributionApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        ExamApi.seedMisc(s);
        s.route("/user-promotion/getUserFirstLevelPage", b -> page(level(children(str(s.user(b), "userId"))), b));
        s.route("/user-promotion/getUserSecondLevelPage", this::getUserSecondLevelPage);
        s.route("/user-promotion/getShareCode", this::getShareCode);
        s.route("/user-promotion/getCouponPage", this::getCouponPage);
        s.route("/user-promotion/getRedPacketPage", b -> page(mine("redPackets", str(s.user(b), "userId")), b));
    }

    private List<JsonObject> children(String parentUserId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list("referrals")) {
            if (parentUserId.equals(str(e.getAsJsonObject(), "parentUserId"))) l.add(e.getAsJsonObject());
        }
        return l;
    }

    /** List items: the referred user with a masked phone and the number of users they referred in turn. */
    private List<JsonObject> level(List<JsonObject> referrals) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : referrals) {
            String phone = str(r, "userPhone");
            l.add(obj("userId", Integer.parseInt(str(r, "userId")), "userName", str(r, "userName"),
                    "userPhone", phone.substring(0, 3) + "****" + phone.substring(7), "addTime", str(r, "addTime"),
                    "childCount", children(str(r, "userId")).size()));
        }
        return l;
    }

    /** firstUserId (one of the caller's first-level users) narrows the list to that user's referrals. */
    private JsonObject getUserSecondLevelPage(JsonObject b) {
        String userId = str(s.user(b), "userId"), first = str(b, "firstUserId");
        List<JsonObject> l = new ArrayList<>();
        boolean found = false;
        for (JsonObject r : children(userId)) {
            if (first != null && !first.equals(str(r, "userId"))) continue;
            found = true;
            l.addAll(children(str(r, "userId")));
        }
        if (first != null && !found) return fail("该用户不是您推广的用户");
        return page(level(l), b);
    }

    private JsonObject getShareCode(JsonObject b) {
        String userId = str(s.user(b), "userId");
        JsonObject c = st.find("shareCodes", "userId", userId);
        if (c == null) {
            String code;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                code = sb.toString();
            } while (st.find("shareCodes", "shareCode", code) != null);
            c = obj("userId", userId, "shareCode", code);
            st.list("shareCodes").add(c);
        }
        return ok(obj("shareCode", str(c, "shareCode")));
    }

    private List<JsonObject> mine(String collection, String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list(collection)) {
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) l.add(0, e.getAsJsonObject());
        }
        return l;
    }

    /** status: 0 unused, 1 used, 2 expired (from the coupon's end time); the optional "status" key filters by it. */
    private JsonObject getCouponPage(JsonObject b) {
        String userId = str(s.user(b), "userId"), now = ExamApi.now();
        int want = num(b, "status", -1);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : mine("coupons", userId)) {
            int status = num(c, "used", 0) == 1 ? 1 : str(c, "endTime").compareTo(now) < 0 ? 2 : 0;
            JsonObject o = c.deepCopy();
            o.addProperty("status", status);
            if (want < 0 || want == status) l.add(o);
        }
        return page(l, b);
    }
}

// Stands in for the app's backend API: traffic-rules exam (/user-exam-api/...), with the question bank served as an SQLite file.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.sqlite.SQLiteDataSource;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.num;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.okMsg;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;

public class ExamApi {
    static final String[] COLUMNS = {"question", "types", "option_a", "option_b", "option_c", "option_d", "option_e", "option_f",
            "option_g", "answer", "img_path", "prompt"};
    /** LearnModeActivity's formal exam draws at most 100 questions (DBUtils.getSimulation). */
    static final int EXAM_SIZE = 100;
    private final StubServer s;
    private final State st;
    private final String dbUrl;

    ExamApi(StubServer s) {
        this.s = s;
        this.st = s.state;
        seedMisc(s);
        try {
            dbUrl = s.putFile("tb_question_info.sqlite", questionDb(st.list("examQuestions")));
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        s.route("/user-exam-api/getExamConf", this::getExamConf);
        s.route("/user-exam-api/saveExamScore", this::saveExamScore);
        s.route("/user-exam-api/getExamScorePage", b -> page(scores(str(s.user(b), "userId")), b));
    }

    /** Loads seed-misc.json once; ExamApi, BatteryApi, RepairApi and DistributionApi share it. */
    static void seedMisc(StubServer s) {
        if (s.state.list("examQuestions").size() == 0) s.state.seed("/seed-misc.json");
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Writes the questions into table tb_question_info of a new SQLite file and returns its bytes. */
    static byte[] questionDb(Iterable<JsonElement> questions) {
        try {
            File f = File.createTempFile("tb_question_info", ".sqlite");
            f.delete();
            SQLiteDataSource ds = new SQLiteDataSource();
            ds.setUrl("jdbc:sqlite:" + f.getPath());
            try (Connection c = ds.getConnection()) {
                c.createStatement().execute("CREATE TABLE tb_question_info (question TEXT, types INTEGER, option_a TEXT, option_b TEXT,"
                        + " option_c TEXT, option_d TEXT, option_e TEXT, option_f TEXT, option_g TEXT, answer TEXT, img_path TEXT, prompt TEXT)");
                try (PreparedStatement ps = c.prepareStatement("INSERT INTO tb_question_info VALUES (?,?,?,?,?,?,?,?,?,?,?,?)")) {
                    for (JsonElement e : questions) {
                        JsonObject q = e.getAsJsonObject();
                        for (int i = 0; i < COLUMNS.length; i++) {
                            if (i == 1) ps.setInt(2, num(q, "types", 0));
                            else ps.setString(i + 1, str(q, COLUMNS[i]));
                        }
                        ps.executeUpdate();
                    }
                }
            }
            byte[] data = Files.readAllBytes(f.toPath());
            f.delete();
            return data;
        } catch (Exception e) {
            throw new RuntimeException("question database", e);
        }
    }

    private List<JsonObject> scores(String userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : st.list("examScores")) {
            JsonObject o = e.getAsJsonObject();
            if (userId.equals(str(o, "userId"))) l.add(0, o);
        }
        return l;
    }

    private JsonObject conf() { return st.list("examConf").get(0).getAsJsonObject(); }

    private int remain(String userId) { return Math.max(0, num(conf(), "examCount", 0) - scores(userId).size()); }

    private int passedUsers() {
        Set<String> users = new HashSet<>();
        for (JsonElement e : st.list("examScores")) {
            if (num(e.getAsJsonObject(), "qualified", 0) == 1) users.add(str(e.getAsJsonObject(), "userId"));
        }
        return users.size();
    }

    private JsonObject getExamConf(JsonObject b) {
        String userId = str(s.user(b), "userId");
        List<JsonObject> mine = scores(userId);
        JsonObject c = conf();
        return ok(obj("recentTime", mine.isEmpty() ? "0" : str(mine.get(0), "handTime"),
                "recentScore", mine.isEmpty() ? 0 : num(mine.get(0), "score", 0), "surpassNum", passedUsers(),
                "qualifiedLine", str(c, "qualifiedLine"), "questionSqliteUrl", dbUrl, "remainExamCount", remain(userId),
                "version", num(c, "version", 1)));
    }

    private JsonObject saveExamScore(JsonObject b) {
        String userId = str(s.user(b), "userId");
        int total = Math.min(EXAM_SIZE, st.list("examQuestions").size());
        int answerNum = num(b, "answerNum", -1), score = num(b, "score", -1), usingTime = num(b, "usingTime", -1);
        if (remain(userId) == 0) return fail("您没有考试机会了");
        if (answerNum < 0 || answerNum > total || score < 0 || score > answerNum || usingTime < 0) return fail("成绩数据不正确");
        int qualified = score >= Integer.parseInt(str(conf(), "qualifiedLine")) ? 1 : 0;
        int below = 0, all = st.list("examScores").size();
        for (JsonElement e : st.list("examScores")) if (num(e.getAsJsonObject(), "score", 0) < score) below++;
        st.list("examScores").add(obj("userId", userId, "buyerId", userId, "score", score, "answerNum", answerNum, "usingTime", String.valueOf(usingTime),
                "qualified", qualified, "handTime", now()));
        return okMsg(qualified == 1 ? "考试合格" : "考试不合格", obj("score", score, "qualified", qualified, "wrongAnswerNum", answerNum - score,
                "unAnswerNum", total - answerNum, "remaindeNum", remain(userId), "surpass", (all == 0 ? 100 : below * 100 / all) + "%"));
    }
}

/*
 * Robolectric tests that run the exam screens against the `server` state kept by AppTestBase. Each
 * test first puts a session code into shared preferences and sets the user on RentApp, then builds
 * an activity and calls answered() before it reads the screen. The helpers find the question page
 * the pager is showing, answer it right or wrong using that page's own answer key, and hand the
 * paper in through the progress dialog. The checks cover the question bank count and file, the
 * learn, mock and formal flows, pages after the screen is rebuilt, and history that mixes saved
 * mock results with formal results from the server.
 */
package com.peldetro.rent.customer.module.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peldetro.rent.customer.AppTestBase;
import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.exam.bean.ExamHistory;
import com.peldetro.rent.customer.module.MainActivity;
import com.peldetro.rent.customer.module.RentApp;
import com.peldetro.rent.customer.module.user.bean.UserInfo;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

/** Exam home and question bank, learn/mock/formal exam, exam history. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest extends AppTestBase {

    /**
     * Both the session and the UserInfo come from the same server record, and both are set before
     * any activity is built, so the first screen already sees a logged-in user.
     */
    private void loginAs(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted here; the question bank test later expects a file under
        // Constant.SD_EXAM_PATH.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPreferencesUtil.putObject(app, "sessionCode", server.state.newSession(server.state.userByPhone(phone)));
        RentApp.setUserInfo(app, new Gson().fromJson(server.state.userByPhone(phone), UserInfo.class));
    }

    @Test
    public void examHomeDownloadsTheQuestionBank() throws Exception {
        loginAs("13800000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_canon_study));
        // The exam home is reached here by tapping the study entry on MainActivity, not by
        // building ExamActivity directly as examHome does.
        ExamActivity exam = next(ExamActivity.class);
        assertEquals("交规学习", title(exam));
        // Twelve questions is the size the other tests rely on: the formal exam shows "1/12" and
        // answers twelve times.
        assertTrue(texts(exam).toString(), texts(exam).contains("共12题"));
        assertTrue(new File(Constant.SD_EXAM_PATH + "tb_question_info.sqlite").exists());
        // User 13800000000 starts with three attempts, while user 13700000000 in the history test
        // has one.
        assertTrue(texts(exam).toString(), texts(exam).contains("您还有3次考试机会"));
        assertTrue(exam.findViewById(R.id.iv_title_back).isShown() && exam.findViewById(R.id.tv_title_right).getVisibility() == View.GONE);
    }

    /**
     * Kept as a field so the history test can take the same exam home through pause, stop, restart
     * and resume, and then see it refresh.
     */
    private ActivityController<ExamActivity> home;

    /**
     * Opens ExamActivity directly and lets pending server replies settle before returning, so
     * callers can tap its entries at once.
     */
    private ExamActivity examHome(String phone) throws Exception {
        loginAs(phone);
        home = Robolectric.buildActivity(ExamActivity.class).setup();
        ExamActivity exam = home.get();
        answered();
        return exam;
    }

    /**
     * FragmentPagerAdapter tags each page "android:switcher:<pager id>:<item id>". Using the
     * current position as the item id works while ids equal positions. A page that has not been
     * created gives null here.
     */
    private static TopicFragment page(LearnModeActivity a) {
        return (TopicFragment) a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_topic + ":" + a.mVpTopic.getCurrentItem());
    }

    /**
     * Option rows are clicked at position letter - 'A' + 1, so A is 1 and D is 4. For a
     * multiple-choice key "ABD", a right answer clicks 1, 2 and 4 and then confirms. A wrong
     * answer drops the first letter and clicks only 2 and 4. A single-choice wrong answer picks B
     * when the key is A, and A otherwise.
     */
    private static void answer(LearnModeActivity a, boolean right) {
        TopicFragment f = page(a);
        String key = f.mQuestionInfo.getAnswer();
        if (f.mQuestionInfo.getTypes() == 1) {
            for (char c : (right ? key : key.substring(1)).toCharArray()) f.mListView.performItemClick(null, c - 'A' + 1, 0);
            click(f.mBtnDetermine);
        } else {
            f.mListView.performItemClick(null, right ? key.charAt(0) - 'A' + 1 : key.equals("A") ? 2 : 1, 0);
        }
        // Runs the work posted by the click before the caller reads counters or asks for the next
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Returns whatever dialog is newest after the end tap. In the formal tests that is the result
     * dialog; after a mock exam the activity is finishing instead.
     */
    private static Dialog handIn(LearnModeActivity a) throws Exception {
        click(a.tv_exam_finish);
        Dialog progress = ShadowDialog.getLatestDialog();
        // A zero width would mean the prompt dialog was never laid out.
        assertTrue("the hand-in prompt has a width", progress.findViewById(R.id.tv_prompt).getWidth() > 0);
        // The time line must read as remaining minutes and seconds, for example "剩余时间44分59秒".
        assertTrue(text(progress, R.id.tv_time), text(progress, R.id.tv_time).matches("剩余时间\\d+分\\d+秒"));
        click(progress.findViewById(R.id.tv_end));
        answered();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * One test walks all three modes in order on the same exam home. The mock result is checked in
     * local storage, and the formal result on the server.
     */
    @Test
    public void learnModeMockAndFormalExam() throws Exception {
        ExamActivity exam = examHome("13800000000");
        click(exam.findViewById(R.id.rl_learn_mode));
        LearnModeActivity learn = next(LearnModeActivity.class);
        answer(learn, true);
        // One right answer brings the correct-answer counter to 1.
        assertEquals("1", learn.mTvCorrentTopic.getText().toString());
        assertEquals(View.VISIBLE, page(learn).mFootView.getVisibility());
        click(learn.mTvMenu);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_log)).performItemClick(null, 2, 2);
        // Tapping grid item 2 jumps to the third question, so the menu label must read "3/12".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/12", learn.mTvMenu.getText().toString());
        click(exam.findViewById(R.id.rl_simulation_exam));
        LearnModeActivity mock = next(LearnModeActivity.class);
        answer(mock, true);
        answer(mock, true);
        handIn(mock);
        assertTrue(mock.isFinishing());
        String saved = (String) SharedPreferencesUtil.getObject(mock, "mExamHistoryList", "");
        // Two right answers out of two are saved as score 2 and answerNum 2, one point for each
        // right answer.
        assertTrue(saved, saved.contains("\"score\":2") && saved.contains("\"answerNum\":2"));
        click(exam.findViewById(R.id.rl_formal_exam));
        LearnModeActivity formal = next(LearnModeActivity.class);
        assertEquals("1/12", formal.mTvMenu.getText().toString());
        // Each call answers whichever page is current, so the loop depends on the screen moving on
        // after every answer.
        for (int i = 0; i < 12; i++) answer(formal, true);
        Dialog result = handIn(formal);
        assertEquals("成绩通过", text(result, R.id.tv_title));
        // Index 3 is the new score, because the stub list holds three scores before this hand-in.
        JsonObject score = server.state.list("examScores").get(3).getAsJsonObject();
        assertEquals("1:12:12:1", score.get("userId").getAsString() + ":" + score.get("score") + ":" + score.get("answerNum") + ":" + score.get("qualified"));
    }

    /**
     * Idling after setCurrentItem lets the adapter create the page before page() looks up its tag.
     */
    private static TopicFragment pageAt(LearnModeActivity a, int position) {
        a.mVpTopic.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        return page(a);
    }

    /**
     * The learn screen is built from the intent ExamActivity fired, so it can be recreated through
     * its own controller. After the rebuild, each restored page must hold the very same object as
     * the activity's list entry, which is why assertSame is used.
     */
    @Test
    public void pagesShowTheirQuestionsAfterTheScreenIsRebuilt() throws Exception {
        click(examHome("13800000000").findViewById(R.id.rl_learn_mode));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LearnModeActivity> learn = Robolectric.buildActivity(LearnModeActivity.class, started).setup();
        pageAt(learn.get(), 1);
        learn.recreate();
        LearnModeActivity again = learn.get();
        assertSame(again.mQuestionInfoList.get(1), pageAt(again, 1).mQuestionInfo);
        // ll_back_mode sends the pager back to page 0, which must also point at list entry 0.
        click(again.findViewById(R.id.ll_back_mode));
        assertSame(again.mQuestionInfoList.get(0), page(again).mQuestionInfo);
    }

    /**
     * After switching the answering style, the pages must point at the reloaded list's entries and
     * the correct counter must start again at "0".
     */
    @Test
    public void switchingTheAnsweringStyleShowsTheReloadedQuestions() throws Exception {
        click(examHome("13800000000").findViewById(R.id.rl_learn_mode));
        LearnModeActivity learn = next(LearnModeActivity.class);
        answer(learn, true);
        click(learn.findViewById(R.id.ll_back_mode));
        assertSame(learn.mQuestionInfoList.get(0), page(learn).mQuestionInfo);
        assertSame(learn.mQuestionInfoList.get(2), pageAt(learn, 2).mQuestionInfo);
        assertEquals("0", learn.mTvCorrentTopic.getText().toString());
    }

    @Test
    public void wrongAnswersLowerTheScoreBelowTheLine() throws Exception {
        ExamActivity exam = examHome("13800000000");
        click(exam.findViewById(R.id.rl_formal_exam));
        LearnModeActivity formal = next(LearnModeActivity.class);
        // The first four answers are wrong and the other eight right. That gives 4 errors, zero
        // unanswered and a score of 8, which fails the exam with qualified 0.
        for (int i = 0; i < 12; i++) answer(formal, i >= 4);
        assertEquals("4", formal.mTvErrorTopic.getText().toString());
        Dialog result = handIn(formal);
        assertEquals("成绩不合格", text(result, R.id.tv_title));
        assertEquals("未答0题 当前考试得分8分", text(result, R.id.tv_time));
        assertEquals(0, server.state.list("examScores").get(3).getAsJsonObject().get("qualified").getAsInt());
    }

    /**
     * The stored mock record has score 5 from 6 answers with qualified 2. It is written before the
     * exam home opens, so the screen must read it when it starts.
     */
    @Test
    public void historyShowsLocalMockAndServerFormalResults() throws Exception {
        ExamHistory mock = new ExamHistory();
        mock.setScore(5);
        mock.setAnswerNum(6);
        mock.setQualified(2);
        mock.setUsingTime("65000");
        mock.setHandTime("2026-12-01 08:00:00");
        SharedPreferencesUtil.putObject(RuntimeEnvironment.getApplication(), "mExamHistoryList", new Gson().toJson(Arrays.asList(mock)));
        ExamActivity exam = examHome("13700000000");
        // User 13700000000 starts with one attempt, and the home shows that user's latest formal
        // result with score 10.
        assertTrue(texts(exam).toString(), texts(exam).containsAll(Arrays.asList("您还有1次考试机会", "2026-11-23 09:05:00 正式考试", "10")));
        click(exam.findViewById(R.id.rl_history));
        HistoryResultActivity history = next(HistoryResultActivity.class);
        // The mock tab counts one attempt and 6 answers, but no passes: the stored qualified value
        // 2 is not counted as a pass.
        assertEquals("1/6/0", history.tv_frequency.getText() + "/" + history.tv_answerNum.getText() + "/" + history.tv_qualified.getText());
        click(history.tv_formal);
        // Waits until the formal tab's server load replaces the mock figures.
        waitFor(() -> "2".contentEquals(history.tv_frequency.getText()));
        // Two formal records with 24 answers and one pass, all taken from the server's exam scores
        // for this user.
        assertEquals("2/24/1", history.tv_frequency.getText() + "/" + history.tv_answerNum.getText() + "/" + history.tv_qualified.getText());
        // Adding a formal score for userId 3 must use up this user's last attempt once the home
        // refreshes.
        server.state.list("examScores").add(StubServer.obj("userId", "3", "buyerId", "3", "score", 12, "answerNum", 12, "usingTime", "300000",
                "qualified", 1, "handTime", "2026-11-24 09:00:00"));
        history.finish();
        // The home is expected to reload from the server after this restart; waitFor polls until
        // the attempt count reads zero.
        home.pause().stop().restart().resume();
        waitFor(() -> texts(exam).contains("您还有0次考试机会"));
        // The first list holds texts that must be on screen. The second holds texts the refresh
        // must have removed, including the earlier latest-result line.
        shows(exam, Arrays.asList("共12题", "历史成绩"), Arrays.asList("您还有1次考试机会", "2026-11-23 09:05:00 正式考试", "10"));
    }
}

/*
 * Runs a question session in a mode read from the launching intent: practice (0) over all
 * questions, or timed exams (1, 2) over a simulation set. A ViewPager shows one question per page
 * from TopicFragmentAdapter over mQuestionInfoList. Page changes, the menu dialog and the answer
 * callbacks setCorrectTopic and setErrorTopic move mCurrentTopic and refresh the counters through
 * updateTopic. In exam modes the timer, the last answer, too many errors in mode 2, the end button
 * or leaving can each end in endExam. Mode 1 then appends a result to a JSON list in shared
 * preferences; mode 2 submits through the presenter and shows a pass or fail dialog.
 */
package com.peldetro.rent.customer.module.exam;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragmentActivity;
import com.peldetro.rent.customer.dialog.LearnMenuDialog;
import com.peldetro.rent.customer.dialog.TopicPromptDialog;
import com.peldetro.rent.customer.module.exam.adapter.TopicFragmentAdapter;
import com.peldetro.rent.customer.module.exam.bean.AnswerChoice;
import com.peldetro.rent.customer.module.exam.bean.ExamHistory;
import com.peldetro.rent.customer.module.exam.bean.HandInScantron;
import com.peldetro.rent.customer.module.exam.bean.QuestionInfo;
import com.peldetro.rent.customer.module.exam.contract.ExamSubmitContract;
import com.peldetro.rent.customer.module.exam.model.ExamSubmitModel;
import com.peldetro.rent.customer.module.exam.presenter.ExamSubmitPresenter;
import com.peldetro.rent.customer.util.DBUtils;
import com.peldetro.rent.customer.util.DateUtil;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试主界面   包括 (模拟考试 职业模拟 顺序练习/答题模式)
 */
public class LearnModeActivity extends BaseFragmentActivity<ExamSubmitPresenter, ExamSubmitModel> implements ExamSubmitContract.View {
    @BindView(R.id.title_bar)
    View title_bar;
    @BindView(R.id.vp_topic)
    ViewPager mVpTopic;
    @BindView(R.id.tv_learn_mode)
    TextView mTvLearnMode;//学习时候的标记
    @BindView(R.id.tv_back_mode)
    TextView mTvBackMode;
    @BindView(R.id.tv_menu)
    TextView mTvMenu;// 选择器 带弹出框
    @BindView(R.id.tv_correct_topic)
    TextView mTvCorrentTopic;//正确
    @BindView(R.id.tv_error_topic)
    TextView mTvErrorTopic;//错误

    @BindView(R.id.tv_time)
    TextView mTvTime;//倒计时器
    @BindView(R.id.tv_exam_finish)
    TextView tv_exam_finish;//手动交卷

    @BindView(R.id.view_learn_mode)
    View mVLearnMode;
    @BindView(R.id.view_back_mode)
    View mVBackMode;


    @BindView(R.id.ll_topic_mode)
    LinearLayout ll_topic_mode;//[答对、答错] 练习模式有

    /**
     * Code outside this class can reach the live instance through this field. onCreate sets it and
     * onDestroy clears it back to null.
     */
    public static LearnModeActivity sLearnModeActivity;

    private TopicFragmentAdapter mTopicFragmentAdapter;
    private int mCurrentTopic = 0;//当前题目

    /**
     * These counters are raised only by setErrorTopic and setCorrectTopic and reset to 0 by
     * cleanData. updateTopic copies them into the two counter labels.
     */
    public int mErrorTopic = 0;//错误当前题目
    public int mCorrectTopic = 0;//正确当前题目

    public List<QuestionInfo> mQuestionInfoList;//题库


    /**
     * This class only clears the map, which happens in cleanData. Its entries are put in from
     * outside this class.
     */
    public Map<Integer, AnswerChoice> mAnswerChoiceHashMap = new HashMap<>();


    //根据不同的考试模式  来标注当前选择模式
    public int mExamMode = 0; //0 顺序模式   1 答完在校验

    //练习模型0 学习模式   模拟考试1  职业模拟2
    public int mTopicMode = 0; //练习模式 模拟考试  职业模拟

    //60 分钟考试
    private CountDownTimer mCountDownTimer = new CountDownTimer(3600000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mTvTime.setText(millisUntilFinished / 1000 + "秒后可重发");
            // Example: with 125000 ms left, this gives 125 s, so minute is 2 and second is 5, and
            // the label reads "倒计时:2:5" with no zero padding.
            int minute = (int) (millisUntilFinished / 1000 / 60);
            int second = (int) (millisUntilFinished / 1000 - minute * 60);
            mTvTime.setText("倒计时:" + minute + ":" + second);
            // This stores elapsed milliseconds, not seconds. In the example above it is 3600000 -
            // 125000 = 3475000, and that value is later saved or submitted as is.
            usingTime = (int) (3600000 - millisUntilFinished);

        }

        @Override
        public void onFinish() {
            //倒计时完成
            endExam();

        }
    };
    int usingTime = 0; //考试用时时间
    /**
     * The default of 3 comes from the intent. Each answered submission lowers it by one, and the
     * lowered count goes to the fail dialog.
     */
    int remainNum = 3;//剩余补考次数
    /**
     * Set to 1 once a result dialog is shown, so finishUpJob and pass cannot stack dialogs.
     * showProgressPrompt or a retake sets it back to 0.
     */
    int isDropOut = 0;//考试退出
    /**
     * This is the pass mark as a count of correct answers, defaulting to 60. It decides the
     * qualified flag in endExam and returnHandInScantron, and the error limit in mode 2.
     */
    int qualifiedLine = 0;
    /**
     * endExam replaces this with the stored list when one has been saved, then appends the new
     * result.
     */
    List<ExamHistory> mExamHistoryList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_learning_mode;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        PubUtil.transparentStatusBar(this, title_bar);
        sLearnModeActivity = this;
        // setOffscreenPageLimit(2) keeps two pages on each side of the current one alive, so
        // nearby question fragments keep their state.
        mVpTopic.setOffscreenPageLimit(2);
        mTopicMode = getIntent().getIntExtra("exam_model", 0);
        remainNum = getIntent().getIntExtra("remainNum", 3);
        qualifiedLine = getIntent().getIntExtra("mQualifiedLine", 60);
        // Modes 1 and 2 share the simulation question set and the countdown. Only practice shows
        // the correct/wrong counters, and it hides the timer and the manual hand-in button.
        switch (mTopicMode) {
            case 0://专项练习
                mQuestionInfoList = DBUtils.getAll();//获取全部题目
                ll_topic_mode.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.GONE);
                tv_exam_finish.setVisibility(View.GONE);//手动提示收卷
                break;
            case 1://模拟考试
            case 2://职业模拟
                mQuestionInfoList = DBUtils.getSimulation();
                ll_topic_mode.setVisibility(View.GONE);
                mCountDownTimer.start();
                mTvTime.setVisibility(View.VISIBLE);

                break;
        }
        mTopicFragmentAdapter = new TopicFragmentAdapter(getSupportFragmentManager(), mQuestionInfoList);
        mVpTopic.setAdapter(mTopicFragmentAdapter);
        // This sets the labels before any page event has fired, so the first question shows as
        // "1/N".
        updateTopic();
        mVpTopic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem calls arrive here, so mCurrentTopic always
                // follows the pager.
                mCurrentTopic = position;
                updateTopic();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 对于答题的界面进行更新
     */
    public void updateTopic() {
        // Example: with mCurrentTopic at 4 and 100 questions, the label reads "5/100".
        mTvMenu.setText((mCurrentTopic + 1) + "/" + mQuestionInfoList.size());
        mTvCorrentTopic.setText(String.valueOf(mCorrectTopic));
        mTvErrorTopic.setText(String.valueOf(mErrorTopic));

    }

    LearnMenuDialog learnMenuDialog;

    @OnClick({R.id.btn_left, R.id.tv_menu, R.id.ll_back_mode, R.id.ll_learn_mode, R.id.tv_exam_finish})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left://退出

                dropOut();
                break;
            case R.id.tv_menu://菜单栏

                // The dialog gets the list, the current index and the mode, plus a picker
                // listener. It also gets this activity as a click handler.
                learnMenuDialog = new LearnMenuDialog(mQuestionInfoList, this, mCurrentTopic, mTopicMode, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The index and labels are set before the pager moves, and onPageSelected
                        // then sets the same index again.
                        mCurrentTopic = position;
                        learnMenuDialog.dismiss();
                        updateTopic();
                        mVpTopic.setCurrentItem(position);
                    }
                }, this);
                learnMenuDialog.show();
                break;
            case R.id.ll_learn_mode://顺序

                mVLearnMode.setVisibility(View.VISIBLE);
                mVBackMode.setVisibility(View.INVISIBLE);
                mExamMode = 0;
                cleanData();

                break;
            case R.id.ll_back_mode://答完再看

                mVLearnMode.setVisibility(View.INVISIBLE);
                mVBackMode.setVisibility(View.VISIBLE);
                mExamMode = 1;
                cleanData();
                break;
            //手动提交考试
            case R.id.tv_exam_finish:
                showProgressPrompt();
                break;

            // tv_clean_log, tv_carry_on, tv_re_examine and tv_end are not in the @OnClick list, so
            // only other callers bring them here. Both dialogs are constructed with this activity.
            case R.id.tv_clean_log:
                // In practice this wipes progress and closes the menu dialog; in exam modes it
                // opens the progress dialog instead.
                if (mTopicMode < 1) {
                    //练习模式清空记录
                    cleanData();

                    if (learnMenuDialog != null) {
                        learnMenuDialog.dismiss();
                    }
                } else {
                    //考试模式 进入弹框页面
                    showProgressPrompt();
                }
                break;
            case R.id.tv_carry_on://继续考试

                if (mTopicPromptDialog != null) {
                    mTopicPromptDialog.dismiss();
                }
                // In mode 1 continuing only closes the dialog. In mode 2, once a result dialog has
                // been shown (isDropOut is 1), continuing closes the activity.
                if (mTopicMode == 1) {


                } else if (mTopicMode == 2) {
                    if (isDropOut == 1) {
                        finish();
                    }

                }
                break;
            case R.id.tv_re_examine:

                //重新考试
                mCountDownTimer.cancel();
                mCountDownTimer.start();
                if (mTopicPromptDialog != null) {
                    mTopicPromptDialog.dismiss();
                }
                isDropOut = 0;
                cleanData();
                break;
            case R.id.tv_end://结束考试
                if (mTopicPromptDialog != null) {
                    mTopicPromptDialog.dismiss();
                }
                endExam();
                break;
        }
    }

    /**
     * 清空所有的历史数据
     */
    private void cleanData() {
        //重新初始刷数据库
        // The list is refilled in place, as the pager's adapter holds it, and the pages are rebuilt
        // from it.
        mQuestionInfoList.clear();
        // Each mode refills from the same source that onCreate used for that mode.
        if (mTopicMode == 0) {
            mQuestionInfoList.addAll(DBUtils.getAll());//获取全部题目
        } else {
            mQuestionInfoList.addAll(DBUtils.getSimulation());
        }


        mAnswerChoiceHashMap.clear();
        mCorrectTopic = 0;
        mErrorTopic = 0;
        mCurrentTopic = 0;
        // The adapter is told about the refill before the pager is moved back to the first page,
        // and that page's fragment is then reset through initExam.
        mTopicFragmentAdapter.notifyDataSetChanged();
        updateTopic();
        mVpTopic.setCurrentItem(mCurrentTopic);
        mTopicFragmentAdapter.getItem(mVpTopic.getCurrentItem()).initExam();


        if (mTopicMode == 0) {
            //第2题初始化
            mTopicFragmentAdapter.getItem(mVpTopic.getCurrentItem() + 1).initExam();
        }


    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops onFinish from calling endExam after the activity is gone.
        // Dismissing both dialogs keeps their windows from outliving it.
        super.onDestroy();
        sLearnModeActivity = null;
        mCountDownTimer.cancel();

        if (mTopicPromptDialog != null) {
            mTopicPromptDialog.dismiss();

        }
        if (learnMenuDialog != null) {
            learnMenuDialog.dismiss();
        }
    }


    /**
     * 答错之后非顺序答题模式  需要直接跳转到下一题
     */
    public void setErrorTopic() {
        // The error is counted before any exit check. In exam modes the pager advances
        // automatically, but never past index 99.
        mErrorTopic++;
        if (mTopicMode > 0) {
            //非顺序模式跳转
            if (mCurrentTopic < 99) {
                mCurrentTopic++;
                mVpTopic.setCurrentItem(mCurrentTopic);
            }

        }
        if (mTopicMode == 2) {
            // Example: with a qualifiedLine of 60, more than 40 errors can no longer pass, so the
            // 41st error ends the exam.
            if (mErrorTopic > 100 - qualifiedLine) {
                //错题数超过合格线允许的数量
                endExam();
            }

        }
        // The exam also ends once 100 answers have been given, whatever the size of the list.
        if (mCorrectTopic + mErrorTopic == 100) {
            //最后一题
            endExam();
        }


    }

    /**
     * 设置正确答案
     */
    public void setCorrectTopic() {
        mCorrectTopic++;
        // The 100-answer check is reached only when no advance happens, which is in practice mode
        // or when the index is at 99.
        if (mTopicMode > 0 && mCurrentTopic < 99) {
            //非顺序模式跳转
            mCurrentTopic++;
            mVpTopic.setCurrentItem(mCurrentTopic);
        } else if (mCorrectTopic + mErrorTopic == 100) {
            //最后一题
            endExam();
        }
    }

    TopicPromptDialog mTopicPromptDialog;

    /**
     * This builds dialog type 0 from the answered count and the timer label. Example: "倒计时:2:5"
     * becomes "剩余时间2分5秒".
     */
    private void showProgressPrompt() {
        //重置退出考试标记
        isDropOut = 0;
        mTopicPromptDialog = new TopicPromptDialog(this, 0, "当前进度",
                (mCorrectTopic + mErrorTopic) + "/" + mQuestionInfoList.size() + "题",
                "剩余时间" + mTvTime.getText().toString().replace("倒计时:", "").replace(":", "分") + "秒", 0, this);

        mTopicPromptDialog.show();
    }

    /**
     * This is the fail dialog, type 1. frequency carries the retakes left, and the guard stops a
     * second result dialog from stacking.
     */
    private void finishUpJob(int frequency) {
        if (isDropOut == 1) {
            return;
        }
        isDropOut = 1;
        // The unanswered count is list size minus correct minus wrong, and the score shown is the
        // count of correct answers.
        mTopicPromptDialog = new TopicPromptDialog(this, 1, "你已答错", mErrorTopic + "题",
                "未答" + (mQuestionInfoList.size() - mCorrectTopic - mErrorTopic) + "题 当前考试得分" + mCorrectTopic + "分", frequency, this);
        mTopicPromptDialog.show();
    }

    /**
     * This is the pass dialog, type 2, guarded by the same flag as finishUpJob.
     */
    private void pass() {
        if (isDropOut == 1) {
            return;

        }
        isDropOut = 1;
        mTopicPromptDialog = new TopicPromptDialog(this, 2, "", ""
                , "当前考试得分" + mCorrectTopic + "分", 0, this);
        mTopicPromptDialog.show();
    }


    /**
     * 交卷: 练习模式直接退出, 模拟考试保存本地记录, 职业模拟提交成绩
     */
    private void endExam() {
        if (mTopicMode == 0) {
            finish();
        } else if (mTopicMode == 1) {

            //模拟考试 将记录保存到本地
            Gson gson = new Gson();
            // The stored list is read with an empty-string default. Empty means nothing has been
            // saved yet, so the current list is kept.
            String savedHistoryJson = (String) SharedPreferencesUtil.getObject(this, "mExamHistoryList", "");
            if (!TextUtils.isEmpty(savedHistoryJson)) {
                mExamHistoryList = gson.fromJson(savedHistoryJson, new TypeToken<List<ExamHistory>>() {
                }.getType());
            }
            ExamHistory examHistory = new ExamHistory();
            examHistory.setScore(mCorrectTopic);
            examHistory.setAnswerNum(mCorrectTopic + mErrorTopic);
            examHistory.setUsingTime(usingTime + "");
            // 1 marks a pass and 2 a fail. Example: with a qualifiedLine of 60, 60 correct gives 1
            // and 59 gives 2.
            if (mCorrectTopic >= qualifiedLine) {
                examHistory.setQualified(1);
            } else {
                examHistory.setQualified(2);
            }
            examHistory.setHandTime(DateUtil.formatDate(new Date().getTime(), "yyyy-MM-dd HH:mm:ss"));
            // The whole list is written back as JSON under the same key, so it holds every earlier
            // result.
            mExamHistoryList.add(examHistory);
            String json = gson.toJson(mExamHistoryList);
            SharedPreferencesUtil.putObject(this, "mExamHistoryList", json);


            finish();
        } else {
            //职业模拟 上传成绩
            showLoading();
            //交卷记录
            mPresenter.handInScantronRequest(context, mCorrectTopic + mErrorTopic, usingTime, mCorrectTopic, (mCorrectTopic < qualifiedLine) ? 0 : 1);


        }

    }

    AlertDialog.Builder normalDialog;

    private void dropOut() {
        if (mTopicMode == 0) {
            finish();

        } else {
            // The builder is made once and reused, and each call shows a fresh dialog from it.
            // setCancelable(false) forces a choice between the two buttons.
            if (normalDialog == null) {
                normalDialog = new AlertDialog.Builder(this).setCancelable(false);
                normalDialog.setTitle("提示");
                normalDialog.setMessage("是否退出考试?");
                normalDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming the exit ends the exam the same way a hand-in does,
                                // so mode 1 saves the result and mode 2 submits it.
                                endExam();
                            }
                        });
                normalDialog.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
            }
            // 显示
            normalDialog.create().show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed through dropOut, so leaving an exam always asks for
        // confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dropOut();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void returnHandInScantron(Object object) {
        //交卷
        dismissLoading();
        Gson gson = new Gson();
        // Gson turns the untyped response into HandInScantron by writing it out as JSON and
        // parsing it back.
        HandInScantron scantron = gson.fromJson(gson.toJson(object), HandInScantron.class);

        // Each answered submission uses up one retake. The result dialog then depends on
        // mCorrectTopic against qualifiedLine.
        remainNum--;
        if (mCorrectTopic < qualifiedLine) {
            finishUpJob(remainNum);

        } else {
            pass();
        }
    }
}

/*
 * Exam home screen. On each resume, once storage permission is granted, it shows loading and asks
 * the presenter for the exam configuration. returnExamConfigInfo shows the remaining attempts,
 * last exam time and score, and decides whether the local question database must be downloaded
 * again. It also stores remainNum and mQualifiedLine, which onClick later passes to
 * LearnModeActivity as extras. Until the config arrives, both stay 0, so the formal exam is
 * refused. The question-count label is re-read from DBUtils whenever loading ends: after an error
 * tip, after a download succeeds or fails, or when the local file is already current.
 */
package com.peldetro.rent.customer.module.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.download.FileUtils;
import com.peldetro.rent.customer.download.mvp.DownPresenter;
import com.peldetro.rent.customer.download.mvp.DownPresenterImpl;
import com.peldetro.rent.customer.module.exam.bean.ExamConf;
import com.peldetro.rent.customer.module.exam.contract.ExamConfigContract;
import com.peldetro.rent.customer.module.exam.model.ExamConfigModel;
import com.peldetro.rent.customer.module.exam.presenter.ExamConfigPresenter;
import com.peldetro.rent.customer.permissions.OnPermission;
import com.peldetro.rent.customer.permissions.Permission;
import com.peldetro.rent.customer.permissions.XXPermissions;
import com.peldetro.rent.customer.util.Constant;
import com.peldetro.rent.customer.util.DBUtils;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.List;

/**
 * 考试首页
 */
public class ExamActivity extends BaseActivity<ExamConfigPresenter, ExamConfigModel> implements ExamConfigContract.View, DownPresenter.PresenterCallback {
    @BindView(R.id.ll_achievements)
    LinearLayout mLlAchievements;//有成绩
    @BindView(R.id.ll_No_Results)
    LinearLayout mLlNo_Results;//没有成绩
    @BindView(R.id.tv_change)
    TextView mTvChange;//成绩更换
    @BindView(R.id.tv_RemaindeNum)
    TextView mTvRemainNum;//剩余考试次数
    @BindView(R.id.tv_time)
    TextView mTvTime;//上次考试时间
    @BindView(R.id.tv_recentScore)
    TextView mTvRecentScore;//上一次考试成绩
    @BindView(R.id.tv_history_num)
    TextView mTvHistory_num;//历史成绩 超过多少人 文字
    @BindView(R.id.tv_exam_num)
    TextView mTvExam_num;//超过多少人
    @BindView(R.id.tv_topic_num)
    TextView mTvTopic_num;//题库数量
    /**
     * Set from the config response and checked before a formal exam starts; it is 0 until the
     * first response arrives.
     */
    int remainNum;// 剩余考试次数
    /**
     * Parsed from the config's string value. If parsing fails, it keeps its previous value, which
     * starts at 0.
     */
    int mQualifiedLine;//考试及格线
    /**
     * Created only when a download is needed; this activity is passed in as its result callback.
     */
    private DownPresenter downPresenter;//题库下载

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }


    @Override
    public void initView() {
        initActionBar();
        actionbar.setBackground(getResources().getColor(R.color.transparent));
        setBackListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every onResume, so the config and counts are reloaded each time the
        // screen returns to the foreground.
        XXPermissions.with((Activity) context)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // The loading indicator stays up until showErrorTip, onDownSuccess,
                        // onDownError or the up-to-date branch of returnExamConfigInfo dismisses
                        // it.
                        showLoading();
                        mPresenter.getExamConfigInfoRequest(context);
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Denial only shows a toast. No config is requested, so remainNum and
                        // mQualifiedLine keep their last values.
                        ToastUtil.showShort(context, getString(R.string.permission_deny));
                    }
                });
    }

    @Override
    @OnClick({R.id.rl_history, R.id.rl_learn_mode, R.id.rl_simulation_exam, R.id.rl_formal_exam})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_learn_mode://开始答题
                // Each exam entry is blocked while DBUtils reports zero questions, for example
                // before any question database has been downloaded.
                if (0 == DBUtils.getDataSize()) {
                    ToastUtil.showShort(context, "暂无题库");
                } else {
                    startActivity(new Intent(context, LearnModeActivity.class));
                }
                break;
            case R.id.rl_simulation_exam://模拟考试
                if (0 == DBUtils.getDataSize()) {
                    ToastUtil.showShort(context, "暂无题库");
                } else {
                    Intent intentModel = new Intent(context, LearnModeActivity.class);
                    // The exam_model extra picks the mode: learn mode sends none, simulation sends
                    // 1 with the pass line, and formal sends 2 plus the remaining attempts.
                    intentModel.putExtra("exam_model", 1);
                    intentModel.putExtra("mQualifiedLine", mQualifiedLine);
                    startActivity(intentModel);
                }
                break;
            case R.id.rl_formal_exam://正式考试
                if (0 == DBUtils.getDataSize()) {
                    ToastUtil.showShort(context, "暂无题库");
                } else {
                    // Because remainNum is 0 before the config response arrives, tapping formal
                    // exam that early shows the no-chances toast.
                    if (remainNum > 0) {
                        Intent intentFormal = new Intent(context, LearnModeActivity.class);
                        intentFormal.putExtra("exam_model", 2);
                        intentFormal.putExtra("remainNum", remainNum);
                        intentFormal.putExtra("mQualifiedLine", mQualifiedLine);
                        startActivity(intentFormal);
                    } else {
                        ToastUtil.showLong(context, "您没有考试机会了");
                    }
                }

                break;
            case R.id.rl_history://历史成绩
                startActivity(new Intent(context, HistoryResultActivity.class));
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // The count is still taken from whatever database is already on disk, so a failed config
        // request leaves previously downloaded questions usable.
        mTvTopic_num.setText("共" + DBUtils.getDataSize() + "题");
    }

    /**
     * 获取考试配置信息
     *
     * @param object
     */
    @Override
    public void returnExamConfigInfo(Object object) {
        Gson gson = new Gson();
        // The presenter delivers an untyped object; serializing it back to JSON and parsing that
        // as ExamConf converts it into the typed bean.
        ExamConf examConf = gson.fromJson(gson.toJson(object), ExamConf.class);
        // With 0 attempts left, the no-results panel replaces the achievements panel, and its text
        // reports 0 chances.
        if (examConf.getRemainExamCount() == 0) {
            noResults();
            mTvChange.setText("您还有" + examConf.getRemainExamCount() + "次考试机会");
        } else {
            mTvRemainNum.setText("您还有" + examConf.getRemainExamCount() + "次考试机会");
            // A recent time of "0" means there is no previous formal exam, so the time label is
            // hidden.
            if (!"0".equals(examConf.getRecentTime())) {
                mTvTime.setVisibility(View.VISIBLE);
                mTvTime.setText(examConf.getRecentTime() + " 正式考试");
            } else {
                mTvTime.setVisibility(View.GONE);
            }
            mTvRecentScore.setText(String.valueOf(examConf.getRecentScore()));
            mLlNo_Results.setVisibility(View.GONE);
            mLlAchievements.setVisibility(View.VISIBLE);
        }
        try {
            // An empty or non-numeric pass line throws, and the exception is swallowed, leaving
            // mQualifiedLine unchanged.
            mQualifiedLine = Integer.parseInt(examConf.getQualifiedLine());
        } catch (Exception e) {
        }

        remainNum = examConf.getRemainExamCount();
        mTvHistory_num.setText(examConf.getSurpassNum() + "人已考过");
        mTvExam_num.setText(examConf.getSurpassNum() + "人已考过");
        int netVersion = examConf.getVersion();
        // The stored version defaults to 0 when none is saved. Example: server version 3 with
        // stored 2 triggers a download; stored 3 with the file present only refreshes the count.
        int currentVersion = (int) SharedPreferencesUtil.getObject(context, "db_Version", 0);

        /**
         * 判断 本地数据库是否存在，或 版本是否已更新
         * 如果 存在，并且版本没有更新直接显示题目数量
         * 否则首先删除 原文件夹，重新下载数据库
         */
        File dbFile = new File(Constant.SD_EXAM_PATH + "tb_question_info.sqlite");
        if (!dbFile.exists() || netVersion > currentVersion) {
            // The new version is saved before the download starts. After that, only the
            // file-existence check decides whether the next config triggers another download.
            SharedPreferencesUtil.putObject(context, "db_Version", examConf.getVersion());//固化数据库版本
            File mFile = new File(Constant.SD_EXAM_PATH);
            // An existing exam folder is deleted along with its old database; a missing folder is
            // created instead.
            if (mFile.exists()) {
                FileUtils.deleteFile(mFile);
            } else {
                mFile.mkdirs();
            }
            //下载动作
            downPresenter = new DownPresenterImpl(null, ExamActivity.this);
            // The file is written to the same path that dbFile checks, so the next resume finds it
            // and skips downloading.
            downPresenter.downloadFile(examConf.getQuestionSqliteUrl(), Constant.SD_EXAM_PATH + "tb_question_info.sqlite");
        } else {
            mTvTopic_num.setText("共" + DBUtils.getDataSize() + "题");
            dismissLoading();
        }

    }

    private void noResults() {
        mLlNo_Results.setVisibility(View.VISIBLE);
        mLlAchievements.setVisibility(View.GONE);
    }

    /**
     * Both download callbacks re-read the question count from the database and end the loading
     * indicator started in onResume.
     */
    @Override
    public void onDownSuccess() {
        dismissLoading();
        mTvTopic_num.setText("共" + DBUtils.getDataSize() + "题");
    }

    @Override
    public void onDownError(String errorMsg) {
        mTvTopic_num.setText("共" + DBUtils.getDataSize() + "题");
        ToastUtil.showShort(context, errorMsg);
        dismissLoading();
    }
}

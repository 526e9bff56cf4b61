/*
 * History results screen with two tabs. Simulation results come from a JSON list cached in
 * SharedPreferences under "mExamHistoryList" and are sorted newest first. Formal results are
 * requested from the presenter and arrive in returnExamHistory. Both paths replace mExamHistories
 * and call setData, which recomputes the header totals and hands the list to the adapter. initView
 * loads the cached list, so simulation results are what appear when the screen opens.
 */
package com.peldetro.rent.customer.module.exam;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.exam.adapter.ExamHistoryAdapter;
import com.peldetro.rent.customer.module.exam.bean.ExamHistory;
import com.peldetro.rent.customer.module.exam.contract.ExamHistoryContract;
import com.peldetro.rent.customer.module.exam.model.ExamHistoryModel;
import com.peldetro.rent.customer.module.exam.presenter.ExamHistoryPresenter;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 历史成绩
 */
public class HistoryResultActivity extends BaseActivity<ExamHistoryPresenter, ExamHistoryModel> implements ExamHistoryContract.View {
    @BindView(R.id.tv_simulation)
    TextView tv_simulation;//模拟考试切换
    @BindView(R.id.tv_formal)
    TextView tv_formal;//正式考试切换
    @BindView(R.id.lv_HistoryResult)
    ListView lv_HistoryResult;//历史成绩列表集合
    /**
     * These header views are not bound by id; initView finds them in the inflated header layout,
     * so they are null until then.
     */
    TextView tv_frequency;//次数
    TextView tv_answerNum;//答题次数
    TextView tv_qualified;//合格次数
    /**
     * Sent as the page index for formal history; nothing in this class changes it, so it stays 0.
     */
    int currentPage=0;//当前页面数
    /**
     * Each load replaces this list rather than appending to it; setData reads whatever list is
     * current.
     */
    List<ExamHistory> mExamHistories=new ArrayList<>();
    ExamHistoryAdapter mExamHistoryAdapter=new ExamHistoryAdapter();
    @Override
    public int getLayoutId() {
        return R.layout.activity_history_result;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this,mModel);

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        View headView = LayoutInflater.from(this).inflate(R.layout.head_history, null);
        tv_frequency=(TextView) headView.findViewById(R.id.tv_frequency);
        tv_answerNum=(TextView) headView.findViewById(R.id.tv_answerNum);
        tv_qualified=(TextView) headView.findViewById(R.id.tv_qualified);
        lv_HistoryResult.setAdapter(mExamHistoryAdapter);
        lv_HistoryResult.addHeaderView(headView);
        initLocalhost();
    }

    private void initLocalhost() {
        //从本地缓存获取 历史成绩列表
        Gson gson=new Gson();
        String savedHistoryJson= (String) SharedPreferencesUtil.getObject(this,"mExamHistoryList","");
        // A missing or empty cache clears the list, so the header shows 0 for every total and the
        // adapter shows no rows.
        if(!TextUtils.isEmpty(savedHistoryJson)){
            //将历史成绩列表按做题时间对list重新排序
            mExamHistories=gson.fromJson(savedHistoryJson,new TypeToken<List<ExamHistory>>(){}.getType());
            Collections.sort(mExamHistories, new Comparator<ExamHistory>() {
                @Override
                public int compare(ExamHistory o1, ExamHistory o2) {
                    // Comparing o2 against o1 reverses the order, so the latest handTime comes
                    // first. Every cached entry needs a non-null handTime, or the sort fails.
                    return o2.getHandTime().compareTo(o1.getHandTime());
                }
            });
        }else {
            mExamHistories.clear();
        }
        setData();
    }
    private void setData() {
        // Concatenating with "" makes this the CharSequence overload; passing an int to setText
        // would be treated as a string resource id.
        tv_frequency.setText(""+mExamHistories.size());
        //记录合格次数
        int qualified=0;
        //答题次数
        int answerNum=0;
        for (ExamHistory examHistory:mExamHistories){
            // Only a qualified value of 1 counts as a pass, and answerNum adds up across entries:
            // two entries with 50 and 30 answers, one qualified, show 2, 80 and 1.
            if(examHistory.getQualified()==1){
                qualified++;
            }
            answerNum+=examHistory.getAnswerNum();
        }
        tv_answerNum.setText(""+answerNum);
        tv_qualified.setText(""+qualified);
        mExamHistoryAdapter.setExamHistories(mExamHistories);
        mExamHistoryAdapter.notifyDataSetChanged();
    }
    @OnClick({R.id.tv_formal, R.id.tv_simulation})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_simulation://模拟考试切换

                // The selected tab is tinted 199aff and the other 6c6c6c, so the colors show which
                // source is listed.
                tv_simulation.setTextColor(ContextCompat.getColor(this,R.color.color_199aff));
                tv_formal.setTextColor(ContextCompat.getColor(this,R.color.color_6c6c6c));
                initLocalhost();
                break;
            case R.id.tv_formal://正式考试切换
                tv_simulation.setTextColor(ContextCompat.getColor(this,R.color.color_6c6c6c));
                tv_formal.setTextColor(ContextCompat.getColor(this,R.color.color_199aff));
                showLoading();
                // The loading indicator stays up until returnExamHistory or showErrorTip dismisses
                // it.
                mPresenter.getExamHistoryRequest(context,currentPage);
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        // On error the list keeps whatever it showed before the tab switch, including cached
        // simulation results.
        ToastUtil.showShort(context,msg);
    }

    @Override
    public void returnExamHistory(Object object) {
        dismissLoading();
        Gson gson=new Gson();
        // The untyped response is serialized back to JSON and parsed into a typed ExamHistory
        // list. Unlike the cached path, it is not re-sorted.
        mExamHistories=gson.fromJson(gson.toJson(object),new TypeToken<List<ExamHistory>>(){}.getType());
        setData();

    }
}

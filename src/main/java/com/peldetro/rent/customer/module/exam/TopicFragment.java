/*
 * Shows one exam question as a list: a header with the question text, a type icon and an optional
 * image, one row per option, and a hidden footer with the explanation. The question is read by
 * position from the list in LearnModeActivity.sLearnModeActivity. Grading goes back to that
 * activity, which gets a correct or wrong count update, the question's select flag and an entry in
 * its answer map. Single-choice and true/false questions are graded on the first tap, while
 * multi-choice rows toggle until the confirm button is pressed. A stored answer or mExamMode == 1
 * locks the question when it is built.
 */
package com.peldetro.rent.customer.module.exam;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.exam.adapter.AnswerAdapter;
import com.peldetro.rent.customer.module.exam.bean.Answer;
import com.peldetro.rent.customer.module.exam.bean.AnswerChoice;
import com.peldetro.rent.customer.module.exam.bean.QuestionInfo;
import com.peldetro.rent.customer.util.LogUtil;
import com.peldetro.rent.customer.util.PubUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The question position is passed through the constructor and kept in the arguments, so a
 * fragment that the system recreates through the no-argument constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class TopicFragment extends Fragment {

    /**
     * Set in onAttach and used by initExam and JudgeSelection for inflating views, loading
     * drawables and colors, so those must run after attach.
     */
    Context context;
    ListView mListView;
    /**
     * Holds the option rows. The adapter wraps this same list, so status changes here show on
     * screen after notifyDataSetChanged.
     */
    List<Answer> mAnswerList = new ArrayList<>();
    AnswerAdapter mAnswerAdapter;
    ImageView mIvHeadPrompt;//题目图片
    TextView tvHeadTitle;//题目
    ImageView mIvTopicType;//题目类型
    View mHeadView;//头部视图
    View mFootView;//脚部视图
    QuestionInfo mQuestionInfo;
    Button mBtnDetermine;

    /**
     * Index into the activity's mQuestionInfoList and key into its mAnswerChoiceHashMap, so both
     * must use the same numbering.
     */
    private int mPosition ;//当前题号位置
    /**
     * Loaded in initExam from the activity's map. A non-null value means this question already has
     * a stored answer, and the multi-choice toggle is then blocked.
     */
    AnswerChoice mAnswerChoice;
    boolean mCreateView = false;

    public TopicFragment() {
    }

    /**
     * The position is kept in the field and in the arguments. onCreateView reads it back from the
     * arguments.
     */
    public TopicFragment(int position) {
        mPosition = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reading from the arguments rather than the field lets a fragment rebuilt through the
        // empty constructor find its question.
        mPosition = getArguments().getInt("position");
        LogUtil.e("onCreateView",mPosition + "--- " );
        mCreateView = true;
        // Needs the static activity instance to be set and its list to hold an entry at mPosition,
        // or this lookup fails.
        mQuestionInfo = LearnModeActivity.sLearnModeActivity.mQuestionInfoList.get(mPosition);
        View view = inflater.inflate(R.layout.fragment_topic, null);
        mListView = (ListView) view.findViewById(R.id.lv_learn_mode);
        mHeadView = LayoutInflater.from(context).inflate(R.layout.head_learn_mode, null);
        tvHeadTitle = (TextView) mHeadView.findViewById(R.id.tv_title);
        mIvHeadPrompt = (ImageView) mHeadView.findViewById(R.id.iv_prompt);
        mIvTopicType = (ImageView) mHeadView.findViewById(R.id.iv_topic_type);
        mBtnDetermine = (Button) view.findViewById(R.id.btn_determine);
        // With the header at list position 0, option i sits at position i + 1. The header and
        // footer are added before setAdapter, which runs at the end of initExam.
        mListView.addHeaderView(mHeadView);
        // Must follow the mQuestionInfo lookup and the list-view setup, because addFooter reads
        // the prompt and adds itself to mListView.
        addFooter();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In mode 1 taps change nothing, so rows stay as initExam left them.
                if(LearnModeActivity.sLearnModeActivity.mExamMode == 1)//模拟考试不响应事件
                    return;

                switch (mQuestionInfo.getTypes()) {
                    case 0://单选题
                    case 2://判断题
                        // Position 0 is the header and size + 1 is the footer. With four options,
                        // only positions 1 to 4 are graded.
                        if(position != 0  && position <= mAnswerList.size()){
                            if(mAnswerAdapter.isEnd())//作答结束
                                return;
                            // The adapter is marked ended before grading, so a second tap returns
                            // at the isEnd check and cannot grade the question twice.
                            mAnswerAdapter.setEnd(true);
                            mAnswerAdapter.notifyDataSetChanged();
                            JudgeSelection(position);
                            // The footer explanation is only revealed while mTopicMode is below 1.
                            if(mFootView != null && LearnModeActivity.sLearnModeActivity.mTopicMode < 1)
                                mFootView.setVisibility(View.VISIBLE);
                            // Stores the zero-based option index as text, so a tap at position 3
                            // records "2". The multi-choice branch stores letters instead.
                            LearnModeActivity.sLearnModeActivity.mAnswerChoiceHashMap.put(mPosition,
                                    new AnswerChoice(mPosition, true, String.valueOf(position-1)));
                        }
                        break;
                    case 1://多选
                        // Flips a row between 0 (unselected) and 1 (selected). Nothing is graded
                        // here, only on the confirm button.
                        if(mAnswerChoice == null && position != 0 && position <= mAnswerList.size()){
                            if(mAnswerList.get(position-1).getStatus() == 0){
                                mAnswerList.get(position-1).setStatus(1);
                            }else{
                                mAnswerList.get(position-1).setStatus(0);
                            }
                            mAnswerAdapter.notifyDataSetChanged();

                        }
                        break;
                }
            }
        });

        // The button is visible only for multi-choice, since initExam hides it for the other
        // types.
        mBtnDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAnswerAdapter.isEnd())//作答结束
                    return;
                mAnswerAdapter.setEnd(true);
                mAnswerAdapter.notifyDataSetChanged();

                // Passes 0 because the multi-choice branch of JudgeSelection ignores the position.
                JudgeSelection(0);
                if(mFootView != null && LearnModeActivity.sLearnModeActivity.mTopicMode < 1)
                    mFootView.setVisibility(View.VISIBLE);
            }
        });
        initExam();
        return view;
    }

    /**
     * 选择判断
     * @param position 点击的列表位置（含头部视图）
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void JudgeSelection(int position){
        switch (mQuestionInfo.getTypes()){
            case 0://单选题
            case 2://判断题
                // Maps the zero-based option index to a letter through PubUtil.getLetter and
                // compares it with the stored answer. The select flag becomes "1" when correct and
                // "2" when wrong.
                if(mQuestionInfo.getAnswer().equals(PubUtil.getLetter(position-1))){
                    LearnModeActivity.sLearnModeActivity.setCorrectTopic();
                    LearnModeActivity.sLearnModeActivity.mQuestionInfoList.get(mPosition).setSelect("1");
                }else{
                    LearnModeActivity.sLearnModeActivity.setErrorTopic();
                    LearnModeActivity.sLearnModeActivity.mQuestionInfoList.get(mPosition).setSelect("2");
                }
                LearnModeActivity.sLearnModeActivity.updateTopic();
                break;
            case 1://多选
                // Builds the selected letters in row order, for example rows 0 and 2 give
                // getLetter(0) followed by getLetter(2). The string must equal the answer exactly,
                // so a different order or an empty selection is graded wrong.
                StringBuilder sbAnswer = new StringBuilder();
                for (int i = 0; i < mAnswerList.size(); i++) {
                    if(mAnswerList.get(i).getStatus() == 1){
                        sbAnswer.append(PubUtil.getLetter(i));
                    }
                }
                if(mQuestionInfo.getAnswer().equals(sbAnswer.toString())){
                    LearnModeActivity.sLearnModeActivity.setCorrectTopic();
                    LearnModeActivity.sLearnModeActivity.mQuestionInfoList.get(mPosition).setSelect("1");
                }else{
                    LearnModeActivity.sLearnModeActivity.setErrorTopic();
                    LearnModeActivity.sLearnModeActivity.mQuestionInfoList.get(mPosition).setSelect("2");
                }
                LearnModeActivity.sLearnModeActivity.updateTopic();
                LearnModeActivity.sLearnModeActivity.mAnswerChoiceHashMap.put(mPosition,
                        new AnswerChoice(mPosition, true, sbAnswer.toString()));
                // Stops further grading of this question by disabling the button and greying its
                // background.
                mBtnDetermine.setClickable(false);
                mBtnDetermine.setBackground(ContextCompat.getDrawable(context, R.drawable.sp_topic_gray));
                break;
        }
    }

    /**
     * 添加脚部视图
     */
    private void addFooter(){
        // The footer starts hidden and is shown only after an answer is graded or one is already
        // stored, subject to mTopicMode.
        mFootView = LayoutInflater.from(getContext()).inflate(R.layout.footer_topic,null);
        TextView tvExplanation = (TextView) mFootView.findViewById(R.id.tv_Explanation);
        tvExplanation.setText(mQuestionInfo.getPrompt());
        mListView.addFooterView(mFootView);
        mFootView.setVisibility(View.GONE);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initExam() {
        tvHeadTitle.setText("          " + mQuestionInfo.getQuestion());
        mAnswerList.clear();
        // Restores any earlier answer, so a recreated page comes back locked instead of open to a
        // new answer.
        mAnswerChoice = LearnModeActivity.sLearnModeActivity.mAnswerChoiceHashMap.get(mPosition);
        // A new adapter is made on every call, so the earlier end state is dropped and only the
        // checks below set it again.
        mAnswerAdapter = new AnswerAdapter(mAnswerList);

        switch (mQuestionInfo.getTypes()){
            case 0://单选
                mIvTopicType.setImageResource(R.mipmap.ic_radio);
                // Single choice always gets four rows, even when an option text is empty.
                mAnswerList.add(new Answer(mQuestionInfo.getOption_a(),0));
                mAnswerList.add(new Answer(mQuestionInfo.getOption_b(),0));
                mAnswerList.add(new Answer(mQuestionInfo.getOption_c(),0));
                mAnswerList.add(new Answer(mQuestionInfo.getOption_d(),0));
                mBtnDetermine.setVisibility(View.GONE);
                if( mAnswerChoice != null || LearnModeActivity.sLearnModeActivity.mExamMode == 1){//已经作答过有作答记录
                    mAnswerAdapter.setEnd(true);
                    mAnswerAdapter.notifyDataSetChanged();
                    if(mFootView != null && LearnModeActivity.sLearnModeActivity.mTopicMode < 1)
                        mFootView.setVisibility(View.VISIBLE);
                }
                break;
            case 1://多选
                mIvTopicType.setImageResource(R.mipmap.ic_multiple_choice);
                // Multi-choice adds only non-empty options, up to seven, in the order a to g.
                if (!TextUtils.isEmpty(mQuestionInfo.getOption_a()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_a(),0));

                if (!TextUtils.isEmpty(mQuestionInfo.getOption_b()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_b(),0));

                if (!TextUtils.isEmpty(mQuestionInfo.getOption_c()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_c(),0));

                if (!TextUtils.isEmpty(mQuestionInfo.getOption_d()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_d(),0));

                if (!TextUtils.isEmpty(mQuestionInfo.getOption_e()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_e(),0));

                if (!TextUtils.isEmpty(mQuestionInfo.getOption_f()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_f(),0));

                if (!TextUtils.isEmpty(mQuestionInfo.getOption_g()))
                    mAnswerList.add(new Answer(mQuestionInfo.getOption_g(),0));

                mBtnDetermine.setVisibility(View.VISIBLE);
                mBtnDetermine.setClickable(true);
                mBtnDetermine.setBackground(ContextCompat.getDrawable(context, R.drawable.sl_oval_blue2more_btn));
                // Locking here greys the button with a plain color, while JudgeSelection uses a
                // drawable.
                if( mAnswerChoice != null|| LearnModeActivity.sLearnModeActivity.mExamMode == 1){//已经作答过或者模拟考试模式
                    mAnswerAdapter.setEnd(true);
                    mAnswerAdapter.notifyDataSetChanged();
                    mBtnDetermine.setClickable(false);
                    mBtnDetermine.setBackgroundColor(ContextCompat.getColor(context,R.color.colorGray));
                }
                break;
            case 2://判断题
                mIvTopicType.setImageResource(R.mipmap.ic_udgment);
                mAnswerList.add(new Answer(mQuestionInfo.getOption_a(),0));
                mAnswerList.add(new Answer(mQuestionInfo.getOption_b(),0));
                mBtnDetermine.setVisibility(View.GONE);
                if( mAnswerChoice != null|| LearnModeActivity.sLearnModeActivity.mExamMode == 1){//已经作答过有作答记录
                    mAnswerAdapter.setEnd(true);
                    mAnswerAdapter.notifyDataSetChanged();
                    if(mFootView != null && LearnModeActivity.sLearnModeActivity.mTopicMode < 1)
                        mFootView.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Without an image path the image view is hidden, so no empty space is left in the header.
        if (TextUtils.isEmpty(mQuestionInfo.getImg_path())) {
            mIvHeadPrompt.setVisibility(View.GONE);
        } else {
            mIvHeadPrompt.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(context, mIvHeadPrompt,mQuestionInfo.getImg_path());
        }

        // The correct answer and the question type are handed to the adapter along with the end
        // flag.
        mAnswerAdapter.setAnser(mQuestionInfo.getAnswer());
        mAnswerAdapter.setType(mQuestionInfo.getTypes());
        // Called last, after the header, footer and rows exist, so the list is built with all of
        // them.
        mListView.setAdapter(mAnswerAdapter);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.e("setUserVisibleHint",mPosition + "--- " + isVisibleToUser);
    }
}

/*
 * Builds an exam prompt dialog whose appearance depends on a mode number. The constructor only
 * stores the mode, the texts, the exam count and a shared click listener, and onCreate applies
 * them after binding the views. The same listener is attached to the continue, re-examine and end
 * texts, so the caller tells the buttons apart by view id. The dialog cannot be cancelled by back
 * press or outside touch, so only an explicit dismiss closes it.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;

/*
* @desc:考试提示框
* */
public class TopicPromptDialog extends Dialog {
    /*
    * 0:答题
    * 1:不及格
    * 2:及格
    * */
    int mMode;
    String mPrompt;
    String mTopicNum;
    String mTime;
    /**
     * Only mode 1 reads this value: the re-examine text is made visible when it is greater than
     * zero.
     */
    int frequency;//考试次数
    View.OnClickListener mOnClickListener;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_topic)
    TextView tv_topic;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_exam_schedule)
    ImageView iv_exam_schedule;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.tv_carry_on)
    TextView tv_carry_on;
    @BindView(R.id.tv_re_examine)
    TextView tv_re_examine;
    @BindView(R.id.tv_end)
    TextView tv_end;

    /**
     * These values are read once, in onCreate, which runs on the first show. Changing the fields
     * after that does not alter the displayed dialog.
     */
    public TopicPromptDialog(@NonNull Context context, int mode, String prompt, String topicNum, String time, int frequency, View.OnClickListener onClickListener) {
        super(context, R.style.myDialogStyle);
        this.mMode = mode;
        this.mPrompt = prompt;
        this.mTopicNum = topicNum;
        this.mTime = time;
        this.mOnClickListener = onClickListener;
        this.frequency = frequency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_topic_prompt);
        ButterKnife.bind(this);
        setCancelable(false);
        tv_carry_on.setOnClickListener(mOnClickListener);
        tv_re_examine.setOnClickListener(mOnClickListener);
        tv_end.setOnClickListener(mOnClickListener);
        tv_prompt.setText(mPrompt);
        tv_topic.setText(mTopicNum);
        tv_time.setText(mTime);

        // Mode 0 colours the topic count with color_59d48d and hides the title, and the button
        // texts keep their layout values.
        if (mMode == 0) {//继续答题
            tv_topic.setTextColor(ContextCompat.getColor(getContext(), R.color.color_59d48d));
            tv_title.setVisibility(View.GONE);
        } else if (mMode == 1) {//考试不及格
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("成绩不合格");
            tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff6430));
            tv_topic.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff6430));
            iv_exam_schedule.setImageResource(R.mipmap.ic_topic_unqualified);
            tv_carry_on.setText("退出考试");
            tv_end.setText("交卷");
            tv_end.setVisibility(View.GONE);
            if (frequency > 0) {
                tv_re_examine.setVisibility(View.VISIBLE);
            }
        } else {//考试成功
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText("成绩通过");
            tv_carry_on.setText("退出");
            iv_exam_schedule.setImageResource(R.mipmap.ic_topic_end);
            tv_title.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff6430));
            tv_end.setVisibility(View.GONE);
        }
    }
}

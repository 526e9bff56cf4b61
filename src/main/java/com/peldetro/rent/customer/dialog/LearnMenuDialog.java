/*
 * Shows a dialog anchored to the bottom of the screen that lists questions in a grid and offers
 * one action button. The constructor only stores its inputs, and onCreate applies them. The
 * adapter gets the question list and current position. Both listeners come from the caller, so
 * item taps and the button press are handled outside this class.
 */
package com.peldetro.rent.customer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.exam.adapter.LearnMenuAdapter;
import com.peldetro.rent.customer.module.exam.bean.QuestionInfo;

import java.util.List;

/**
 * 答题菜单
 */
public class LearnMenuDialog extends Dialog {


    @BindView(R.id.gv_log)
    GridView gridView;
    @BindView(R.id.tv_clean_log)
    TextView tv_clean_log;

    List<QuestionInfo> mQuestionInfoList;
    AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Passed to the adapter together with the list; nothing else here reads it.
     */
    int mCurrentPosition;
    View.OnClickListener mOnClickListener;
    /**
     * Only its sign matters: a value above zero picks the first button label, and zero or a
     * negative value picks the second.
     */
    int mTopicMode;

    public LearnMenuDialog(List<QuestionInfo> questionInfoList, @NonNull Context context, int currentPosition, int topicMode, AdapterView.OnItemClickListener onItemClickListener, View.OnClickListener onClickListener) {
        super(context, R.style.myDialogStyle);
        this.mQuestionInfoList = questionInfoList;
        this.mOnItemClickListener = onItemClickListener;
        this.mCurrentPosition = currentPosition;
        this.mOnClickListener = onClickListener;
        this.mTopicMode = topicMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_learn_menu);
        // Binding must follow setContentView, otherwise the required views gv_log and tv_clean_log
        // are not found and binding fails.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);

        LearnMenuAdapter learnMenuAdapter = new LearnMenuAdapter(mQuestionInfoList, mCurrentPosition);
        gridView.setAdapter(learnMenuAdapter);
        gridView.setOnItemClickListener(mOnItemClickListener);
        tv_clean_log.setOnClickListener(mOnClickListener);
        if (mTopicMode > 0) {
            tv_clean_log.setText("交卷");
        } else {
            tv_clean_log.setText("清空记录");
        }
    }


}

/*
 * Shows one numbered cell per question, with an image telling whether that question was answered
 * right, answered wrong or not yet answered. The cell for the current question shows its own image
 * instead. The current position is fixed when the adapter is built, so a new current question
 * needs a new adapter.
 */
package com.peldetro.rent.customer.module.exam.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.exam.bean.QuestionInfo;

import java.util.List;

public class LearnMenuAdapter extends BaseAdapter {

    List<QuestionInfo> mQuestionInfoList;
    int mCurrentPosition;

    public LearnMenuAdapter( List<QuestionInfo> questionInfoList, int currentPosition ) {
        mQuestionInfoList = questionInfoList;
        mCurrentPosition = currentPosition;
    }

    @Override
    public int getCount() {
        return mQuestionInfoList.size();
    }

    @Override
    public QuestionInfo getItem( int position ) {
        return mQuestionInfoList.get( position );
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        ViewHolder viewHolder = null;
        if( convertView == null ) {
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_learn_menu, null );
            viewHolder = new ViewHolder( convertView );
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Numbers start at 1, so position 0 shows "1".
        viewHolder.mTvNum.setText( String.valueOf( position + 1 ) );
        QuestionInfo questionInfo = getItem( position );
        // TextUtils.isEmpty covers both null and "", so an unanswered question shows bg_not_done.
        // A select value of "1" shows ic_topic_true and "2" shows ic_topic_error.
        if( !TextUtils.isEmpty( questionInfo.getSelect() ) ) {
            switch( questionInfo.getSelect() ) {
                case "1":
                    viewHolder.mIvBg.setImageResource( R.mipmap.ic_topic_true );
                    break;
                case "2":
                    viewHolder.mIvBg.setImageResource( R.mipmap.ic_topic_error );
                    break;
            }
        } else {
            viewHolder.mIvBg.setImageResource( R.mipmap.bg_not_done );
        }
        // This check comes last so the current marker overrides the answer state. For example,
        // current position 3 with select "1" shows ic_topic_current.
        if( mCurrentPosition == position ) {
            viewHolder.mIvBg.setImageResource( R.mipmap.ic_topic_current );
        }
        return convertView;
    }

    class ViewHolder {
        @BindView( R.id.tv_num )
        TextView mTvNum;
        @BindView( R.id.iv_bg )
        ImageView mIvBg;

        ViewHolder( View view ) {
            ButterKnife.bind( this, view );
        }
    }
}

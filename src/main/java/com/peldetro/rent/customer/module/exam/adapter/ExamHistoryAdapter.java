/*
 * Lists past exam results one per row, showing the score, the pass state, the time used and the
 * hand-in date. The data list starts empty and setExamHistories replaces it wholesale. The setter
 * does not notify the list view, so the caller has to request a redraw. Row backgrounds alternate
 * by position.
 */
package com.peldetro.rent.customer.module.exam.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.exam.bean.ExamHistory;
import com.peldetro.rent.customer.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ExamHistoryAdapter extends BaseAdapter {
    /**
     * Starting with an empty list lets getCount return 0 before any history has been set.
     */
    List<ExamHistory> mExamHistories = new ArrayList<>();

    public void setExamHistories( List<ExamHistory> examHistories ) {
        mExamHistories = examHistories;
    }

    @Override
    public int getCount() {
        return mExamHistories.size();
    }

    @Override
    public ExamHistory getItem( int position ) {
        return mExamHistories.get( position );
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        ViewHolder viewHolder = null;
        if( convertView == null ) {
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_exam_histories, null );
            viewHolder = new ViewHolder( convertView );
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        viewHolder.tv_score.setText( getItem( position ).getScore() + "" );
        // Only a value of 1 counts as passed; every other value shows the fail text in
        // color_ff7043.
        if( getItem( position ).getQualified() == 1 ) {
            viewHolder.tv_qualified.setText( "合格" );
            viewHolder.tv_qualified.setTextColor( ContextCompat.getColor( parent.getContext(), R.color.color_0094f1 ) );
        } else {
            viewHolder.tv_qualified.setText( "不合格" );
            viewHolder.tv_qualified.setTextColor( ContextCompat.getColor( parent.getContext(), R.color.color_ff7043 ) );
        }
        // The time is in milliseconds and is split by integer division, which drops any part of a
        // second. For example, 125000 gives minute 2 and second 125 - 120 = 5, which shows as
        // "2分5秒". A time of 42000 gives minute 0, so the minutes part is left out and the text is
        // "42秒".
        Long usingTime = Long.valueOf( getItem( position ).getUsingTime() );
        int minute = (int)( usingTime / 1000 / 60 );
        int second = (int)( usingTime / 1000 - minute * 60 );
        viewHolder.tv_usingTime.setText( ( minute == 0 ? "" : minute + "分" ) + second + "秒" );
        viewHolder.tv_handTime.setText( DateUtil.formatDate( getItem( position ).getHandTime(), "yyyy-MM-dd" ) );
        // Odd positions get color_f2f2f2 and even positions get color_f8f8f8, which gives striped
        // rows.
        if( position % 2 == 1 ) {
            convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_f2f2f2 ) );
        } else {
            convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_f8f8f8 ) );
        }
        return convertView;
    }

    class ViewHolder {
        @BindView( R.id.tv_score )
        TextView tv_score;
        @BindView( R.id.tv_usingTime )
        TextView tv_usingTime;
        @BindView( R.id.tv_qualified )
        TextView tv_qualified;
        @BindView( R.id.tv_handTime )
        TextView tv_handTime;

        ViewHolder( View view ) {
            ButterKnife.bind( this, view );
        }
    }

}

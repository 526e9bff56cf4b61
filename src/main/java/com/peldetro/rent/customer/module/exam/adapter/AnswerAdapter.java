/*
 * Shows the answer options of one exam question as list rows, with positions 0 to 6 labelled A to
 * G. Rows alternate between two background colours and switch to color_199aff when an answer's
 * status is non-zero, unless the question is marked as ended. Once ended, each letter is replaced
 * by a correct or error image. The row letter is compared with mAnser as a whole for types 0 and
 * 2, and is looked for inside it for type 1. getView reads the type, answer and end flag on every
 * call, so they must be set before the list draws its rows.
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
import com.peldetro.rent.customer.module.exam.bean.Answer;
import com.peldetro.rent.customer.util.PubUtil;

import java.util.List;

public class AnswerAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes to the caller's list appear here once the list redraws.
     */
    List<Answer> mAnswerList;
    /**
     * The expected answer, read only after the end flag is set; for types 0 and 2 a value of "B"
     * marks only the second row correct.
     */
    String mAnser;
    // 题型：1 为多选，0 和 2 按单个答案比较
    int mType;
    // 是否结束
    boolean mEnd = false;

    public AnswerAdapter( List<Answer> answerList ) {
        mAnswerList = answerList;
    }

    public void setType( int type ) {
        mType = type;
    }

    public void setAnser( String anser ) {
        mAnser = anser;
    }

    /**
     * Only getView reads this flag, so rows already on screen keep their old look until the list
     * redraws them.
     */
    public void setEnd( boolean end ) {
        mEnd = end;
    }

    public boolean isEnd() {
        return mEnd;
    }

    @Override
    public int getCount() {
        return mAnswerList.size();
    }

    @Override
    public Answer getItem( int position ) {
        return mAnswerList.get( position );
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( final int position, View convertView, ViewGroup parent ) {
        ViewHolder viewHolder = null;
        // The holder is stored in the view's tag, so a recycled row reuses its bound text views
        // instead of looking them up again.
        if( convertView == null ) {
            convertView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_answer, null );
            viewHolder = new ViewHolder( convertView );
            convertView.setTag( viewHolder );
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        Answer answer = mAnswerList.get( position );
        viewHolder.mTvAnswer.setText( answer.getAnswer() );
        // Every case sets both the letter and the background, because a recycled row still carries
        // the previous row's values. Even positions use color_f2f2f2 and odd ones color_ffffff as
        // the plain colour. For example, position 2 with status 1 shows "C" on color_199aff while
        // the question is open, and the same row shows color_f2f2f2 once mEnd is true.
        switch( position ) {
            case 0:
                viewHolder.mTvNum.setText( "A" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_f2f2f2 ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
            case 1:
                viewHolder.mTvNum.setText( "B" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_ffffff ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
            case 2:
                viewHolder.mTvNum.setText( "C" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_f2f2f2 ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
            case 3:
                viewHolder.mTvNum.setText( "D" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_ffffff ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
            case 4:
                viewHolder.mTvNum.setText( "E" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_f2f2f2 ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
            case 5:
                viewHolder.mTvNum.setText( "F" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_ffffff ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
            case 6:
                viewHolder.mTvNum.setText( "G" );
                if( answer.getStatus() == 0 || mEnd ) {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_f2f2f2 ) );
                } else {
                    convertView.setBackgroundColor( ContextCompat.getColor( parent.getContext(), R.color.color_199aff ) );
                }
                break;
        }

        // Runs after the switch because the single-answer check below reads the letter that the
        // switch just wrote.
        if( mEnd ) {
            switch( mType ) {
                case 0:
                case 2:
                    // With mAnser "B", the row labelled B gets ic_correct and every other labelled
                    // row gets ic_error.
                    if( mAnser.equals( viewHolder.mTvNum.getText().toString().trim() ) ) {
                        viewHolder.mTvNum.setBackgroundResource( R.mipmap.ic_correct );
                    } else {
                        viewHolder.mTvNum.setBackgroundResource( R.mipmap.ic_error );
                    }
                    break;
                case 1:
                    // For multiple choice, a row is correct when its letter from PubUtil.getLetter
                    // occurs anywhere in mAnser.
                    if( mAnser.contains( PubUtil.getLetter( position ) ) ) {
                        viewHolder.mTvNum.setBackgroundResource( R.mipmap.ic_correct );
                    } else {
                        viewHolder.mTvNum.setBackgroundResource( R.mipmap.ic_error );
                    }
                    break;
            }
            // The label text is cleared only after the comparison, so that just the correct or
            // error image remains in the number slot.
            viewHolder.mTvNum.setText( "" );
        }
        return convertView;
    }

    class ViewHolder {
        @BindView( R.id.tv_num )
        TextView mTvNum;
        @BindView( R.id.tv_answer )
        TextView mTvAnswer;

        ViewHolder( View view ) {
            ButterKnife.bind( this, view );
        }
    }
}

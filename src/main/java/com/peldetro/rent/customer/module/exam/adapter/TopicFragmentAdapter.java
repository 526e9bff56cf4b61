/*
 * Supplies a ViewPager with one TopicFragment per question, and the page count follows the size of
 * the shared question list. Fragments for pages 0 and 1 are kept in mFragmentHashMap. They are
 * stored both when getItem creates them and when instantiateItem receives them back from the
 * fragment manager. Every other page gets a new fragment each time getItem is called.
 */
package com.peldetro.rent.customer.module.exam.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.peldetro.rent.customer.module.exam.TopicFragment;
import com.peldetro.rent.customer.module.exam.bean.QuestionInfo;
import com.peldetro.rent.customer.util.LogUtil;

import java.util.HashMap;
import java.util.List;

public class TopicFragmentAdapter extends FragmentPagerAdapter {

    List<QuestionInfo> mQuestionInfoList;
    /**
     * Only keys 0 and 1 are ever stored, so at most two fragments are kept here.
     */
    HashMap<Integer, TopicFragment> mFragmentHashMap = new HashMap<>();

    public TopicFragmentAdapter( FragmentManager fm, List<QuestionInfo> questionInfoList ) {
        super( fm );
        mQuestionInfoList = questionInfoList;
    }

    @Override
    public TopicFragment getItem( int position ) {
        LogUtil.e( "TopicFragmentAdapter", position + "" );
        TopicFragment topicFragment = mFragmentHashMap.get( position );
        if( topicFragment == null ) {
            topicFragment = new TopicFragment( position );
        }
        // Storing only the first two pages means that a later getItem call for those positions
        // returns the same fragment object.
        if( position == 0 || position == 1 ) {
            mFragmentHashMap.put( position, topicFragment );
        }
        return topicFragment;
    }

    /** A fragment that the pager takes back from the fragment manager, as after the screen is rebuilt, is kept too. */
    @Override
    public Object instantiateItem( ViewGroup container, int position ) {
        TopicFragment topicFragment = (TopicFragment) super.instantiateItem( container, position );
        if( position == 0 || position == 1 ) {
            mFragmentHashMap.put( position, topicFragment );
        }
        return topicFragment;
    }

    /** Pages are rebuilt on notifyDataSetChanged, so they show the reloaded questions. */
    @Override
    public int getItemPosition( Object object ) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // The list is held by reference, so the count changes when the caller's list changes and
        // the pager is notified.
        return mQuestionInfoList.size();
    }
}

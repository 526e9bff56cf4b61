/*
 * Pull-to-refresh header whose visible part is resized by changing the height of the inflated
 * header_layout root. PullListView drives it in three ways: setVisibleHeight while the finger
 * drags, updateState to switch between the hint text (normal and ready) and the refresh_layout
 * shown during refresh, and setResultView to show a tip after a refresh ends. headerHeight is the
 * drag threshold PullListView compares against, and it is read from contentView after the first
 * layout pass.
 */
package com.peldetro.rent.customer.widget.pullview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetro.rent.customer.R;

public class HeaderView extends XListViewHeader {

    private View headerView;
    private LinearLayout contentView;
    private LinearLayout refresh_layout;
    private TextView tv_refresh;
    private LinearLayout resultView;
    private TextView tv_result;

    public HeaderView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        // This runs from the superclass constructor, before this class's constructor body. These
        // fields have no initializers, so the values set here are not overwritten afterwards.
        headerView = LayoutInflater.from(context).inflate(R.layout.header_layout, null);
        headerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView = (LinearLayout) headerView.findViewById(R.id.contentView);
        refresh_layout = (LinearLayout) headerView.findViewById(R.id.refresh_layout);
        tv_refresh = (TextView) headerView.findViewById(R.id.tv_refresh);
        resultView = (LinearLayout) headerView.findViewById(R.id.resultView);
        tv_result = (TextView) headerView.findViewById(R.id.tv_result);
        addView(headerView);
        initHeight();
    }

    @Override
    public void hide() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        lp.height = 0;
        headerView.setLayoutParams(lp);
    }

    @Override
    public void setVisibleHeight(int height) {
        // Negative heights are ignored. Zero is allowed and hides the header fully.
        if (height < 0) return;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        lp.height = height;
        headerView.setLayoutParams(lp);
    }

    @Override
    public int getVisibleHeight() {
        // This returns the layout-param height, not the measured one, so it reports what
        // setVisibleHeight or hide last set. Once PullListView has added the header, that is 0.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        return lp.height;
    }

    @Override
    public void setResultView(String tip) {
        // Both refresh indicators are hidden while the tip shows. The tip stays until
        // removeResultView, which PullListView calls on the next drag.
        refresh_layout.setVisibility(View.GONE);
        tv_refresh.setVisibility(GONE);
        resultView.setVisibility(VISIBLE);
        tv_result.setText(tip);
    }

    @Override
    public void removeResultView() {
        resultView.setVisibility(View.GONE);
    }

    @Override
    public void updateState(State state) {
        // Repeated calls with the current state do nothing, so the per-move calls from
        // PullListView do not reset the text every frame.
        if (state == mState) return;
        mState = state;
        if (state == State.ready) {
            refresh_layout.setVisibility(View.GONE);
            tv_refresh.setVisibility(VISIBLE);
            tv_refresh.setText(getResources().getString(R.string.header_ready));
        } else if (state == State.refresh) {
            refresh_layout.setVisibility(View.VISIBLE);
            tv_refresh.setVisibility(GONE);
        } else {
            refresh_layout.setVisibility(View.GONE);
            tv_refresh.setVisibility(VISIBLE);
            tv_refresh.setText(getResources().getString(R.string.header_normal));
        }
    }

    /**
     * The height is taken from contentView rather than headerView, since hide sets headerView's
     * own height to 0 once it is added to the list. The listener removes itself, so the value is
     * read only once.
     */
    private void initHeight() {
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerHeight = contentView.getHeight();
                Log.i("onGlobalLayout", "headerHeight:" + headerHeight);
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
}

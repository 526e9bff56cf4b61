/*
 * Takes touches in dispatchTouchEvent before the children see them and turns vertical drags into a
 * translation of the Pullable child, via move. On a release past the threshold, state moves from
 * INIT to REFRESHING or LOADING. While state is not INIT, every event passes straight to the
 * children and the content stays shifted, so the listener's work must end in refreshFinish.
 * pullDownY and pullUpY hold the current pull, and only one of them is above zero at a time.
 */
package com.peldetro.rent.customer.widget.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Pull-to-refresh container. Its content is the direct child that implements Pullable: pulling it down
 * (or up) past the threshold and releasing calls onRefresh (or onLoadMore) and keeps the content moved
 * until refreshFinish.
 */
public class PullToRefreshLayout extends RelativeLayout {

    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private int state = INIT;
    private OnRefreshListener mListener;
    private float lastY;
    private float pullDownY;
    private float pullUpY;
    /**
     * 60dp is 120px at density 2. Because moves are halved, that takes a 240px finger drag.
     */
    private final float threshold;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh or load. The result (0 success, 1 failure) only ends the wait here.
     */
    public void refreshFinish(int refreshResult) {
        state = INIT;
        pullDownY = 0;
        pullUpY = 0;
        // Clearing both pulls before move() puts the content back at translation 0.
        move();
    }

    private View pullableView() {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the first child that implements Pullable is moved. Without one, every touch
            // passes through.
            if (getChildAt(i) instanceof Pullable) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void move() {
        View view = pullableView();
        if (view != null) {
            view.setTranslationY(pullDownY - pullUpY);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = pullableView();
        if (view == null || state != INIT) {
            return super.dispatchTouchEvent(ev);
        }
        Pullable pullable = (Pullable) view;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) / 2;
                lastY = ev.getY();
                // An active pull keeps its direction even when the finger reverses, and Math.max
                // stops it at 0. A new pull down needs no pull up in progress and the child at its
                // top. A new pull up needs the child at its bottom.
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && pullable.canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                } else if (pullUpY > 0 || (dy < 0 && pullable.canPullUp())) {
                    pullUpY = Math.max(0, pullUpY - dy);
                }
                if (pullDownY > 0 || pullUpY > 0) {
                    move();
                    // Consuming the move keeps the child from scrolling while the content is
                    // pulled.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pullDownY == 0 && pullUpY == 0) {
                    break;
                }
                if (pullDownY >= threshold) {
                    state = REFRESHING;
                    pullDownY = threshold;
                } else if (pullUpY >= threshold) {
                    state = LOADING;
                    pullUpY = threshold;
                } else {
                    pullDownY = 0;
                    pullUpY = 0;
                }
                move();
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                // The children get a cancel instead of the release, so a pull does not end as a
                // click or fling on them.
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                if (mListener != null && state == REFRESHING) {
                    mListener.onRefresh(this);
                } else if (mListener != null && state == LOADING) {
                    mListener.onLoadMore(this);
                }
                return true;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}

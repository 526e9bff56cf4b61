/*
 * Abstract base for pull-to-refresh headers used by PullListView. It holds the current State and
 * headerHeight, the pull distance that triggers a refresh. Its constructors call initView, so
 * subclasses build their views before any other method runs. Subclass fields assigned in initView
 * must not have field initializers, which would overwrite them.
 */
package com.peldetro.rent.customer.widget.pullview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class XListViewHeader extends LinearLayout {

    public enum State {
        normal, ready, refresh
    }

    protected State mState=State.normal;
    /**
     * Stays 0 until a subclass sets it. At 0, any release with the header showing meets the
     * refresh threshold.
     */
    protected int headerHeight;

    protected abstract void initView(Context context);

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public int getHeaderHeight() {
        return headerHeight;
    }

    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public State getCurrentState() {
        return mState;
    }

    public abstract void hide();

    public abstract void setVisibleHeight(int height);

    public abstract int getVisibleHeight();

    public abstract void setResultView(String tip);

    public abstract void removeResultView();

    public abstract void updateState(State state);
}

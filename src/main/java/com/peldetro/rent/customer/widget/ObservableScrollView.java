/*
 * Tells a pull-to-refresh parent whether the scroll position sits at the top or at the bottom. A
 * switch can turn off pulling up.
 */
package com.peldetro.rent.customer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.peldetro.rent.customer.widget.pullableview.Pullable;

/**
 * ScrollView for PullToRefreshLayout: it can be pulled down at its top and, when allowed, up at its bottom.
 */
public class ObservableScrollView extends ScrollView implements Pullable {

    private boolean canPullUp = true;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCanPullUp(boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        // The view is at the bottom once scrollY reaches the child's height minus its own, e.g.
        // 1500 − 600 = 900. With no child, it counts as at the bottom.
        return canPullUp && (getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight());
    }
}

package com.peldetro.rent.customer.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the item views of an AutoFlowLayout, one per list element.
 */
public abstract class FlowAdapter<T> {

    private final List<T> mList;

    public FlowAdapter(List<T> list) {
        mList = list;
    }

    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    public abstract View getView(int position);
}

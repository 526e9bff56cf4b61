/*
 * Shows the strings in item_select_item rows, marking the row at selectPos as selected and colored
 * colorSelect, while every other row gets C2.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;

import java.util.List;

/**
 * Grid of choices for SelectPopupWindow; the item at selectPos (0 at first) is shown selected.
 */
public class SelectItemAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Defaults to 0, so the first item appears selected before any call to setSelectPos.
     */
    private int selectPos;

    public SelectItemAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public void setSelectPos(int selectPos) {
        // Only stores the index; rows already drawn keep their look until getView runs for them
        // again.
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_item;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_item, null);
            tv_item = (TextView) convertView.findViewById(R.id.tv_select_item);
            convertView.setTag(tv_item);
        } else {
            tv_item = (TextView) convertView.getTag();
        }
        tv_item.setText(items.get(position));
        // Selected state and color are both reset for every row, since recycled rows keep the last
        // item's values.
        tv_item.setSelected(position == selectPos);
        tv_item.setTextColor(context.getResources().getColor(position == selectPos ? R.color.colorSelect : R.color.C2));
        return convertView;
    }
}

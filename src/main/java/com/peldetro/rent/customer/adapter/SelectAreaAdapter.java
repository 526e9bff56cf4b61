/*
 * Lists Area names in item_select_area rows, coloring the row at selectPos with colorSelect and
 * every other row with C2.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.electrocar.bean.Area;

import java.util.List;

/**
 * Area names of one level; the row at selectPos (-1: none) is highlighted. setSelectPos redraws
 * the list.
 */
public class SelectAreaAdapter extends BaseAdapter {
    private Context context;
    private List<Area> list;
    /**
     * -1 matches no position, so no row is highlighted until setSelectPos is called.
     */
    private int selectPos = -1;

    public SelectAreaAdapter(Context context, List<Area> list) {
        this.context = context;
        this.list = list;
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        // Redraws the visible rows so the old highlight goes and the new one shows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv_name;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_area, null);
            tv_name = (TextView) convertView.findViewById(R.id.tv_area_name);
            // The tag holds the TextView itself, as it is the only view the row needs.
            convertView.setTag(tv_name);
        } else {
            tv_name = (TextView) convertView.getTag();
        }
        tv_name.setText(list.get(position).getName());
        // The color is set on every call because a recycled row may still carry the highlight.
        tv_name.setTextColor(context.getResources().getColor(position == selectPos ? R.color.colorSelect : R.color.C2));
        return convertView;
    }
}

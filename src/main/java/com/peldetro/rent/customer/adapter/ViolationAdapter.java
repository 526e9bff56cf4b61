/*
 * Binds each Violation to an item_violation row: bike number, type text, time and place. Rows are
 * recycled, with their four TextViews found once and kept in a ViewHolder set as the view's tag.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.user.bean.Violation;
import com.peldetro.rent.customer.util.enums.IllegalType;

import java.util.List;

/**
 * Violations: bike number, type (IllegalType), time and place.
 */
public class ViolationAdapter extends BaseAdapter {
    private Context context;
    private List<Violation> list;

    public ViolationAdapter(Context context, List<Violation> list) {
        this.context = context;
        this.list = list;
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
        ViewHolder viewHolder;
        // New rows are inflated without a parent and get a fresh ViewHolder; reused rows take
        // theirs from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_violation, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Violation violation = list.get(position);
        // Each field is set on every call so nothing from a recycled row's earlier violation
        // remains.
        viewHolder.tv_bike_no.setText(violation.getBicycleId());
        // The raw type value goes through IllegalType.getIllegalType, and its result is the
        // displayed text.
        viewHolder.tv_type.setText(IllegalType.getIllegalType(violation.getIllegalType()));
        viewHolder.tv_time.setText(violation.getIllegalTime());
        viewHolder.tv_address.setText(violation.getPosDetail());
        return convertView;
    }

    /**
     * Maps the row layout's ids to the four text fields getView fills.
     */
    class ViewHolder {
        TextView tv_bike_no;
        TextView tv_type;
        TextView tv_time;
        TextView tv_address;

        ViewHolder(View view) {
            tv_bike_no = (TextView) view.findViewById(R.id.tv_violation_bike_no);
            tv_type = (TextView) view.findViewById(R.id.tv_violation_item_type);
            tv_time = (TextView) view.findViewById(R.id.tv_violation_item_time);
            tv_address = (TextView) view.findViewById(R.id.tv_violation_item_address);
        }
    }
}

/*
 * Binds invited-user records to list rows. A row is inflated once, and its three text views are
 * cached in a ViewHolder kept in the row's tag, so reused rows skip findViewById.
 */
package com.peldetro.rent.customer.module.distribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.distribution.bean.Popularize;

import java.util.List;

/**
 * Users the current user invited (first level): name, phone and join time.
 */
public class MyPopularizeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list is stored, not copied. Changes to it show only after notifyDataSetChanged.
     */
    private List<Popularize> list;

    public MyPopularizeAdapter(Context context, List<Popularize> list) {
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
        // Positions double as ids, so the ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_popularize, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Popularize popularize = list.get(position);
        // All three fields are set on every call, so a reused row never keeps another user's text.
        // TextView shows a null value as empty text.
        viewHolder.tv_name.setText(popularize.getUserName());
        viewHolder.tv_phone.setText(popularize.getUserPhone());
        viewHolder.tv_time.setText(popularize.getAddTime());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_time;

        ViewHolder(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_popularize_name);
            tv_phone = (TextView) view.findViewById(R.id.tv_popularize_phone);
            tv_time = (TextView) view.findViewById(R.id.tv_popularize_time);
        }
    }
}

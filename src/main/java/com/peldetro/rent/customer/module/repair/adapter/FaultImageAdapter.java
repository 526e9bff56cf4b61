/*
 * Binds a list of image strings to a grid, one cell per entry, loading each into the cell's
 * ImageView through ImageLoaderUtils.
 */
package com.peldetro.rent.customer.module.repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.oblanex.common.utils.ImageLoaderUtils;
import com.peldetro.rent.customer.R;

import java.util.List;

/**
 * Fault photos of a repair record, one image per grid cell.
 */
public class FaultImageAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, not copied, so the caller's edits show once notifyDataSetChanged is
     * called.
     */
    private List<String> list;

    public FaultImageAdapter(Context context, List<String> list) {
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
        // The position doubles as the id, so ids shift whenever the list changes order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the root's layout_ attributes are not applied;
            // recycled views skip this step and are only rebound below.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_fault_image, null);
        }
        ImageLoaderUtils.display(context, (ImageView) convertView.findViewById(R.id.iv_fault_image), list.get(position));
        return convertView;
    }
}

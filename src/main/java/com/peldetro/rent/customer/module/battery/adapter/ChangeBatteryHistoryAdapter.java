/*
 * Binds battery-swap history entries to list rows. Each inflated row is reused through a
 * ViewHolder stored in its tag.
 */
package com.peldetro.rent.customer.module.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.battery.bean.ChangeBatteryHistory;

import java.util.List;

/**
 * Battery-swap orders: order number, time, bike number and status text.
 */
public class ChangeBatteryHistoryAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, so a caller that changes it must call notifyDataSetChanged
     * for the list view to refresh.
     */
    private List<ChangeBatteryHistory> list;

    public ChangeBatteryHistoryAdapter(Context context, List<ChangeBatteryHistory> list) {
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
        // Row ids are positions, not order identities, so they shift when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the row root's XML layout parameters are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_change_battery_history, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, which skips the findViewById
            // lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChangeBatteryHistory history = list.get(position);
        viewHolder.tv_order_no.setText(history.getOrderNo());
        viewHolder.tv_time.setText(history.getCreateTime());
        viewHolder.tv_bike_no.setText(history.getBikeNo());
        // Maps status codes to swap text: -1 is cancelled, 1 in progress, 2 succeeded and 3
        // failed. Any other value, 0 included, shows the unknown text. Every branch sets the text,
        // so a reused row never keeps an old status.
        switch (history.getStatus()) {
            case -1:
                viewHolder.tv_status.setText("换电取消");
                break;
            case 1:
                viewHolder.tv_status.setText("换电中");
                break;
            case 2:
                viewHolder.tv_status.setText("换电成功");
                break;
            case 3:
                viewHolder.tv_status.setText("换电失败");
                break;
            default:
                viewHolder.tv_status.setText("换电未知");
                break;
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_order_no;
        TextView tv_time;
        TextView tv_bike_no;
        TextView tv_status;

        ViewHolder(View view) {
            tv_order_no = (TextView) view.findViewById(R.id.tv_history_order_no);
            tv_time = (TextView) view.findViewById(R.id.tv_history_time);
            tv_bike_no = (TextView) view.findViewById(R.id.tv_history_bike_no);
            tv_status = (TextView) view.findViewById(R.id.tv_history_status);
        }
    }
}

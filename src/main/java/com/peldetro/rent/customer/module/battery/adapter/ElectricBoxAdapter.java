/*
 * Feeds an adapter view one row per ChargeData entry, showing its warehouse id and sop value
 * through formatted string resources. The list is kept by reference, so the count and the rows
 * reflect the caller's list whenever the view asks again. getView reuses rows by keeping a
 * ViewHolder in each row's tag.
 */
package com.peldetro.rent.customer.module.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.battery.bean.ChargeData;

import java.util.List;

public class ElectricBoxAdapter extends BaseAdapter {

    private List<ChargeData> chargeDataList;

    private Context context;

    public ElectricBoxAdapter(Context context, List<ChargeData> chargeDataList) {
        this.context = context;
        this.chargeDataList = chargeDataList;
    }

    /**
     * 必须重写的方法
     * 得到集合长度
     */
    @Override
    public int getCount() {
        return chargeDataList.size();
    }

    /**
     * 必须重写的方法
     * 通过索引得到集合对应的元素
     */
    @Override
    public Object getItem(int position) {
        return chargeDataList.get(position);
    }

    /**
     * 必须重写的方法
     * 获取索引
     */
    @Override
    public long getItemId(int position) {
        // The id is just the position, e.g. row 3 gets id 3, so it follows list order rather than
        // the entry itself.
        return position;
    }

    /**
     * 获取覆写布局
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //循环优化
        ViewHolder viewHolder;
        // Only a row without a recycled view is inflated and bound; the holder saved as the tag
        // lets later reuse skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_electric_battery, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ChargeData chargeData = chargeDataList.get(position);
        // The electric_number resource serves as the format pattern, with the warehouse id filling
        // its placeholder; electric_quantity does the same with sop below.
        viewHolder.tv_electric_number.setText(String.format(context.getResources().getString(R.string.electric_number),
                chargeData.getWarehouseid()));
        viewHolder.tv_power.setText(String.format(context.getResources().getString(
                R.string.electric_quantity),
                chargeData.getSop()));

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_electric_number)
        TextView tv_electric_number;
        @BindView(R.id.tv_power)
        TextView tv_power;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows a list of repair records as rows with time, description and a status label. getView reuses
 * a row through the holder kept in its tag. It writes the record's texts, turns the numeric status
 * into its label with RepairStatus, and picks the label's background from that same number. The
 * record list is stored as given, so changes to it appear after the adapter is told the data has
 * changed.
 */
package com.peldetro.rent.customer.module.repair.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.repair.bean.RepairRecord;
import com.peldetro.rent.customer.util.enums.RepairStatus;

import java.util.List;

public class RepairRecordAdapter extends BaseAdapter {
    private Context context;
    private List<RepairRecord> repairRecordList;

    public RepairRecordAdapter(Context context, List<RepairRecord> repairRecordList) {
        this.context = context;
        this.repairRecordList = repairRecordList;
    }

    @Override
    public int getCount() {
        return repairRecordList.size();
    }

    @Override
    public Object getItem(int position) {
        return repairRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids are only stable while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse. Otherwise the holder saved
        // with setTag is fetched back, skipping another view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repair_record, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All three texts are set on every call, which overwrites whatever a recycled row showed
        // for an earlier record.
        RepairRecord repairRecord = repairRecordList.get(position);
        viewHolder.tv_time.setText(repairRecord.getAddTime());
        viewHolder.tv_describe.setText(repairRecord.getReportRemark());
        viewHolder.tv_status.setText(RepairStatus.getRepairStatus(repairRecord.getStatus()));
        // Only statuses 1 to 4 set a background; any other value clears the background so a
        // reused row does not keep an earlier record's style.
        switch (repairRecord.getStatus()) {
            case 1:
                viewHolder.tv_status.setBackgroundResource(R.drawable.sp_untake_order);
                break;
            case 2:
                viewHolder.tv_status.setBackgroundResource(R.drawable.sp_taked_order);
                break;
            case 3:
                viewHolder.tv_status.setBackgroundResource(R.drawable.sp_repaired_status);
                break;
            case 4:
                viewHolder.tv_status.setBackgroundResource(R.drawable.sp_completed_order);
                break;
            default:
                viewHolder.tv_status.setBackgroundResource(0);
                break;
        }
        return convertView;
    }

    /**
     * ButterKnife fills these fields from the row view in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_describe)
        TextView tv_describe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

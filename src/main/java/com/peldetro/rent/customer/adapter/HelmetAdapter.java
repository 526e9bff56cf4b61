/*
 * Feeds a list of helmet records to item_my_helmet rows of an AdapterView. Each row shows chip id,
 * bicycle id and activation time, plus a status label whose wording and action buttons depend on
 * the record's active status. Rows are recycled through a ViewHolder stored as the view's tag.
 * Tapping the activate or release button shows a confirmation dialog, and its callback reports the
 * tapped position to the HelmetCallback supplied by the caller. Both dialogs are built once and
 * reused, so the position travels through the shared mPosition field rather than through the
 * dialog.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.user.bean.HelmetInfo;

import java.util.List;

public class HelmetAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, not copied; getCount and getItem read it on every call.
     */
    private List<HelmetInfo> helmetInfoList;
    /**
     * Built on the first activate tap and reused for every row afterwards; releaseDialog follows
     * the same rule for release taps.
     */
    private UnifyDialog activeDialog;
    private UnifyDialog releaseDialog;
    private HelmetCallback helmetCallback;
    /**
     * Position of the row whose button was tapped last; the reused dialogs read it when their
     * callback fires.
     */
    private int mPosition;


    public HelmetAdapter(Context context, List<HelmetInfo> helmetInfoList, HelmetCallback helmetCallback) {
        this.context = context;
        this.helmetInfoList = helmetInfoList;
        this.helmetCallback = helmetCallback;
    }

    @Override
    public int getCount() {
        return helmetInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return helmetInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; otherwise the holder saved in
        // the tag is reused, so every view set below must be reset for each status.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_helmet, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HelmetInfo helmetInfo = helmetInfoList.get(position);
        viewHolder.tv_chip_id.setText(helmetInfo.getHelmetId());
        viewHolder.tv_car_no.setText(helmetInfo.getBicycleId());
        viewHolder.tv_active_time.setText(helmetInfo.getActiveTime());
        // Each branch sets all four status-dependent views so a recycled row carries nothing over:
        // 3 hides both buttons and the time, 2 shows only release, 1 shows release and the
        // activation time, and any other value, for example 0, shows both buttons with the label
        // unselected.
        if (helmetInfo.getActiveStatus() == 3) {
            viewHolder.tv_active.setVisibility(View.GONE);
            viewHolder.tv_release.setVisibility(View.GONE);
            viewHolder.ll_active_time.setVisibility(View.GONE);
            viewHolder.tv_active_status.setSelected(true);
            viewHolder.tv_active_status.setText("解绑申请中");
        } else if (helmetInfo.getActiveStatus() == 2) {
            viewHolder.tv_active.setVisibility(View.GONE);
            viewHolder.tv_release.setVisibility(View.VISIBLE);
            viewHolder.ll_active_time.setVisibility(View.GONE);
            viewHolder.tv_active_status.setSelected(true);
            viewHolder.tv_active_status.setText("激活申请中");
        } else if (helmetInfo.getActiveStatus() == 1) {
            viewHolder.tv_active.setVisibility(View.GONE);
            viewHolder.tv_release.setVisibility(View.VISIBLE);
            viewHolder.ll_active_time.setVisibility(View.VISIBLE);
            viewHolder.tv_active_status.setSelected(true);
            viewHolder.tv_active_status.setText("已激活");
        } else {
            viewHolder.tv_active.setVisibility(View.VISIBLE);
            viewHolder.tv_release.setVisibility(View.VISIBLE);
            viewHolder.ll_active_time.setVisibility(View.GONE);
            viewHolder.tv_active_status.setSelected(false);
            viewHolder.tv_active_status.setText("未激活");
        }

        // A fresh listener is set on each bind, capturing this call's position, so a recycled row
        // never fires for the position it showed before.
        viewHolder.tv_active.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before show because the single activeDialog was created with a callback
                // that reads mPosition; capturing position there would freeze the row tapped
                // first.
                mPosition = position;
                if (null == activeDialog) {
                    activeDialog = new UnifyDialog(context, "确定申请激活该头盔？", new UnifyDialog.CallbackListener() {
                        @Override
                        public void callback() {
                            // With no callback supplied, confirming the dialog does nothing.
                            if (null != helmetCallback) {
                                helmetCallback.active(mPosition);
                            }
                        }
                    });
                }
                activeDialog.show();
            }
        });
        // Same pattern as the activate button, using releaseDialog and HelmetCallback.release.
        viewHolder.tv_release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPosition = position;
                if (null == releaseDialog) {
                    releaseDialog = new UnifyDialog(context, "确定申请解绑该头盔？", new UnifyDialog.CallbackListener() {
                        @Override
                        public void callback() {
                            if (null != helmetCallback) {
                                helmetCallback.release(mPosition);
                            }
                        }
                    });
                }
                releaseDialog.show();
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views so getView does not look them up again; the constructor fills them
     * through ButterKnife.bind.
     */
    class ViewHolder {

        @BindView(R.id.tv_chip_id)
        TextView tv_chip_id;
        @BindView(R.id.tv_car_no)
        TextView tv_car_no;
        @BindView(R.id.tv_active_status)
        TextView tv_active_status;
        @BindView(R.id.tv_active)
        TextView tv_active;
        @BindView(R.id.tv_release)
        TextView tv_release;
        @BindView(R.id.ll_active_time)
        View ll_active_time;
        @BindView(R.id.tv_active_time)
        TextView tv_active_time;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Both methods receive the position of the tapped row, which indexes the list passed to the
     * constructor.
     */
    public interface HelmetCallback {
        void active(int position);
        void release(int position);
    }

}

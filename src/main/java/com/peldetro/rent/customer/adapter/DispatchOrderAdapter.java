/*
 * Shows a list of dispatch orders as rows and turns clicks on a row's buttons into calls on an
 * OperateListener. getView recycles rows through a ViewHolder kept in the view tag. It fills the
 * text fields from the DispatchOrderInfo at that position and uses the order status to choose
 * which fields and buttons are shown. The scan button reports straight to the listener. The
 * operate and cancel buttons first show a UnifyDialog, whose callback reports the position stored
 * in mPosition. Each dialog is built on first use and then reused for every row, so mPosition is
 * the state shared between click handlers and dialog callbacks.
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
import com.peldetro.rent.customer.module.order.bean.DispatchOrderInfo;

import java.util.List;

public class DispatchOrderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference: getCount and getItem read the caller's list directly, so it must not be
     * null.
     */
    private List<DispatchOrderInfo> orderList;
    /**
     * Each dialog is created on the first matching click and reused afterwards, so its callback
     * cannot capture a row and reads mPosition instead.
     */
    private UnifyDialog applyReturnOrder;
    private UnifyDialog deleteOrder;
    private UnifyDialog cancelOrder;
    private OperateListener operateListener;
    /**
     * Position of the row whose operate or cancel button was clicked last. It is set before a
     * dialog is shown and read when that dialog's callback runs.
     */
    private int mPosition;

    public DispatchOrderAdapter(Context context, List<DispatchOrderInfo> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    /**
     * Optional: every callback checks for null, so clicks before this is set still show the
     * dialogs but report nothing.
     */
    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    /**
     * The position serves as the id, so an id follows the slot, not the order, when the list
     * changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int key, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound once, and its ViewHolder is stored in the tag. Recycled
        // rows take the holder back from that tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_dispatch_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        final DispatchOrderInfo orderInfo = orderList.get(key);

        viewHolder.tv_order_number.setText(orderInfo.getOrderNo());
        // Joins brand and model name with a hyphen, e.g. brand Foo and model Bar give Foo-Bar.
        viewHolder.tv_name.setText(orderInfo.getBrand() + "-" + orderInfo.getModelName());
        viewHolder.tv_contacts.setText(orderInfo.getUserName());
        viewHolder.tv_mobile.setText(orderInfo.getUserPhone());
        viewHolder.tv_bicycle_id.setText(orderInfo.getBicycleId());
        viewHolder.tv_time.setText(orderInfo.getAddTime());
        // Each case sets all the toggled views explicitly because a recycled row keeps the state
        // of the order it showed last. A status outside 0 to 5 matches no case and leaves the
        // label and visibility from that earlier order.
        switch (orderInfo.getStatus()) {
            case 0:
                viewHolder.tv_order_status.setText("申请中");
                // Status 0 shows only the status hint and the cancel button, with no bicycle
                // details or scan entry.
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_bicycle_id.setVisibility(View.GONE);
                viewHolder.tv_status.setVisibility(View.VISIBLE);
                viewHolder.ll_scan.setVisibility(View.GONE);
                viewHolder.tv_operate.setVisibility(View.GONE);
                viewHolder.tv_cancel.setVisibility(View.VISIBLE);
                break;
            // Status 1 swaps the hint for the scan entry while cancel stays available.
            case 1:
                viewHolder.tv_order_status.setText("待提车");
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_bicycle_id.setVisibility(View.GONE);
                viewHolder.tv_status.setVisibility(View.GONE);
                viewHolder.ll_scan.setVisibility(View.VISIBLE);
                viewHolder.tv_operate.setVisibility(View.GONE);
                viewHolder.tv_cancel.setVisibility(View.VISIBLE);
                break;
            // Status 2 shows the bicycle and turns the operate button into the return request.
            // Cancel is INVISIBLE rather than GONE, so it still takes its space in the row.
            case 2:
                viewHolder.tv_order_status.setText("已提车");
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.tv_bicycle_id.setVisibility(View.VISIBLE);
                viewHolder.tv_status.setVisibility(View.GONE);
                viewHolder.ll_scan.setVisibility(View.GONE);
                viewHolder.tv_operate.setVisibility(View.VISIBLE);
                viewHolder.tv_operate.setText("申请还车");
                viewHolder.tv_cancel.setVisibility(View.INVISIBLE);
                break;
            // Status 3 reuses the operate button as delete and removes cancel entirely.
            case 3:
                viewHolder.tv_order_status.setText("已关闭");
                viewHolder.tv_name.setVisibility(View.GONE);
                viewHolder.tv_bicycle_id.setVisibility(View.GONE);
                viewHolder.tv_status.setVisibility(View.GONE);
                viewHolder.ll_scan.setVisibility(View.GONE);
                viewHolder.tv_operate.setVisibility(View.VISIBLE);
                viewHolder.tv_operate.setText("删除");
                viewHolder.tv_cancel.setVisibility(View.GONE);
                break;
            // Statuses 4 and 5 differ only in their label: bicycle details are shown and no action
            // buttons.
            case 4:
                viewHolder.tv_order_status.setText("待还车");
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.tv_bicycle_id.setVisibility(View.VISIBLE);
                viewHolder.tv_status.setVisibility(View.GONE);
                viewHolder.ll_scan.setVisibility(View.GONE);
                viewHolder.tv_operate.setVisibility(View.GONE);
                viewHolder.tv_cancel.setVisibility(View.INVISIBLE);
                break;
            case 5:
                viewHolder.tv_order_status.setText("已还车");
                viewHolder.tv_name.setVisibility(View.VISIBLE);
                viewHolder.tv_bicycle_id.setVisibility(View.VISIBLE);
                viewHolder.tv_status.setVisibility(View.GONE);
                viewHolder.ll_scan.setVisibility(View.GONE);
                viewHolder.tv_operate.setVisibility(View.GONE);
                viewHolder.tv_cancel.setVisibility(View.INVISIBLE);
                break;
        }

        // Reports the position directly, with no dialog.
        viewHolder.ll_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != operateListener)
                    operateListener.scan(key);
            }
        });
        viewHolder.tv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be stored before show(), because a reused dialog's callback reads the
                // position from this field.
                mPosition = key;
                // The operate button is visible only in statuses 2 and 3. The order captured for
                // this row is checked again, so any other status does nothing.
                if (orderInfo.getStatus() == 2) {
                    if (applyReturnOrder == null)
                        applyReturnOrder = new UnifyDialog(context, context.getString(R.string.str_apply_return),
                                new UnifyDialog.CallbackListener() {
                                    @Override
                                    public void callback() {
                                        // Reads mPosition when the callback runs. For example, a
                                        // dialog first built from row 1 but opened from row 4
                                        // reports 4.
                                        if (null != operateListener)
                                            operateListener.applyReturn(mPosition);
                                    }
                                });
                    applyReturnOrder.show();
                } else if (orderInfo.getStatus() == 3) {
                    if (deleteOrder == null)
                        deleteOrder = new UnifyDialog(context, context.getString(R.string.str_delete_order),
                                new UnifyDialog.CallbackListener() {
                                    @Override
                                    public void callback() {
                                        if (null != operateListener)
                                            operateListener.delOrder(mPosition);
                                    }
                                });
                    deleteOrder.show();
                }
            }
        });
        viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the operate button: record the position, then show the shared
                // cancel dialog.
                mPosition = key;
                if (cancelOrder == null) {
                    cancelOrder = new UnifyDialog(context, context.getString(R.string.str_cancel_order),
                            new UnifyDialog.CallbackListener() {
                                @Override
                                public void callback() {
                                    if (null != operateListener)
                                        operateListener.cancelOrder(mPosition);
                                }
                            });
                }
                cancelOrder.show();
            }
        });
        return convertView;
    }

    /**
     * Holds one row's views so recycled rows skip repeated id lookups.
     */
    class ViewHolder {
        @BindView(R.id.tv_order_number)//订单ID
                TextView tv_order_number;
        @BindView(R.id.tv_order_status)//订单状态
                TextView tv_order_status;
        @BindView(R.id.tv_name)//自行车型号
                TextView tv_name;
        @BindView(R.id.tv_contacts)//联系人
                TextView tv_contacts;
        @BindView(R.id.tv_mobile)//联系电话
                TextView tv_mobile;
        @BindView(R.id.tv_bicycle_id)//自行车ID
                TextView tv_bicycle_id;
        @BindView(R.id.ll_scan)
        View ll_scan;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.tv_operate)
        TextView tv_operate;

        @BindView(R.id.tv_rent_time)//租用时间
                TextView tv_rent_time;
        @BindView(R.id.tv_time)//订单创建时间
                TextView tv_time;
        @BindView(R.id.tv_cancel)//取消订单
                TextView tv_cancel;

        /**
         * Fills every annotated field from view through the matching binder and throws if any id
         * is missing from the item layout.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the list index of the row acted on. scan is called on click, and the
     * other three only from a dialog callback.
     */
    public interface OperateListener {
        void scan(int position);

        void applyReturn(int position);

        void delOrder(int position);

        void cancelOrder(int position);
    }
}

/*
 * Shows rental orders in item_order rows. Each row holds the order number, model name, a property
 * line built from brand, model number, range and battery option, rent period, monthly rent,
 * deposit, total and a model image. The status label and the single action button come from one
 * adapter-wide orderStatus set through setOrderStatus, not from each order, so every row shows the
 * same status. The action button opens a cancel or delete confirmation dialog whose callback
 * passes the order number to the OperateListener. Both dialogs are built once, so the order number
 * reaches them through the shared orderNo field.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.dialog.UnifyDialog;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.util.PubUtil;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderInfo> orderList;
    /**
     * Applies to every row; its default of 0 selects the first case in getView, which shows the
     * cancel button.
     */
    private int orderStatus;
    private UnifyDialog deleteOrder;
    private UnifyDialog cancelOrder;
    /**
     * Order number of the row whose button was tapped last; the reused dialogs' callbacks read it.
     */
    private String orderNo;
    /**
     * Only set through setOperateListener; the dialog callbacks call it without a null check, so
     * it must be set before a user can confirm.
     */
    private OperateListener operateListener;


    public OrderAdapter(Context context, List<OrderInfo> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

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

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is offered; otherwise the tagged holder is
        // reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final OrderInfo orderInfo = orderList.get(position);
        viewHolder.tv_order_number.setText(orderInfo.getOrderNo());
        viewHolder.tv_name.setText(orderInfo.getBrand() + "-" + orderInfo.getModelName());
        // With brand B, model number M, endurance 60 and changeBattery 1, this reads B/M/60km/
        // followed by the replaceable-battery label; any changeBattery other than 1 picks the
        // other label.
        viewHolder.tv_property.setText(orderInfo.getBrand() + "/" + orderInfo.getModelNo() + "/" + orderInfo.getEndurance() + "km/" + (orderInfo.getChangeBattery() == 1 ? "可更换电池" : "不可更换电池"));
        // num is shown as a count of months; money values go through PubUtil.getMoney, and the
        // rent gets a per-month suffix.
        viewHolder.tv_rent_period.setText(orderInfo.getNum() + "个月");
        viewHolder.tv_rent_fee.setText(PubUtil.getMoney(orderInfo.getRent()) + "元/月");
        viewHolder.tv_deposit.setText(PubUtil.getMoney(orderInfo.getDeposit()));
        viewHolder.tv_total_fee.setText(PubUtil.getMoney(orderInfo.getAmount()));

        //续租
        if (orderInfo.getIsOriginal() == 1) {
            // isOriginal of 1 shows the renew marker; both branches set visibility so a recycled
            // row is reset.
            viewHolder.iv_renew.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_renew.setVisibility(View.GONE);
        }

        // Cases 0 and 99 show the action button with cancel or delete text, while 1, 2 and 3 hide
        // it. Any other value matches no case, so the status label and button keep whatever the
        // recycled row last showed.
        switch (orderStatus) {
            case 0:
                viewHolder.tv_order_status.setText("待支付");
                viewHolder.tv_operate.setVisibility(View.VISIBLE);
                viewHolder.tv_operate.setText("取消");
                break;
            case 1:
                viewHolder.tv_order_status.setText("待提车");
                viewHolder.tv_operate.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.tv_order_status.setText("租赁中");
                viewHolder.tv_operate.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.tv_order_status.setText("已结单");
                viewHolder.tv_operate.setVisibility(View.GONE);
                break;
            case 99:
                viewHolder.tv_order_status.setText("已关闭");
                viewHolder.tv_operate.setVisibility(View.VISIBLE);
                viewHolder.tv_operate.setText("删除");
                break;
        }

        // Runs on every bind so a recycled row's ImageView gets this order's image.
        ImageLoaderUtils.display(context, viewHolder.iv_photo, orderInfo.getModelImg());

        // A new listener per bind captures this row's orderInfo, so the tapped order is the one
        // displayed.
        viewHolder.tv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before show because each dialog, built on first use, reads orderNo when its
                // callback runs rather than the order captured at creation.
                orderNo = orderInfo.getOrderNo();
                // The button is visible only for statuses 0 and 99, and a tap under any other
                // status does nothing.
                if (orderStatus == 0) {
                    if (null == cancelOrder) {
                        cancelOrder = new UnifyDialog(context, context.getString(R.string.str_cancel_order), new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                operateListener.cancelOrder(orderNo);
                            }
                        });
                    }
                    cancelOrder.show();
                } else if (orderStatus == 99) {
                    if (null == deleteOrder) {
                        deleteOrder = new UnifyDialog(context, context.getString(R.string.str_delete_order), new UnifyDialog.CallbackListener() {
                            @Override
                            public void callback() {
                                operateListener.delOrder(orderNo);
                            }
                        });
                    }
                    deleteOrder.show();
                }
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views so getView does not look them up again; the constructor fills them
     * through ButterKnife.bind.
     */
    class ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tv_order_number;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;
        @BindView(R.id.iv_photo)
        ImageView iv_photo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_property)
        TextView tv_property;
        @BindView(R.id.tv_rent_fee)
        TextView tv_rent_fee;
        @BindView(R.id.iv_renew)
        ImageView iv_renew;
        @BindView(R.id.tv_rent_period)
        TextView tv_rent_period;
        @BindView(R.id.tv_deposit)
        TextView tv_deposit;
        @BindView(R.id.tv_total_fee)
        TextView tv_total_fee;
        @BindView(R.id.tv_operate)
        TextView tv_operate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the order number of the row whose dialog was confirmed.
     */
    public interface OperateListener {
        void delOrder(String orderNo);
        void cancelOrder(String orderNo);
    }

}

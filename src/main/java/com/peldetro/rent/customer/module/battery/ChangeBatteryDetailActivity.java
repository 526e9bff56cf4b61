/*
 * Shows one battery-swap order that arrives as a serialized ChangeBatteryHistory under
 * EXTRA_CHANGE_BATTERY_HISTORY. It fills in the order number, time, cabinet id, bike number, old
 * and new battery ids and a status text.
 */
package com.peldetro.rent.customer.module.battery;

import android.widget.TextView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.battery.bean.ChangeBatteryHistory;

public class ChangeBatteryDetailActivity extends BaseActivity {

    /**
     * This is the intent extra key; ChangeBatteryHistoryActivity puts the tapped
     * ChangeBatteryHistory under it.
     */
    public static final String EXTRA_CHANGE_BATTERY_HISTORY = "changeBatteryHistory";

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;


    @BindView(R.id.tv_electric_number)
    TextView tv_electric_number;

    @BindView(R.id.tv_bike_no)
    TextView tv_bike_no;

    @BindView(R.id.tv_old_battery_id)
    TextView tv_old_battery_id;

    @BindView(R.id.tv_new_battery_id)
    TextView tv_new_battery_id;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_battery_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        // The extra is cast straight to ChangeBatteryHistory, so the sender must put that type
        // under this key.
        ChangeBatteryHistory changeBatteryHistory = (ChangeBatteryHistory) getIntent().getSerializableExtra(EXTRA_CHANGE_BATTERY_HISTORY);
        // Without the extra, the views keep whatever text the layout gives them.
        if (changeBatteryHistory != null) {
            tv_order_no.setText(changeBatteryHistory.getOrderNo());
            tv_time.setText(changeBatteryHistory.getCreateTime());

            // The cabinet id is shown in the electric-number view.
            tv_electric_number.setText(changeBatteryHistory.getCabinetId());
            tv_bike_no.setText(changeBatteryHistory.getBikeNo());
            tv_old_battery_id.setText(changeBatteryHistory.getOldBatteryId());
            tv_new_battery_id.setText(changeBatteryHistory.getNewBatteryId());

            // Status codes map to text as follows: -1 cancelled, 1 in progress, 2 succeeded, 3
            // failed. Any other value, including 0, shows the swap status as unknown.
            switch (changeBatteryHistory.getStatus()) {
                case -1:
                    //取消
                    tv_status.setText("换电取消");
                    break;
                case 1:
                    tv_status.setText("换电中");
                    break;
                case 2:
                    tv_status.setText("换电成功");
                    break;
                case 3:
                    tv_status.setText("换电失败");
                    break;
                default:
                    tv_status.setText("换电未知");
                    break;
            }

        }


    }
}

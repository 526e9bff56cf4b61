/*
 * Shows a list of electric bikes, one row per BikeInfo, with the bike's details, its running
 * state, one inflated sub-row per battery and a renew button. getView reuses a row's ViewHolder
 * through the view tag and fills the text fields from BikeInfo. It then rebuilds the battery rows
 * in ll_group and shows or hides the expiry block by bicycle type. Last, it sets a click listener
 * that opens one of two renewal screens, chosen by LoadingActivity.projectArea, passing the
 * BikeInfo under EXTRA_BIKE_INFO. The constructor stores the caller's list reference and does not
 * copy it.
 */
package com.peldetro.rent.customer.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.module.LoadingActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.shanghai.RenewOrderConfirmActivity;
import com.peldetro.rent.customer.util.enums.ProjectArea;
import com.oblanex.common.utils.ImageLoaderUtils;

import java.util.List;

public class ElectrocarAdapter extends BaseAdapter {

    /**
     * Both renewal intents put the clicked row's BikeInfo under this key.
     */
    public static final String EXTRA_BIKE_INFO = "bikeInfo";
    private Context mContext;
    /**
     * getCount and getItem index this list directly, so it must not be null and every position
     * must be within its size.
     */
    private List<BikeInfo> mList;
    private BindListener bindListener;

    public ElectrocarAdapter(Context context, List<BikeInfo> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setBindListener(BindListener bindListener) {
        this.bindListener = bindListener;
    }

    public interface BindListener {
        void bind(BikeInfo bikeInfo);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convert view means there is no row to reuse, so item_electrocar is inflated
        // without a parent and tagged with a new holder; otherwise the earlier tag is cast back,
        // so any view passed in must have been made here.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_electrocar, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final BikeInfo bikeInfo = mList.get(position);
        viewHolder.mTvCompany.setText(bikeInfo.getCompanyName());// 公司名称

        viewHolder.mTvJobType.setText(bikeInfo.getComName());// 工种
        viewHolder.mTvCardNo.setText(bikeInfo.getBicycleId());// 车辆序号

        // 品牌	型号/续航里程/是否可换电池

        viewHolder.mTvDescribe.setText(bikeInfo.getBrand() + "/" + bikeInfo.getModelNo() + "/" + bikeInfo.getEndurance() + "km" + "/" + (bikeInfo.getChangeBattery() == 1 ? "可更换电池" : "不可更换电池"));
        viewHolder.mTvName.setText(bikeInfo.getModelName()); // 车辆名
        viewHolder.mTvActivationTime.setText(bikeInfo.getNextActiveTime());   // 激活时间

        viewHolder.tv_expire_time.setText(bikeInfo.getDueDate());
        // 车辆图片
        ImageLoaderUtils.displayRound(mContext, viewHolder.mIvPhoto, bikeInfo.getModelImg());
        // When the running state is null, the lock, motion, speed and mileage texts are cleared
        // and no battery rows are shown.
        BikeInfo.BikeRunningState bikeRunningState = bikeInfo.getBikeRunningState();
        // Old battery rows are removed first so a recycled row does not keep or pile them up.
        viewHolder.ll_group.removeAllViews();
        if (bikeRunningState != null) {
            viewHolder.mTvControlStatus.setText(bikeRunningState.getLockStatus());//锁车状态
            viewHolder.mTvRunStatus.setText(bikeRunningState.getMotionState());

            viewHolder.mTvSpeed.setText(bikeRunningState.getVelocity()); // 车速

            viewHolder.mTvMileage.setText(bikeRunningState.getTotalMileage());
            viewHolder.tv_today_mileage.setText(bikeRunningState.getDailyMileage());
            //电池信息
            List<BikeInfo.BatteryRunningState> batteryRunningStates = bikeRunningState.getBatteryRunningStates();
            // A null battery list leaves ll_group empty while the other running-state texts stay
            // filled.
            if (batteryRunningStates != null) {
                // A fresh item_battery_info view is inflated for every battery on every bind, and
                // an empty list leaves the group empty.
                for (int i = 0; i < batteryRunningStates.size(); i++) {
                    // Inflated without a parent and attached to the group by addView at the end of
                    // the loop.
                    View batteryView = LayoutInflater.from(mContext).inflate(R.layout.item_battery_info, null);
                    ItemBattery itemBattery = new ItemBattery(batteryView);

                    BikeInfo.BatteryRunningState batteryRunningState = batteryRunningStates.get(i);

                    itemBattery.mTvBatteryModel.setText(batteryRunningState.getModelNo());//电池型号
                    itemBattery.mTvBatteryQuantity.setText(batteryRunningState.getSurplusElectricity());// 剩余电量

                    itemBattery.tv_voltage.setText(batteryRunningState.getVoltage());
                    itemBattery.tv_temperature.setText(batteryRunningState.getTemperature());
                    itemBattery.tv_battery_sn.setText(batteryRunningState.getSnCode());
                    viewHolder.ll_group.addView(batteryView);
                }
            }
        } else {
            // Clearing is needed because a reused row may still show the previous bike's running
            // state.
            viewHolder.mTvControlStatus.setText("");
            viewHolder.mTvRunStatus.setText("");
            viewHolder.mTvSpeed.setText("");
            viewHolder.mTvMileage.setText("");
            viewHolder.tv_today_mileage.setText("");
        }

        // Only bicycle type 2 shows the expiry block; every other type sets GONE so it takes no
        // space, and both branches are set because rows are reused.
        if (bikeInfo.getBicycleType() == 2) {
            viewHolder.ll_expire_time.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ll_expire_time.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind and captures this position's bikeInfo,
        // so a reused row opens renewal for the bike it now shows.
        viewHolder.tv_renew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area is read when the button is clicked, not at bind time; Shanghai opens
                // the RenewOrderConfirmActivity from the shanghai module and every other area the
                // one from the order module.
                if (LoadingActivity.projectArea == ProjectArea.SHANG_HAI) {
                    //上海
                    mContext.startActivity(new Intent(mContext, RenewOrderConfirmActivity.class)
                            .putExtra(EXTRA_BIKE_INFO, bikeInfo));
                } else {
                    mContext.startActivity(new Intent(mContext, com.peldetro.rent.customer.module.order.RenewOrderConfirmActivity.class)
                            .putExtra(EXTRA_BIKE_INFO, bikeInfo));
                }

            }
        });
        return view;
    }

    /**
     * Holds one list row's views; the constructor binds them through ButterKnife, which throws if
     * any of these ids is missing from the row layout.
     */
    class ViewHolder {
        @BindView(R.id.view_binding)
        LinearLayout mViewBinding;// 未绑定布局
        @BindView(R.id.tv_company)
        TextView mTvCompany;//公司
        @BindView(R.id.tv_job_type)
        TextView mTvJobType;//工种
        @BindView(R.id.tv_unbinding)
        TextView mTvUnbinding;//未绑定
        @BindView(R.id.tv_card_no)
        TextView mTvCardNo;//车号

        @BindView(R.id.iv_photo)
        ImageView mIvPhoto;//车辆图片

        @BindView(R.id.tv_electrocar_name)
        TextView mTvName;//车辆名称
        @BindView(R.id.tv_electrocar_describe)
        TextView mTvDescribe;//车辆描述
        @BindView(R.id.tv_electrocar_rent)
        TextView mTvRent;//租金

        @BindView(R.id.tv_control_status)
        TextView mTvControlStatus; //控制状态
        @BindView(R.id.tv_speed)
        TextView mTvSpeed; // 车速

        @BindView(R.id.tv_run_status)
        TextView mTvRunStatus;// 运行状态

        @BindView(R.id.tv_mileage)
        TextView mTvMileage;

        @BindView(R.id.tv_today_mileage)
        TextView tv_today_mileage;

        @BindView(R.id.ll_group)
        LinearLayout ll_group;
        /**
         * Only the visibility of this view is changed, so it is declared as a plain View.
         */
        @BindView(R.id.ll_expire_time)
        View ll_expire_time;
        @BindView(R.id.tv_activation_time)
        TextView mTvActivationTime;//激活时间
        @BindView(R.id.tv_expire_time)
        TextView tv_expire_time;//到期时间
        @BindView(R.id.tv_renew)
        TextView tv_renew;//续租


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one battery sub-row's five text views; getView makes a new one for each battery on
     * each bind and does not keep it after setting the texts.
     */
    class ItemBattery {
        @BindView(R.id.tv_battery_model)
        TextView mTvBatteryModel;//电池型号
        @BindView(R.id.tv_battery_quantity)
        TextView mTvBatteryQuantity;//剩余电量
        @BindView(R.id.tv_voltage)
        TextView tv_voltage;
        @BindView(R.id.tv_temperature)
        TextView tv_temperature;
        @BindView(R.id.tv_battery_sn)
        TextView tv_battery_sn;

        ItemBattery(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

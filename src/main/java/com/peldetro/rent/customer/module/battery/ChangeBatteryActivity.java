/*
 * Hosts a three-tab battery-swap screen, with one ChangeBatteryFragment per tab inside
 * fl_container and a bottom bar of icon and label pairs. onCreate adds the first tab's fragment.
 * Each tab click sets the action bar title, recolours the bar through setCurrentTab and hands a
 * new fragment transaction to the base class's addOrShowFragment for that tab's fragment.
 * onActivityResult checks a vehicle number string returned under request code 1107.
 */
package com.peldetro.rent.customer.module.battery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragmentActivity;
import com.peldetro.rent.customer.module.battery.fragment.ChangeBatteryFragment;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.util.parse.CommonEngine;

public class ChangeBatteryActivity extends BaseFragmentActivity {

    @BindView(R.id.iv_change_battery)
    ImageView iv_change_battery;
    @BindView(R.id.tv_change_battery)
    TextView tv_change_battery;

    @BindView(R.id.iv_package)
    ImageView iv_package;
    @BindView(R.id.tv_package)
    TextView tv_package;

    @BindView(R.id.iv_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_mine)
    TextView tv_mine;

    /**
     * There is one fragment instance per tab; each is created once in onCreate and reused on every
     * switch rather than recreated.
     */
    private ChangeBatteryFragment changeBatteryFragment;
    private ChangeBatteryFragment packageFragment;
    private ChangeBatteryFragment mineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_battery;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        setBackListener(this);

        // The starting title is the first tab's title (cabinet battery swap), because that tab is
        // shown at start.
        actionbar.setTitle("电柜换电");

        changeBatteryFragment = new ChangeBatteryFragment();
        packageFragment = new ChangeBatteryFragment();
        mineFragment = new ChangeBatteryFragment();

        // Records the fragment added here in the base class's currentFragment field.
        currentFragment = changeBatteryFragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, currentFragment).commit();
    }

    @Override
    @OnClick({R.id.ll_change_battery, R.id.ll_package, R.id.ll_mine})
    public void onClick(View v) {
        // The base handler runs first, then the switch picks the tab by view id. Each case sets
        // the title, the tab index and the fragment together so that the three stay in step.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_change_battery:
                actionbar.setTitle("电柜换电");
                setCurrentTab(0);
                // Each click opens a new transaction, and addOrShowFragment receives it
                // uncommitted together with the target fragment.
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), changeBatteryFragment);
                break;
            case R.id.ll_package:
                actionbar.setTitle("换电套餐");
                setCurrentTab(1);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), packageFragment);
                break;
            case R.id.ll_mine:
                actionbar.setTitle("我的");
                setCurrentTab(2);
                addOrShowFragment(getSupportFragmentManager().beginTransaction(), mineFragment);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1107:

                    // For request 1107, the returned result string is passed with 10 to
                    // CommonEngine.isValidDeviceId. An empty answer counts as invalid: a toast
                    // says the vehicle number is wrong and the handler ends.
                    String result = data.getStringExtra("result");
                    String bikeNo = CommonEngine.isValidDeviceId(10, result);
                    if (TextUtils.isEmpty(bikeNo)) {
                        ToastUtil.showShort(context, "车辆编号不正确");
                        return;
                    }

                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 底部标签选种状态方法
     *
     * @param position
     */
    private void setCurrentTab(int position) {
        // Positions 0, 1 and 2 map to the change-battery, package and mine tabs. The chosen tab
        // gets its pressed icon and the tab_press colour, and the other two get normal icons and
        // tab_normal. Any other position leaves the bar unchanged. Example: setCurrentTab(1) makes
        // the package tab pressed and the other two normal.
        switch (position) {
            case 0:
                iv_change_battery.setImageResource(R.mipmap.ic_battery_press);
                tv_change_battery.setTextColor(getResources().getColor(R.color.tab_press));

                iv_package.setImageResource(R.mipmap.ic_package_normal);
                tv_package.setTextColor(getResources().getColor(R.color.tab_normal));

                iv_mine.setImageResource(R.mipmap.ic_user_normal);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_normal));
                break;
            case 1:
                iv_change_battery.setImageResource(R.mipmap.ic_battery_normal);
                tv_change_battery.setTextColor(getResources().getColor(R.color.tab_normal));

                iv_package.setImageResource(R.mipmap.ic_package_press);
                tv_package.setTextColor(getResources().getColor(R.color.tab_press));

                iv_mine.setImageResource(R.mipmap.ic_user_normal);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_normal));
                break;
            case 2:
                iv_change_battery.setImageResource(R.mipmap.ic_battery_normal);
                tv_change_battery.setTextColor(getResources().getColor(R.color.tab_normal));

                iv_package.setImageResource(R.mipmap.ic_package_normal);
                tv_package.setTextColor(getResources().getColor(R.color.tab_normal));

                iv_mine.setImageResource(R.mipmap.ic_user_press);
                tv_mine.setTextColor(getResources().getColor(R.color.tab_press));
                break;
        }
    }
}

/*
 * Shows a paged, pull-to-refresh list of battery-swap orders with a total count, and opens
 * ChangeBatteryDetailActivity for a tapped row. initView wires up the list and asks the presenter
 * for page 1. The presenter answers through changeBatteryList, which turns the raw page into
 * ChangeBatteryHistory beans, appends them and advances pageNo. It can also answer through
 * showErrorTip, which stops both list indicators. pageNo and historyList are shared by the pull
 * callbacks and these responses.
 */
package com.peldetro.rent.customer.module.battery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.battery.adapter.ChangeBatteryHistoryAdapter;
import com.peldetro.rent.customer.module.battery.bean.ChangeBatteryHistory;
import com.peldetro.rent.customer.module.battery.contract.ChangeBatteryContract;
import com.peldetro.rent.customer.module.battery.model.ChangeBatteryModel;
import com.peldetro.rent.customer.module.battery.presenter.ChangeBatteryPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChangeBatteryHistoryActivity extends BaseActivity<ChangeBatteryPresenter, ChangeBatteryModel> implements ChangeBatteryContract.View {

    @BindView(R.id.tv_month)
    TextView tv_month;

    @BindView(R.id.tv_total)
    TextView tv_total;

    @BindView(R.id.lv_history)
    PullListView lv_history;

    /**
     * This is the next page to request; it starts at 1 and rises only when a page returns rows.
     */
    private int pageNo = 1;

    /**
     * The adapter shares this list, so changes show after notifyDataSetChanged.
     */
    private List<ChangeBatteryHistory> historyList;

    private ChangeBatteryHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_battery_history;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        historyList = new ArrayList<>();
        adapter = new ChangeBatteryHistoryAdapter(context, historyList);
        lv_history.setAdapter(adapter);
        lv_history.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, and changeBatteryList then clears the old rows
                // because pageNo is 1.
                pageNo = 1;
                mPresenter.getReplaceBatteryOrderPage(context, pageNo);
            }

            @Override
            public void onLoad() {
                // Load-more asks for the current pageNo, which has already moved past the last
                // page that had rows.
                mPresenter.getReplaceBatteryOrderPage(context, pageNo);
            }
        });
        lv_history.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row positions are shifted down by one before indexing historyList, so position 1
                // opens historyList.get(0).
                startActivity(new Intent(context, ChangeBatteryDetailActivity.class).putExtra(ChangeBatteryDetailActivity.EXTRA_CHANGE_BATTERY_HISTORY, historyList.get(position - 1)));
            }
        });

        showLoading();
        mPresenter.getReplaceBatteryOrderPage(context, pageNo);
    }

    @Override
    @OnClick({R.id.ll_month})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        lv_history.stopRefresh();
        lv_history.stopLoadMore();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnDGList(Object object) {

    }

    @Override
    public void changeBatteryList(Object object, int total) {
        dismissLoading();
        // total comes from the presenter and is independent of how many rows are loaded.
        tv_total.setText(String.format(getString(R.string.change_battery_total), total));

        if (pageNo == 1) {
            historyList.clear();
        }

        Gson gson = new Gson();
        // The raw object is written to JSON and read back as a typed list, which turns whatever
        // structure the presenter passed into ChangeBatteryHistory beans.
        List<ChangeBatteryHistory> changeBatteryHistories = gson.fromJson(gson.toJson(object), new TypeToken<List<ChangeBatteryHistory>>() {
        }.getType());

        // Example: page 1 returns 10 rows, so the list is cleared, 10 rows are added and pageNo
        // becomes 2. An empty page adds nothing and leaves pageNo as it is, so the next load asks
        // for the same page again.
        if (changeBatteryHistories != null && changeBatteryHistories.size() > 0) {
            pageNo++;
            historyList.addAll(changeBatteryHistories);
        }

        adapter.notifyDataSetChanged();

        // Both indicators are stopped whichever gesture started the request.
        lv_history.stopRefresh();
        lv_history.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void getFullBatteryCount(Object object) {

    }

    @Override
    public void getBatteryInfoByCabinetSn(Object object) {

    }
}

/*
 * Shows the user's repair records as a paged pull-to-refresh list. onResume and pull-to-refresh
 * request page 1, while load-more requests the page after the last one that returned data. The
 * presenter delivers each page to returnRepairRecord, which replaces or appends records and stops
 * the list's indicators. Tapping an item opens RepairDetailActivity with that record.
 */
package com.peldetro.rent.customer.module.repair;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.repair.adapter.RepairRecordAdapter;
import com.peldetro.rent.customer.module.repair.bean.RepairRecord;
import com.peldetro.rent.customer.module.repair.contract.RepairContract;
import com.peldetro.rent.customer.module.repair.model.RepairModel;
import com.peldetro.rent.customer.module.repair.presenter.RepairPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RepairRecordActivity extends BaseActivity<RepairPresenter, RepairModel>
        implements RepairContract.View{

    @BindView(R.id.lv_repair_record)
    PullListView lv_repair_record;

    private RepairRecordAdapter adapter;
    private List<RepairRecord> repairRecordList;

    /**
     * The next page to request. It advances only when a page brings back records.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repair_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        repairRecordList = new ArrayList<RepairRecord>();
        adapter = new RepairRecordAdapter(context,repairRecordList);
        lv_repair_record.setAdapter(adapter);
        lv_repair_record.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                mPresenter.getUserRepairPage(context,pageNo);
            }

            @Override
            public void onLoad() {
                // No increment is needed here because returnRepairRecord already advanced pageNo
                // after the last non-empty page.
                mPresenter.getUserRepairPage(context,pageNo);
            }
        });
        lv_repair_record.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, RepairDetailActivity.class);
                // positions are offset by one row ahead of the records
                intent.putExtra(RepairDetailActivity.EXTRA_REPAIR_RECORD,
                        repairRecordList.get(position-1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 every time the screen returns, such as after the detail screen
        // closes a repair.
        showLoading();
        pageNo = 1;
        mPresenter.getUserRepairPage(context,pageNo);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context,msg);
        // Both indicators are stopped because either a refresh or a load-more may be in progress.
        lv_repair_record.stopRefresh();
        lv_repair_record.stopLoadMore();
    }

    @Override
    public void returnRepairRecord(Object object) {
        dismissLoading();
        // pageNo is checked before it is incremented below, so a page-1 reply replaces the list
        // instead of appending to it.
        if (pageNo==1)
            repairRecordList.clear();
        Gson gson = new Gson();
        // Converting to JSON and back turns the untyped result into typed records. For example, a
        // 10-record first page moves pageNo to 2, and a later empty page leaves pageNo at 2 and
        // the list unchanged.
        List<RepairRecord> repairRecords = gson.fromJson(gson.toJson(object),
                new TypeToken<List<RepairRecord>>(){}.getType());
        if (null!=repairRecords&&repairRecords.size()>0){
            pageNo++;
            repairRecordList.addAll(repairRecords);
        }
        adapter.notifyDataSetChanged();
        lv_repair_record.stopRefresh();
        lv_repair_record.stopLoadMore();
    }

    /**
     * Left empty on this screen; only the detail screen reacts to messages.
     */
    @Override
    public void returnMsg(String msg) {

    }
}

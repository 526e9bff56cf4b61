/*
 * Shows a paged, pull-to-refresh list of complaint targets and opens the complaint form for a
 * tapped row. initView builds the list and adapter, wires the listeners and fetches page 1.
 * Refresh, load more and search each call the presenter's getMerchantCompanyList with pageNo, type
 * and the search key. Results land in returnMerchantCompanyList, which replaces or extends the
 * rows and advances pageNo. Failures land in showErrorTip, and both of these stop the list's
 * refresh and load-more indicators.
 */
package com.peldetro.rent.customer.module.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ComplaintAdapter;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.module.user.AddComplaintAdviceActivity;
import com.peldetro.rent.customer.module.user.bean.CompanyMerchant;
import com.peldetro.rent.customer.module.user.model.MerchantCompanyListModel;
import com.peldetro.rent.customer.module.user.presenter.MerchantCompanyListPresenter;
import com.peldetro.rent.customer.module.user.view.ComplaintView;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;

import java.util.ArrayList;
import java.util.List;

public class ComplaintMerchantFragment extends BaseFragment<MerchantCompanyListPresenter,MerchantCompanyListModel> implements ComplaintView {

    @BindView(R.id.lv_complaint_advice)
    PullListView lv_complaint_advice;

    /**
     * pageNo is the next page to request; type stays 2 and goes to both the presenter and the
     * complaint form.
     */
    private int pageNo=1,type=2;

    private ComplaintAdapter adapter;

    private List<CompanyMerchant> companyMerchantList;

    private String key;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_complaint_advice;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        companyMerchantList=new ArrayList<>();
        adapter=new ComplaintAdapter(context,type,companyMerchantList);
        lv_complaint_advice.setAdapter(adapter);
        lv_complaint_advice.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next returnMerchantCompanyList clear the old rows
                // instead of appending.
                pageNo=1;
                mPresenter.getMerchantCompanyList(context,pageNo,type,key);
            }

            @Override
            public void onLoad() {
                mPresenter.getMerchantCompanyList(context,pageNo,type,key);
            }
        });
        lv_complaint_advice.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one from the click position to index the list, so position 1 maps to
                // the first merchant.
                CompanyMerchant merchant=companyMerchantList.get(position-1);

                //进入提交投诉界面
                Intent intent=new Intent(context, AddComplaintAdviceActivity.class);
                intent.putExtra("type",type);
                // The merchant's merchantId, not a comId, is sent as a string under respondent.
                intent.putExtra("respondent",merchant.getMerchantId()+"");
                context.startActivity(intent);
            }
        });

        showLoading();
        mPresenter.getMerchantCompanyList(context,pageNo,type,key);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context,msg);
        lv_complaint_advice.stopRefresh();
        lv_complaint_advice.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void returnMerchantCompanyList(List<CompanyMerchant> listMerchant) {
        dismissLoading();
        // Example: page 1 returns 10 rows, so the list is cleared, refilled and pageNo becomes 2.
        // A later empty page keeps pageNo at 2, so the next load requests page 2 again. An empty
        // or null page 1 leaves the list empty.
        if(pageNo==1){
            companyMerchantList.clear();
        }

        if(listMerchant!=null&&listMerchant.size()>0){
            pageNo++;
            companyMerchantList.addAll(listMerchant);
        }

        adapter.notifyDataSetChanged();

        lv_complaint_advice.stopRefresh();
        lv_complaint_advice.stopLoadMore();
    }

    public void search(String key){
        // The stored key also filters later refresh and load-more requests; resetting pageNo makes
        // the response replace the rows.
        this.key=key;
        pageNo=1;
        showLoading();
        mPresenter.getMerchantCompanyList(context,pageNo,type,key);
    }
}

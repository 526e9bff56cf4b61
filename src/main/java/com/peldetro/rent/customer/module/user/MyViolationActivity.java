/*
 * Shows the user's violations in a paged pull-to-refresh list and opens ViolationDetailActivity
 * for a tapped row. initView loads the first page once; later loads come only from pulls. All
 * loads go through ViolationPresenter.getViolations with the shared pageNo, and returnViolation
 * merges each reply into mList.
 */
package com.peldetro.rent.customer.module.user;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ViolationAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.user.bean.Violation;
import com.peldetro.rent.customer.module.user.model.ViolationModel;
import com.peldetro.rent.customer.module.user.presenter.ViolationPresenter;
import com.peldetro.rent.customer.module.user.view.ViolationView;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:违章列表
 */

public class MyViolationActivity extends BaseActivity<ViolationPresenter, ViolationModel> implements ViolationView {
    @BindView(R.id.lv_violation)
    PullListView mLvViolation;

    private List<Violation> mList;
    private ViolationAdapter adapter;
    /**
     * Next page to request; reset to 1 by refresh and advanced only by a non-empty reply.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_violation;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);

        mList = new ArrayList<>();
        adapter = new ViolationAdapter(context, mList);
        mLvViolation.setAdapter(adapter);

        mLvViolation.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // The second argument is 0 in every call in this class.
                mPresenter.getViolations(context, 0, pageNo);
            }

            @Override
            public void onLoad() {

                mPresenter.getViolations(context, 0, pageNo);
            }
        });

        mLvViolation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(context, ViolationDetailActivity.class);
                // The row position is shifted down by one before indexing, so position 1 reads
                // mList index 0.
                Violation violation = mList.get(position - 1);
                mIntent.putExtra("violation", violation);
                startActivity(mIntent);
            }
        });
        showLoading();
        mPresenter.getViolations(context, 0, pageNo);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtil.showShort(this, msg);
        dismissLoading();
        mLvViolation.stopRefresh();
        mLvViolation.stopLoadMore();
    }

    @Override
    public void returnViolation(List<Violation> violationList) {
        dismissLoading();
        // A null page changes nothing; an empty page leaves pageNo as is but clears the list on refresh.
        if (pageNo == 1 && violationList != null) {
            // Example: a refresh returning 5 items clears the list here and again below, then sets
            // pageNo to 2 and shows the 5 items.
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        if (violationList != null && violationList.size() > 0) {
            if (pageNo == 1) {
                mList.clear();
            }
            pageNo++;
            mList.addAll(violationList);
            adapter.notifyDataSetChanged();
        }

        // Both indicators are stopped whatever the reply held.
        mLvViolation.stopRefresh();
        mLvViolation.stopLoadMore();
    }
}

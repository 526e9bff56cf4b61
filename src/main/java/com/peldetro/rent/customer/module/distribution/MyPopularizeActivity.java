/*
 * Shows Popularize entries loaded from the presenter one page at a time. initView attaches the
 * empty view and the adapter, registers pull handlers and asks for page 1. Replies arrive through
 * returnPopularizeList or showErrorTip. pageNo is shared between the pull handlers and these
 * callbacks and names the next page to fetch.
 */
package com.peldetro.rent.customer.module.distribution;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.distribution.bean.Popularize;
import com.peldetro.rent.customer.module.distribution.contract.MyPopularizeContract;
import com.peldetro.rent.customer.module.distribution.model.MyPopularizeModel;
import com.peldetro.rent.customer.module.distribution.presenter.MyPopularizePresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MyPopularizeActivity extends BaseActivity<MyPopularizePresenter, MyPopularizeModel> implements MyPopularizeContract.View {
    @BindView(R.id.ll_no_data)
    View ll_no_data;
    @BindView(R.id.lv_popularize)
    PullListView lv_popularize;
    private MyPopularizeAdapter adapter;
    private List<Popularize> popularizeList;
    /**
     * Next page to request. Only returnPopularizeList advances it, and only when a page comes back
     * with rows.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_popularize;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        actionbar.setRightTitle("二维码推广");
        actionbar.tv_right_title.setTextColor(getResources().getColor(R.color.color_03348e));
        actionbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        popularizeList = new ArrayList<>();
        adapter = new MyPopularizeAdapter(context, popularizeList);
        // ll_no_data is shown in place of the list while the adapter holds no items. setAdapter
        // adds PullListView's empty view to the list's parent, so it leaves the layout first.
        ((ViewGroup) ll_no_data.getParent()).removeView(ll_no_data);
        lv_popularize.setMEmptyView(ll_no_data);
        lv_popularize.setAdapter(adapter);
        lv_popularize.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. The reply then drops the old rows, because
                // returnPopularizeList clears the list whenever pageNo is 1.
                pageNo = 1;
                mPresenter.getUserFirstLevelPage(context, pageNo);
            }

            @Override
            public void onLoad() {
                // Load-more uses pageNo as it stands, which already points past the last page that
                // had rows.
                mPresenter.getUserFirstLevelPage(context, pageNo);
            }
        });
        showLoading();
        mPresenter.getUserFirstLevelPage(context, pageNo);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // pageNo is left unchanged, so the next pull asks for the same page again. Both pull
        // states are closed.
        lv_popularize.stopRefresh();
        lv_popularize.stopLoadMore();
    }

    @Override
    public void returnShareCode(Object object) {
        dismissLoading();
    }

    @Override
    public void returnPopularizeList(Object object) {
        dismissLoading();
        if (pageNo == 1) {
            popularizeList.clear();
        }
        Gson gson = new Gson();
        // Round-trips the untyped payload through JSON to turn it into List<Popularize>. A null
        // payload serializes to "null" and parses back to null, which the check below handles.
        List<Popularize> popularizeLists = gson.fromJson(gson.toJson(object), new TypeToken<List<Popularize>>() {
        }.getType());
        // Example: page 1 brings 10 rows, so pageNo becomes 2. An empty page 2 leaves pageNo at 2
        // and the list unchanged. A refresh that returns nothing still leaves the list cleared.
        if (popularizeLists != null && popularizeLists.size() > 0) {
            pageNo++;
            popularizeList.addAll(popularizeLists);
        }
        adapter.notifyDataSetChanged();
        lv_popularize.stopRefresh();
        lv_popularize.stopLoadMore();
    }
}

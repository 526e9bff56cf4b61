/*
 * Shows a paged, pull-to-refresh list of service stores near the location saved in shared
 * preferences, optionally filtered by a typed name. The first load, refresh, load-more and
 * keyboard search all ask the presenter for the current pageNo and storeName. Results come back
 * through returnStoreList, which converts them to StoreInfo, appends them and advances the page.
 * Tapping a row opens that store's detail screen.
 */
package com.peldetro.rent.customer.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ServiceStoreAdapter;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.module.home.StoreDetailActivity;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.home.contract.ServiceStoreContract;
import com.peldetro.rent.customer.module.home.model.ServiceStoreModel;
import com.peldetro.rent.customer.module.home.presenter.ServiceStorePresenter;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：服务门店列表Fragment
 */
public class FindFragment extends BaseFragment<ServiceStorePresenter, ServiceStoreModel> implements ServiceStoreContract.View {

    @BindView(R.id.et_search_store)
    EditText et_search_store; // 商户名称
    @BindView(R.id.lv_store)
    PullListView lv_store; // 商户列表

    private ServiceStoreAdapter adapter;
    private List<StoreInfo> storeList;

    /**
     * Next page to request; it advances only when a non-empty page arrives, so after an empty
     * result the next load asks for the same page again.
     */
    private int pageNo=1;

    /**
     * Current name filter, null when unfiltered; it is kept so that load-more pages stay within
     * the same search.
     */
    private String storeName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_store;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(FindFragment.this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initActionBar();
        actionbar.setTitle("服务门店");

        // The coordinates are read once here and captured by the listeners below, so every request
        // uses the values from view creation.
        final String longitude = SharedPreferencesUtil.getLongitude(context); // 获取经度
        final String latitude = SharedPreferencesUtil.getLatitude(context); // 获取纬度

        storeList = new ArrayList<>();
        adapter = new ServiceStoreAdapter(context, storeList);
        lv_store.setAdapter(adapter);

        lv_store.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // A refresh requests with no name filter, and storeName is cleared so later pages match.
                pageNo = 1;
                storeName = null;
                mPresenter.getStoreListRequest(context,pageNo,null,longitude,latitude);
            }

            @Override
            public void onLoad() {
                mPresenter.getStoreListRequest(context,pageNo,storeName,longitude,latitude);
            }
        });

        lv_store.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, StoreDetailActivity.class);
                // List positions run one ahead of storeList, so the row at position 1 shows index
                // 0.
                intent.putExtra("storeInfo", storeList.get(position-1));
                startActivity(intent);
            }
        });

        // 键盘搜索键触发按名称查询
        et_search_store.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    // The trimmed text becomes the filter for this request and for every later
                    // load-more until a refresh clears it.
                    storeName = et_search_store.getText().toString().trim();
                    showLoading();
                    mPresenter.getStoreListRequest(context,pageNo,storeName,longitude,latitude);
                    result = true;
                }
                return result;
            }
        });

        showLoading();
        mPresenter.getStoreListRequest(context,pageNo,storeName,longitude,latitude);
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        ToastUtil.showShort(context,msg);
        lv_store.stopRefresh();
        lv_store.stopLoadMore();
        dismissLoading();
    }

    @Override
    public void returnStoreList(Object object) {
        dismissLoading();
        // pageNo is still 1 only for a response to a first-page request, so a refresh or new
        // search replaces the list instead of appending to it.
        if(pageNo==1){
            storeList.clear();
        }
        Gson gson = new Gson();
        // The presenter's result is serialized and parsed again to turn whatever object it holds
        // into a typed List<StoreInfo>.
        String json = gson.toJson(object);
        List<StoreInfo> storeInfoList = gson.fromJson(json,new TypeToken<List<StoreInfo>>(){}.getType());
        if(storeInfoList!=null && storeInfoList.size()>0){
            // For example, after a refresh ten stores arrive while pageNo is 1: the list is
            // cleared and filled, and pageNo becomes 2 for the next load.
            pageNo++;
            storeList.addAll(storeInfoList);
        }
        adapter.notifyDataSetChanged();
        lv_store.stopRefresh();
        lv_store.stopLoadMore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.recycle();
    }
}

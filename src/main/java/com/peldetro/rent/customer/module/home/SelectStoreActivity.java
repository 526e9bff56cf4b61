/*
 * Lists stores page by page for the stored location, then either returns the tapped store to the
 * caller or opens that store's vehicles. Which of the two happens depends on whether the intent
 * carried a model id. With one, the screen acts as a picker and finishes with a result; without
 * one, it starts StoreCarActivity. initView reads longitude, latitude and modelId once and reuses
 * them in every request, so the initial load, refresh and load-more all use the same filter.
 * Results and errors arrive through returnStoreList and showErrorTip, which both stop the list's
 * pull indicators.
 */
package com.peldetro.rent.customer.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.SelectStoreAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.home.contract.StoreListContract;
import com.peldetro.rent.customer.module.home.model.StoreListModel;
import com.peldetro.rent.customer.module.home.presenter.StoreListPresenter;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择门店
 */
public class SelectStoreActivity extends BaseActivity<StoreListPresenter, StoreListModel>
        implements StoreListContract.View {

    public static final String EXTRA_MODEL_ID = "modelId";

    @BindView(R.id.lv_select_store)
    PullListView lv_select_store;

    /**
     * Next page to request: 1 after a refresh, advanced by each non-empty result, and reused
     * unchanged by load-more.
     */
    private int pageNo;
    /**
     * Boxed so an absent extra stays null; null selects browse mode on item tap and is passed to
     * the request unchanged.
     */
    private Integer modelId;
    private List<StoreInfo> mStoreList;
    private SelectStoreAdapter selectStoreAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView() {
        pageNo = 1;
        initActionBar();
        setBackListener(this);

        // Captured as final locals for the pull listener; a location saved later is not picked up
        // until the screen is created again.
        final String longitude = SharedPreferencesUtil.getLongitude(context);
        final String latitude = SharedPreferencesUtil.getLatitude(context);
        modelId = (Integer) getIntent().getSerializableExtra(EXTRA_MODEL_ID);
        mStoreList = new ArrayList<>();
        selectStoreAdapter = new SelectStoreAdapter(SelectStoreActivity.this, mStoreList);
        lv_select_store.setAdapter(selectStoreAdapter);

        lv_select_store.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                mPresenter.getStoreListRequest(context, pageNo, modelId, longitude, latitude);
            }

            @Override
            public void onLoad() {
                mPresenter.getStoreListRequest(context, pageNo, modelId, longitude, latitude);
            }
        });

        lv_select_store.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In picker mode the caller receives the chosen StoreInfo under "storeInfo" with
                // RESULT_OK. StoreInfo is Serializable, so it goes in as an extra.
                if (modelId != null) {
                    Intent mIntent = new Intent();
                    // Position is one ahead of the data index, so tapping position 1 picks
                    // mStoreList.get(0).
                    mIntent.putExtra("storeInfo", mStoreList.get(position - 1));
                    // 设置结果，并进行传送
                    setResult(RESULT_OK, mIntent);

                    finish();
                } else {
                    startActivity(new Intent(context, StoreCarActivity.class)
                            .putExtra("storeInfo", mStoreList.get(position - 1)));
                }
            }
        });

        showLoading();
        // The first load uses the pageNo of 1 set above; returnStoreList moves it to 2 if that
        // page has rows.
        mPresenter.getStoreListRequest(context, pageNo, modelId, longitude, latitude);

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        lv_select_store.stopRefresh();
        lv_select_store.stopLoadMore();
    }

    @Override
    public void returnStoreList(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // Round-tripping the untyped response through JSON with a TypeToken produces a typed List
        // of StoreInfo.
        List<StoreInfo> storeInfoList = gson.fromJson(gson.toJson(object),
                new TypeToken<List<StoreInfo>>() {
                }.getType());
        // A null or empty page keeps pageNo; on page 1 it also empties the list.
        if (storeInfoList != null && storeInfoList.size() > 0) {
            if (pageNo == 1) {
                mStoreList.clear();
            }
            pageNo++;
            mStoreList.addAll(storeInfoList);
            selectStoreAdapter.notifyDataSetChanged();
        } else if (pageNo == 1) {
            mStoreList.clear();
            selectStoreAdapter.notifyDataSetChanged();
        }

        lv_select_store.stopRefresh();
        lv_select_store.stopLoadMore();
    }

}

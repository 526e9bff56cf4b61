/*
 * Shows one merchant's cars in a pull-to-refresh list and offers navigation to the merchant.
 * initView reads the store passed in the intent and the saved user coordinates, fills the header,
 * then asks the presenter for page 1. The presenter answers through returnStoreCar or
 * showErrorTip. Paging state lives in pageNo, which the pull listener and returnStoreCar share.
 * mCarList is the same list the adapter renders, so it is changed in place and never replaced.
 */
package com.peldetro.rent.customer.module.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.StoreCarAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.SelectMapDialog;
import com.peldetro.rent.customer.module.home.bean.CarInfo;
import com.peldetro.rent.customer.module.home.bean.StoreInfo;
import com.peldetro.rent.customer.module.home.contract.StoreCarContract;
import com.peldetro.rent.customer.module.home.model.StoreCarModel;
import com.peldetro.rent.customer.module.home.presenter.StoreCarPresenter;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.util.SharedPreferencesUtil;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户车列表
 */
public class StoreCarActivity extends BaseActivity<StoreCarPresenter, StoreCarModel> implements StoreCarContract.View {

    public static final String EXTRA_STORE_INFO = "storeInfo";

    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.lv_car)
    PullListView lv_car;

    private List<CarInfo> mCarList;
    private StoreCarAdapter adapter;
    /**
     * Next page to request. It advances only when a page comes back non-empty, so an empty
     * load-more asks for the same page again.
     */
    private int pageNo = 1;
    private long merchantId;
    private String longitude, latitude;//定位坐标
    private String storeLng, storeLat;//商户坐标
    private SelectMapDialog selectMapDialog;
    private String address;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_car;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        longitude = SharedPreferencesUtil.getLongitude(context);
        latitude = SharedPreferencesUtil.getLatitude(context);
        StoreInfo storeInfo = (StoreInfo) getIntent().getSerializableExtra(EXTRA_STORE_INFO);
        if (storeInfo != null) {
            merchantId = storeInfo.getMerchantId();
            storeLng = storeInfo.getLng();
            storeLat = storeInfo.getLat();
            address = storeInfo.getAddress();
            tv_store_name.setText(storeInfo.getMerchantName());
            tv_address.setText(storeInfo.getAddress());
            // Distance is shown only when the store has both coordinates; otherwise tv_distance
            // keeps its layout text.
            if (!TextUtils.isEmpty(storeInfo.getLng()) && !TextUtils.isEmpty(storeInfo.getLat())) {
                String distance = PubUtil.getDistance(Double.parseDouble(longitude), Double.parseDouble(latitude), Double.parseDouble(storeInfo.getLng()), Double.parseDouble(storeInfo.getLat()));
                tv_distance.setText(String.format(getString(R.string.distance), distance));
            }
        }
        mCarList = new ArrayList<>();
        adapter = new StoreCarAdapter(context, mCarList);
        lv_car.setAdapter(adapter);
        lv_car.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which makes returnStoreCar clear the list before
                // adding the reply.
                pageNo = 1;
                mPresenter.getStoreCarRequest(context, merchantId, pageNo);
            }

            @Override
            public void onLoad() {
                mPresenter.getStoreCarRequest(context, merchantId, pageNo);
            }
        });
        lv_car.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats the clicked position as one ahead of the mCarList index:
                // position 1 opens mCarList.get(0).
                startActivity(new Intent(context, CarDetailActivity.class).putExtra("params", mCarList.get(position - 1)));
            }
        });
        showLoading();
        // If no store came in the intent, merchantId is still 0 here, and that is what gets
        // requested.
        mPresenter.getStoreCarRequest(context, merchantId, pageNo);
    }

    @OnClick({R.id.ll_navigation})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_navigation:
                // The dialog is built once, so it keeps the coordinates and address from the first
                // tap. Empty store coordinates become 0.
                if (selectMapDialog == null) {
                    double lat = 0;
                    double lng = 0;
                    if (!TextUtils.isEmpty(storeLat)) {
                        lat = Double.parseDouble(storeLat);
                    }
                    if (!TextUtils.isEmpty(storeLng)) {
                        lng = Double.parseDouble(storeLng);
                    }
                    selectMapDialog = new SelectMapDialog(this, Double.parseDouble(latitude), Double.parseDouble(longitude), lat, lng, address);
                }
                selectMapDialog.show();
                break;
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Both indicators are stopped because the failed request may have been either a refresh or
        // a load-more.
        dismissLoading();
        ToastUtil.showShort(context, msg);
        lv_car.stopRefresh();
        lv_car.stopLoadMore();
    }

    @Override
    public void returnStoreCar(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // The response arrives untyped, so it is written back to JSON and read again as
        // List<CarInfo> to get typed objects.
        List<CarInfo> carInfoList = gson.fromJson(gson.toJson(object), new TypeToken<List<CarInfo>>() {
        }.getType());
        // Example: a refresh reply with 10 cars clears the list, adds them and moves pageNo from 1
        // to 2. A later empty page 2 adds nothing and leaves pageNo at 2.
        if (pageNo == 1) {
            mCarList.clear();
        }
        if (carInfoList != null && carInfoList.size() > 0) {
            pageNo++;
            mCarList.addAll(carInfoList);
        }
        adapter.notifyDataSetChanged();
        lv_car.stopRefresh();
        lv_car.stopLoadMore();
    }
}

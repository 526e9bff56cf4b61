/*
 * Shows a list of the vehicles that the presenter returns, and shows an empty-state view when the
 * list has no rows. initView builds the adapter over mList once. Each onResume shows a loading
 * indicator and calls getUserBike. The presenter answers through returnElectroCars or
 * showErrorTip, and both of them dismiss the indicator. Between responses, mList is refilled in
 * place rather than replaced.
 */
package com.peldetro.rent.customer.module.electrocar;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.ElectrocarAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.electrocar.model.MyElectroCarModel;
import com.peldetro.rent.customer.module.electrocar.presenter.MyElectroCarPresenter;
import com.peldetro.rent.customer.module.electrocar.view.MyElectrocarView;
import com.peldetro.rent.customer.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyElectrocarActivity extends BaseActivity<MyElectroCarPresenter,MyElectroCarModel> implements MyElectrocarView {
    @BindView(R.id.ll_no_data)
    View ll_no_data;
    @BindView(R.id.lv_electrocar)
    ListView mLvElectroCar;
    private List<BikeInfo> mList;
    private ElectrocarAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_electrocar;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this,mModel);
    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);



        // This is the same list object handed to the adapter below, and returnElectroCars only
        // clears and refills it.
        mList = new ArrayList<>();
        mAdapter = new ElectrocarAdapter(context, mList);
        mAdapter.setBindListener(new ElectrocarAdapter.BindListener() {
            @Override
            public void bind(BikeInfo bikeInfo) {

            }
        });
        // With the empty view set, the ListView swaps in ll_no_data whenever the adapter reports
        // zero items, for example after a null or empty response.
        mLvElectroCar.setEmptyView(ll_no_data);
        mLvElectroCar.setAdapter(mAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // The loading indicator and the request run on every resume, so returning to this screen
        // reloads the list.
        showLoading();

        mPresenter.getUserBike(context);
    }

    /**
     * 更新电车列表数据
     * @param mCars
     */
    @Override
    public void returnElectroCars(List<BikeInfo> mCars) {

        dismissLoading();

        // Clearing first means a null or empty response leaves zero rows, so the empty view
        // replaces the bikes shown before.
        mList.clear();

        if (null != mCars && mCars.size() > 0) {

            mList.addAll(mCars);

        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // The indicator is dismissed after the toast, so a failed request does not leave the
        // loading state showing.
        ToastUtil.showShort(MyElectrocarActivity.this, msg);
        dismissLoading();
    }
}

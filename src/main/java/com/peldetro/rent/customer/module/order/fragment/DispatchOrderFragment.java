/*
 * Shows a paged list of dispatch orders for the status passed in at creation, and drives scanning,
 * return applications, cancelling and deleting. A scan remembers its row in dispatchOrderInfo. The
 * public selectBike then stores a bike number on that row and asks the presenter for the bike.
 * returnBicycleInfo opens the detail screen with both objects. List results page through orderList
 * as pageNo advances, and operation messages reload from page 1; some of them also notify the host
 * or send a broadcast.
 */
package com.peldetro.rent.customer.module.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.DispatchOrderAdapter;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.module.electrocar.bean.BikeInfo;
import com.peldetro.rent.customer.module.order.DispatchOrderActivity;
import com.peldetro.rent.customer.module.order.DispatchOrderDetailActivity;
import com.peldetro.rent.customer.module.order.bean.DispatchOrderInfo;
import com.peldetro.rent.customer.module.order.contract.DispatchOrderContract;
import com.peldetro.rent.customer.module.order.model.DispatchOrderModel;
import com.peldetro.rent.customer.module.order.presenter.DispatchOrderPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.peldetro.rent.customer.zxing.CaptureActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 调度单
 *
 *         实现功能                    进行调度单的系列操作，通过操作订单的状态来进行访问接口地址
 */
public class DispatchOrderFragment extends BaseFragment<DispatchOrderPresenter,DispatchOrderModel> implements DispatchOrderContract.View {
    @BindView(R.id.lv_order)
    PullListView lv_order;
    private DispatchOrderAdapter orderAdapter;
    private List<DispatchOrderInfo> orderList;

    private int pageNo = 1;
    /**
     * Defaults to 0 and is replaced in initView by the orderStatus argument when arguments exist.
     */
    private int orderStatus = 0;

    // 订单实例
    private DispatchOrderInfo dispatchOrderInfo;

    /**
     * Puts the status in the arguments Bundle rather than a field, so initView can read it back
     * even after the fragment is recreated.
     */
    public static DispatchOrderFragment createOrderFragment(int orderStatus) {
        DispatchOrderFragment newFragment = new DispatchOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderStatus",orderStatus);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Optional; only applyMsg uses it, and only when it is set.
     */
    private DispatchOrderActivity.RefreshCallback refreshCallback;

    public void  setRefreshCallback(DispatchOrderActivity.RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {
    mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView( Bundle savedInstanceState) {
        // Reads the status before the list and listeners are built, so every later request uses
        // the chosen status.
        Bundle args = getArguments();
        if (args != null) {
            orderStatus = args.getInt("orderStatus");
        }
        orderList = new ArrayList<>();
        orderAdapter = new DispatchOrderAdapter(context,orderList);
        lv_order.setAdapter(orderAdapter);
        orderAdapter.setOperateListener(new DispatchOrderAdapter.OperateListener() {

            @Override
            public void scan(int position) {
                // Remembers the scanned row so that selectBike and returnBicycleInfo know which
                // order the bike is for.
                dispatchOrderInfo = orderList.get(position);
                // status 1 scans to receive the order, otherwise to look up the bike
                if (orderStatus == 1) {
                    // The scan is started through context, so its result is delivered there and
                    // not to this fragment's onActivityResult.
                    context.startActivityForResult(new Intent(getActivity(),CaptureActivity.class),1110);
                } else {
                    context.startActivityForResult(new Intent(getActivity(),CaptureActivity.class),1109);
                }
            }

            @Override
            public void applyReturn(int position) {
                showLoading();
                // Each action sends only the row's order number. Replies come back through the
                // message callbacks below, and failures through showErrorTip.
                mPresenter.applyReturn(context,orderList.get(position).getOrderNo());
            }

            @Override
            public void delOrder(int position) {
                showLoading();
                mPresenter.deleteOrder(context,orderList.get(position).getOrderNo());
            }

            @Override
            public void cancelOrder(int position) {
                showLoading();
                mPresenter.cancelOrder(context,orderList.get(position).getOrderNo());
            }
        });
        lv_order.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                // Page 1 is requested on refresh; returnOrderList clears the old rows only when
                // pageNo is 1.
                mPresenter.getOrderList(context,pageNo,orderStatus);
            }

            @Override
            public void onLoad() {
                mPresenter.getOrderList(context,pageNo,orderStatus);
            }
        });
        lv_order.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are taken as one ahead of orderList indices here, hence the
                // subtraction.
                DispatchOrderInfo orderInfo = orderList.get(position - 1);
                Intent mIntent = new Intent(context, DispatchOrderDetailActivity.class);
                mIntent.putExtra("dispatchOrderInfo",orderInfo);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // pageNo is reset before the request so that returnOrderList replaces the list instead of
        // appending to it.
        pageNo = 1;
        showLoading();
        mPresenter.getOrderList(context,pageNo,orderStatus);
    }

    @Override
    public void returnOrderList(Object object) {
        dismissLoading();
        // The clear happens before parsing, and only for a first-page result.
        if (pageNo == 1) {
            orderList.clear();
        }
        Gson gson = new Gson();
        List<DispatchOrderInfo> mList = gson.fromJson(gson.toJson(object),new TypeToken<List<DispatchOrderInfo>>() {}.getType());
        // A page with rows is appended and pageNo advances; for example, a first page of five rows
        // leaves pageNo at 2. An empty page keeps pageNo where it is.
        if (mList != null && mList.size() >0) {
            pageNo ++;
            orderList.addAll(mList);
        }
        orderAdapter.notifyDataSetChanged();
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }

    @Override
    public void returnOrderInfo(Object object) {

    }

    @Override
    public void returnBicycleInfo(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // Parses the untyped response into BikeInfo through a JSON round trip. A null result opens
        // nothing, though loading has already been dismissed.
        BikeInfo carInfo = gson.fromJson(gson.toJson(object),BikeInfo.class);
        if (carInfo != null) {
            Intent mIntent = new Intent(context, DispatchOrderDetailActivity.class);
            // Passes the order remembered by the last scan, which selectBike has updated with the
            // bike number.
            mIntent.putExtra("dispatchOrderInfo",dispatchOrderInfo);
            mIntent.putExtra("carInfo",carInfo);
            startActivity(mIntent);
        }
    }

    @Override
    public void returnMsg(String msg) {

    }

    @Override
    public void applyMsg(String msg) {
        // Besides reloading, this reports to the host through refreshCallback with the value 2
        // when a callback is registered.
        if (refreshCallback != null) {
            refreshCallback.refreshData(2);
        }
        ToastUtil.showShort(context,msg);
        pageNo = 1;
        mPresenter.getOrderList(context,pageNo,orderStatus);
    }

    @Override
    public void operateMsg(String msg) {
        ToastUtil.showShort(context,msg);
        pageNo = 1;
        mPresenter.getOrderList(context,pageNo,orderStatus);
        // Also broadcasts this action so receivers registered for it elsewhere can refresh.
        context.sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
    }

    @Override
    public void cancelMsg(String msg) {
        ToastUtil.showShort(context,msg);
        pageNo = 1;
        mPresenter.getOrderList(context,pageNo,orderStatus);
        // Handles a cancel the same way as operateMsg: toast, reload from page 1, then broadcast.
        context.sendBroadcast(new Intent("com.peldetro.rent.customer.refresh.home"));
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(context,msg);
        pageNo = 1;
        mPresenter.getOrderList(context,pageNo,orderStatus);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Hides loading and stops both pull indicators; pageNo is unchanged, so the next load
        // retries the same page.
        dismissLoading();
        ToastUtil.showShort(context,msg);
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }

    /**
     * Needs a previous scan to have set dispatchOrderInfo. The bike number is stored on it before
     * the lookup, so returnBicycleInfo can pass it on to the detail screen.
     */
    public void selectBike(String bikeNo) {
        showLoading();
        dispatchOrderInfo.setBikeNo(bikeNo);
        mPresenter.getBicycleInfo(context,dispatchOrderInfo.getOrderNo(),bikeNo);
    }

}

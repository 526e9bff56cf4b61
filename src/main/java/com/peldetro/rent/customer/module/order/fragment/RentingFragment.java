/*
 * Shows a paged, pull-to-refresh list of orders with status 2, fetched through OrderInfoPresenter.
 * initView wires an OrderAdapter over orderList and sets the pull and item-click listeners. The
 * pull listener, onResume, returnMsg and a 1106 activity result all request a page, and the
 * presenter answers in returnOrderList or showErrorTip. pageNo is the state they share: reloads
 * set it to 1 so the next result replaces the list, and each non-empty result advances it so
 * load-more asks for the following page. Cancel and delete taps from the adapter are passed to the
 * presenter.
 */
package com.peldetro.rent.customer.module.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.OrderAdapter;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.module.order.OrderDetailActivity;
import com.peldetro.rent.customer.module.order.bean.OrderInfo;
import com.peldetro.rent.customer.module.order.contract.OrderInfoContract;
import com.peldetro.rent.customer.module.order.model.OrderInfoModel;
import com.peldetro.rent.customer.module.order.presenter.OrderInfoPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class RentingFragment extends BaseFragment<OrderInfoPresenter, OrderInfoModel> implements OrderInfoContract.View {

    /**
     * Package-private so the generated RentingFragment$$ViewBinder can assign it and later null
     * it.
     */
    @BindView(R.id.lv_order)
    PullListView lv_order;

    /**
     * The adapter is built over this list, and returnOrderList only clears and refills it in place
     * before notifying the adapter.
     */
    private List<OrderInfo> orderList;
    private OrderAdapter orderAdapter;

    /**
     * The next page to request; while it is 1, the coming result replaces the list rather than
     * being appended.
     */
    private int pageNo = 1;
    private int orderStatus = 2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initPresenter() {
        mPresenter.attachVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        orderList = new ArrayList<>();
        orderAdapter = new OrderAdapter(context, orderList);
        orderAdapter.setOrderStatus(orderStatus);
        orderAdapter.setOperateListener(new OrderAdapter.OperateListener() {
            @Override
            public void cancelOrder(String orderNo) {
                showLoading();
                mPresenter.cancelUserOrderRequest(context, orderNo);
            }

            @Override
            public void delOrder(String orderNo) {
                showLoading();
                mPresenter.delUserOrderRequest(context, orderNo);
            }
        });
        lv_order.setAdapter(orderAdapter);
        lv_order.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                mPresenter.getOrderListRequest(context, pageNo, orderStatus);
            }

            @Override
            public void onLoad() {
                // No reset here: pageNo already points past the last non-empty page, for example 2
                // after page 1 returned orders.
                mPresenter.getOrderListRequest(context, pageNo, orderStatus);
            }
        });
        lv_order.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracting one maps view position 1 to orderList index 0.
                OrderInfo orderInfo = orderList.get(position - 1);
                Intent mIntent = new Intent(context, OrderDetailActivity.class);
                mIntent.putExtra("orderInfo", orderInfo);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Each resume rebuilds the list from page 1 rather than keeping pages already loaded.
        pageNo = 1;
        mPresenter.getOrderListRequest(context, pageNo, orderStatus);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        // Both indicators are stopped because the failed request may have come from either a
        // refresh or a load-more.
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }

    @Override
    public void returnOrderList(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // The presenter hands over an untyped Object, so it is written back to JSON and parsed
        // again as List<OrderInfo>.
        List<OrderInfo> mList = gson.fromJson(gson.toJson(object), new TypeToken<List<OrderInfo>>() {
        }.getType());
        if (pageNo == 1) {
            orderList.clear();
        }
        // pageNo advances only on a non-empty page. Page 1 with orders makes it 2, while an empty
        // page 2 leaves it at 2, so the next load-more asks for page 2 again. An empty page 1
        // leaves the list cleared.
        if (mList != null && mList.size() > 0) {
            pageNo += 1;
            orderList.addAll(mList);
        }
        orderAdapter.notifyDataSetChanged();
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {
        // Loading is not dismissed here; the reload below ends in returnOrderList or showErrorTip,
        // and both of those dismiss it.
        ToastUtil.showShort(context, msg);
        pageNo = 1;
        mPresenter.getOrderListRequest(context, pageNo, orderStatus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1106 triggers a reload from page 1; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1106:
                    pageNo = 1;
                    mPresenter.getOrderListRequest(context, pageNo, orderStatus);
                    break;
            }
        }
    }

}

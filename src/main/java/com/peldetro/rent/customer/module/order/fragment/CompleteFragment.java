/*
 * Lists one fixed status of orders in a paged, pull-to-refresh view, with cancel, delete and
 * open-detail actions. Requests go through the presenter. Its callbacks, returnOrderList,
 * returnMsg and showErrorTip, update orderList, which the adapter shares, and move pageNo forward
 * or reset it. initView must have created the list, adapter and listeners before any of these
 * callbacks arrive.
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

/**
 *         实现功能                    进行已完成单车订单的展示
 */
public class CompleteFragment extends BaseFragment<OrderInfoPresenter,OrderInfoModel> implements OrderInfoContract.View {
    @BindView(R.id.lv_order)
    PullListView lv_order;
    private OrderAdapter orderAdapter;
    private List<OrderInfo> orderList;
    /**
     * Tracks the page to request next. It starts at 1, returns to 1 on resume, refresh and
     * messages, and grows by one after each page that has rows.
     */
    private int pageNo = 1;
    /**
     * A constant status, sent with every list request and passed to the adapter.
     */
    private int orderStatus = 3;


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
        // Because the adapter keeps a reference to orderList, updating that list and then calling
        // notifyDataSetChanged is enough to redraw.
        orderAdapter = new OrderAdapter(context,orderList);
        orderAdapter.setOrderStatus(orderStatus);
        orderAdapter.setOperateListener(new OrderAdapter.OperateListener() {
            @Override
            public void cancelOrder(String orderNo) {
                // Loading stays visible until returnOrderList, reached through the reload that
                // returnMsg starts, or showErrorTip dismisses it.
                showLoading();
                mPresenter.cancelUserOrderRequest(context,orderNo);
            }

            @Override
            public void delOrder(String orderNo) {
                showLoading();
                mPresenter.delUserOrderRequest(context,orderNo);
            }
        });
        lv_order.setAdapter(orderAdapter);
        lv_order.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                mPresenter.getOrderListRequest(context,pageNo,orderStatus);
            }

            @Override
            public void onLoad() {
                // Continues from the current pageNo. After two pages with rows, pageNo is 3, so
                // this asks for page 3.
                mPresenter.getOrderListRequest(context,pageNo,orderStatus);
            }
        });
        lv_order.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Treats list positions as one ahead of orderList indices, so one is subtracted
                // before the lookup.
                OrderInfo orderInfo = orderList.get(position - 1);
                Intent mIntent = new Intent(context, OrderDetailActivity.class);
                mIntent.putExtra("orderInfo",orderInfo);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page 1, which drops any pages loaded earlier once the
        // first page returns.
        showLoading();
        pageNo = 1;
        mPresenter.getOrderListRequest(context,pageNo,orderStatus);
    }

    @Override
    public void returnOrderList(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // A JSON round trip through Gson turns the untyped result into a typed list of OrderInfo.
        List<OrderInfo> mList = gson.fromJson(gson.toJson(object),new TypeToken<List<OrderInfo>>() {}.getType());
        // When page 1 arrives, the old rows are cleared; pages after it are appended to what is
        // already shown.
        if (pageNo == 1) {
            orderList.clear();
        }
        // If the page is null or empty, nothing is added and pageNo stays the same, so the next
        // load retries that page.
        if (mList != null && mList.size() >0) {
            pageNo ++;
            orderList.addAll(mList);
        }
        orderAdapter.notifyDataSetChanged();
        // Stops both the refresh and the load-more indicators, since either one may have triggered
        // this request.
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context,msg);
        // Refetches from page 1 after an operation message so the list shows the changed order.
        pageNo = 1;
        mPresenter.getOrderListRequest(context,pageNo,orderStatus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only on an OK result carrying request code 1106.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1106:
                    pageNo = 1;
                    mPresenter.getOrderListRequest(context,pageNo,orderStatus);
                    break;
            }
        }
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // On failure, hides the dialog and both pull indicators; pageNo is left unchanged, so the
        // next pull retries the same page.
        dismissLoading();
        ToastUtil.showShort(context,msg);
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }
}

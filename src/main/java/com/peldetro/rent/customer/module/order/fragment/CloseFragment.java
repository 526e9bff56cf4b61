/*
 * Shows a paged, pull-to-refresh list of orders for one fixed status, and lets the user cancel,
 * delete or open an order. The presenter fetches each page and hands it to returnOrderList, which
 * fills orderList and advances pageNo; the adapter shares that same list. returnMsg and
 * showErrorTip handle the results of operations and failed requests. Every callback relies on
 * initView having built orderList, orderAdapter and the listeners first.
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
 *         实现功能                      进行订单关闭的展示
 */
public class CloseFragment extends BaseFragment<OrderInfoPresenter,OrderInfoModel> implements OrderInfoContract.View {
    @BindView(R.id.lv_order)
    PullListView lv_order;
    private OrderAdapter orderAdapter;
    private List<OrderInfo> orderList;
    /**
     * The next page to request. It is reset to 1 on resume, refresh, operation messages and
     * successful results, and is incremented only when a page arrives with rows.
     */
    private int pageNo = 1;
    /**
     * A fixed status filter, sent with every list request and also given to the adapter.
     */
    private int orderStatus = 99;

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
        orderList = new ArrayList<>();
        // The adapter holds this same list instance, so clear and addAll followed by
        // notifyDataSetChanged update the rows without creating a new adapter.
        orderAdapter = new OrderAdapter(context,orderList);
        orderAdapter.setOrderStatus(orderStatus);
        orderAdapter.setOperateListener(new OrderAdapter.OperateListener() {
            @Override
            public void cancelOrder(String orderNo) {
                // The loading indicator stays up until the reload that returnMsg starts reaches
                // returnOrderList, or until showErrorTip runs.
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
                // Requests pageNo as left by the last page that had rows. For example, once page 1
                // has arrived, pageNo is 2 and this asks for page 2.
                mPresenter.getOrderListRequest(context,pageNo,orderStatus);
            }
        });
        lv_order.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats clicked positions as one ahead of orderList indices, so it
                // subtracts one before the lookup.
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
        // Reloads from the first page each time the fragment resumes, so order changes made on
        // other screens are shown.
        showLoading();
        pageNo = 1;
        mPresenter.getOrderListRequest(context,pageNo,orderStatus);
    }

    @Override
    public void returnOrderList(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // Converts the untyped response to JSON and back, which yields typed OrderInfo objects.
        List<OrderInfo> mList = gson.fromJson(gson.toJson(object),new TypeToken<List<OrderInfo>>() {}.getType());
        // Only a first-page result replaces the list; later pages are appended. For example, with
        // 10 rows shown and pageNo 2, the next 10 rows are added and pageNo becomes 3.
        if (pageNo == 1) {
            orderList.clear();
        }
        // A null or empty page leaves pageNo unchanged, so the next pull-up asks for the same page
        // again.
        if (mList != null && mList.size() >0) {
            pageNo ++;
            orderList.addAll(mList);
        }
        orderAdapter.notifyDataSetChanged();
        // Both indicators are stopped because either a refresh or a load may have started this
        // request.
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }

    @Override
    public void returnMsg(String msg) {
        ToastUtil.showShort(context,msg);
        // After a cancel or delete message, the list is fetched again from page 1 so it reflects
        // the change.
        pageNo = 1;
        mPresenter.getOrderListRequest(context,pageNo,orderStatus);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 1106 triggers a reload; any other code is ignored.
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
        // Clears the loading dialog and both pull indicators so the list can be used again; pageNo
        // keeps its value, so a retry asks for the same page.
        dismissLoading();
        ToastUtil.showShort(context,msg);
        lv_order.stopRefresh();
        lv_order.stopLoadMore();
    }
}

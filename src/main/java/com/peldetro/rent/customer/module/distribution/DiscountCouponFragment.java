/*
 * Fills a pull-to-refresh list with placeholder string entries. initView creates the backing list
 * and adapter and loads a first batch of ten. It then answers pull-to-refresh and load-more, each
 * after a 2 second delay.
 */
package com.peldetro.rent.customer.module.distribution;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseFragment;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponFragment extends BaseFragment {
    @BindView(R.id.lv_discount_coupon)
    PullListView lv_discount_coupon;
    private DiscountCouponAdapter adapter;
    private List<String> discountList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discount_coupon;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        discountList = new ArrayList<>();
        adapter = new DiscountCouponAdapter(context, discountList);
        lv_discount_coupon.setAdapter(adapter);
        initData();
        lv_discount_coupon.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh clears the list before refilling, so it goes back to 10 entries.
                        // Load-more skips the clear and appends: one load after the first fill
                        // gives 20 entries, the strings 0 to 9 twice.
                        discountList.clear();
                        initData();
                    }
                }, 2000);

            }

            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 2000);
            }
        });
    }

    private void initData() {
        for (int i = 0; i < 10; i++) {
            discountList.add(i + "");
        }
        // Both stop calls run after every batch, whatever gesture started it, so the list leaves
        // whichever pull state it was in.
        adapter.notifyDataSetChanged();
        lv_discount_coupon.stopRefresh();
        lv_discount_coupon.stopLoadMore();
    }
}

/*
 * Runs the wallet screen: it fills a pull-to-refresh list with detail rows and opens a
 * withdrawal-method dialog. initView connects the adapter to walletList and loads the first batch.
 * It then registers refresh and load-more handlers, each of which calls initData after a
 * two-second delay. Refresh empties the list first, while load-more appends to it. The rows are
 * the numbers 0 to 9 as strings, built locally, and no presenter is attached.
 */
package com.peldetro.rent.customer.module.distribution;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.dialog.WithdrawWayDialog;
import com.peldetro.rent.customer.util.PubUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包界面
 */
public class MyWalletActivity extends BaseActivity {


    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.lv_wallet)
    PullListView lv_wallet;

    private List<String> walletList;
    private WalletDetailAdapter adapter;
    private WithdrawWayDialog withdrawWayDialog;// 提现方式弹框


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        PubUtil.transparentStatusBar(this, ll_top);
        walletList = new ArrayList<>();
        // walletList is only cleared and appended in place, never reassigned, and each change is
        // followed by notifyDataSetChanged.
        adapter = new WalletDetailAdapter(context, walletList);
        lv_wallet.setAdapter(adapter);

        initData();

        lv_wallet.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                // After 2000 ms the list is emptied and refilled, so every refresh ends with
                // exactly ten rows, 0 to 9.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        walletList.clear();
                        initData();
                    }
                }, 2000);
            }

            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The list is not cleared here, so each load-more adds ten more rows.
                        // After two loads the list holds 30 entries, with 0 to 9 appearing three
                        // times.
                        initData();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Appends ten rows, redraws the list and stops both the refresh and the load-more indicators,
     * so whichever pull started the call is ended by it.
     */
    private void initData() {
        for (int i = 0; i < 10; i++) {
            walletList.add(i + "");
        }
        adapter.notifyDataSetChanged();
        lv_wallet.stopRefresh();
        lv_wallet.stopLoadMore();
    }

    @OnClick({R.id.iv_back, R.id.tv_withdraw_deposit, R.id.tv_invite})
    @Override
    public void onClick(View v) {
        // BaseActivity's onClick runs first for every id before the switch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_withdraw_deposit:
                // The dialog is built on the first tap and reused on later taps.
                if (withdrawWayDialog == null) {
                    withdrawWayDialog = new WithdrawWayDialog(context);
                }
                withdrawWayDialog.show();
                break;
            case R.id.tv_invite:

                break;
        }
    }
}

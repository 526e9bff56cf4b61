/*
 * Shows a paged, pull-to-refresh list of notices and opens a detail screen for the tapped one.
 * initView wires up the adapter and pull listener, then requests page 1. The presenter answers
 * through returnNoticeList or showErrorTip, and both stop the list's refresh and load-more
 * indicators. pageNo is shared by the pull callbacks and the result handler and holds the next
 * page to ask for: a successful page 1 moves it to 2, so a later pull-up asks for page 2.
 */
package com.peldetro.rent.customer.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.adapter.NoticeAdapter;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.module.home.bean.NoticeInfo;
import com.peldetro.rent.customer.module.home.contract.NoticeListContract;
import com.peldetro.rent.customer.module.home.model.NoticeListModel;
import com.peldetro.rent.customer.module.home.presenter.NoticeListPresenter;
import com.peldetro.rent.customer.util.ToastUtil;
import com.peldetro.rent.customer.widget.pullview.PullListView;
import com.peldetro.rent.customer.widget.pullview.mInterface.IPullListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知
 */
public class NoticeActivity extends BaseActivity<NoticeListPresenter, NoticeListModel>
        implements NoticeListContract.View {

    @BindView(R.id.lv_notice)
    PullListView lv_notice;

    /**
     * Next page to request; reset to 1 by a refresh and advanced only by a non-empty result.
     */
    private int pageNo;
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<NoticeInfo> noticeList;
    private NoticeAdapter noticeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice;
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

        noticeList = new ArrayList<>();
        noticeAdapter = new NoticeAdapter(this, noticeList);
        lv_notice.setAdapter(noticeAdapter);

        lv_notice.setPullListener(new IPullListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                mPresenter.getNoticeListRequest(context, pageNo);
            }

            @Override
            public void onLoad() {
                // Unlike onRefresh, this reuses pageNo, which returnNoticeList has already moved
                // past the last page received.
                mPresenter.getNoticeListRequest(context, pageNo);
            }
        });

        lv_notice.setOnItemClickListener(new PullListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position is one ahead of the data index, so tapping position 1 opens
                // the URL of noticeList.get(0).
                startActivity(new Intent(context, NoticeDetailActivity.class)
                        .putExtra("url", noticeList.get(position - 1).getNoticeDetailUrl()));
            }
        });

        showLoading();
        mPresenter.getNoticeListRequest(context, pageNo);
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        dismissLoading();
        ToastUtil.showShort(context, msg);
        lv_notice.stopRefresh();
        lv_notice.stopLoadMore();
    }

    @Override
    public void returnNoticeList(Object object) {
        dismissLoading();
        Gson gson = new Gson();
        // The presenter hands back an untyped object; serialising it to JSON and parsing it again
        // with a TypeToken turns it into a List of NoticeInfo.
        List<NoticeInfo> noticeInfos = gson.fromJson(gson.toJson(object),
                new TypeToken<List<NoticeInfo>>() {
                }.getType());
        // A null or empty page leaves pageNo as it is; on page 1 it also empties the list.
        if (noticeInfos != null && noticeInfos.size() > 0) {
            // Page 1 replaces the rows instead of appending, so a refresh does not duplicate rows
            // already shown.
            if (pageNo == 1) {
                noticeList.clear();
            }
            pageNo++;
            noticeList.addAll(noticeInfos);
            noticeAdapter.notifyDataSetChanged();
        } else if (pageNo == 1) {
            noticeList.clear();
            noticeAdapter.notifyDataSetChanged();
        }
        lv_notice.stopRefresh();
        lv_notice.stopLoadMore();
    }
}

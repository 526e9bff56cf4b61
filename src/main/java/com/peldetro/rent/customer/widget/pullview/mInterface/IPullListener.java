package com.peldetro.rent.customer.widget.pullview.mInterface;

/**
 *文 件 名：IPullListener
 *描    述：下拉刷新、上拉加载接口回调
 */
public interface IPullListener {
    /**
     * Pull-down refresh callback; onLoad handles pull-up loading.
     */
    void onRefresh();
    void onLoad();
}

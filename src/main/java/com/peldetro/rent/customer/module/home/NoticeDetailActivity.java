/*
 * Shows a notice page by loading the URL from the intent's "url" extra into an X5WebView; no
 * presenter or model is used, so initPresenter stays empty.
 */
package com.peldetro.rent.customer.module.home;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseActivity;
import com.peldetro.rent.customer.widget.X5WebView;

/**
 * 公告详情: 加载 "url" 页面
 */
public class NoticeDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initActionBar();
        setBackListener(this);
        X5WebView webView = (X5WebView) findViewById(R.id.web_notice);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

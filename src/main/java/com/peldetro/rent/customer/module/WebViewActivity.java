package com.peldetro.rent.customer.module;

import android.widget.ProgressBar;

import butterknife.BindView;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.base.BaseWebViewActivity;
import com.peldetro.rent.customer.widget.X5WebView;

public class WebViewActivity extends BaseWebViewActivity {

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.webView)
    X5WebView x5WebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Points the base class fields at the bound views and takes the page address from the "url"
     * extra (or the webUrl of the "data" extra that a page's pushWeb sends), so loadPage below loads
     * that address. initTitle sets up the page's own bar (title, back, close), the one the layout shows;
     * the bar from initActionBar, which loadTitle uses, stays hidden.
     */
    @Override
    public void initView() {
        initTitle();
        initActionBar();
        setBackListener(this);

        progress_bar = progressBar;
        webView = x5WebView;
        url = getIntent().getStringExtra("url");
        initData(getIntent().getStringExtra(EXTRA_DATA));
    }

    @Override
    public void loadPage() {
        webView.loadUrl(url);
    }

    @Override
    public void loadTitle(String title) {
        actionbar.setTitle(title);
    }
}

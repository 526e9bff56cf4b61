/*
 * Gives every plain page the same setup: onCreate sets the layout, binds views, builds the
 * presenter and model from the class's type arguments and gives the presenter this activity as its
 * context. It then calls initPresenter and initView in that order. The title bar and loading
 * dialog are helpers for subclasses. onDestroy closes the dialog and detaches the presenter before
 * the activity goes away.
 */
package com.peldetro.rent.customer.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.ActionBar;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.utils.TUtil;

import butterknife.ButterKnife;

/**
 * 页面基类: 布局、ButterKnife 绑定、按泛型参数创建 Presenter 与 Model、标题栏与加载框
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends Activity implements View.OnClickListener {
    public P mPresenter;
    public M mModel;
    public Context context;
    protected ActionBar actionbar;
    protected boolean dialogCancelable = true;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        // Index 0 and 1 follow the order of P and M in the class declaration. The presenter can
        // come back null, so the next lines guard it.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Runs after the presenter, model and context are set and before initView, so initView can
        // rely on a ready presenter.
        initPresenter();
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();

    /**
     * Needs a view with id R.id.actionBar in the layout. It also needs setContentView to have run,
     * which onCreate does before initView.
     */
    protected void initActionBar() {
        actionbar = (ActionBar) findViewById(R.id.actionBar);
        actionbar.setTitle(getTitle().toString());
    }

    /**
     * Does nothing until initActionBar has set actionbar, so call it after initActionBar.
     */
    public void setBackListener(View.OnClickListener onClickListener) {
        if (actionbar != null) {
            actionbar.setLeftDrawable(R.mipmap.ic_title_back);
            actionbar.setLeftOnClickListener(onClickListener);
        }
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String title) {
        // Skips the dialog while the activity is finishing, since a dialog shown on a closing
        // window can fail.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused. Each call only changes its message and cancelable
        // flag.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(title);
        // dialogCancelable is read at every show, so a subclass may change it before any call.
        loadingDialog.setCancelable(dialogCancelable);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Both back views end the page. Subclasses call super.onClick first to keep this.
        if (v.getId() == R.id.iv_title_back || v.getId() == R.id.tv_title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window is torn down. The presenter is detached before
        // super.onDestroy.
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }
}

/*
 * Base for pages that switch fragments inside R.id.fl_container. onCreate sets the layout, binds
 * views, builds the presenter and model from the type arguments and then calls initPresenter.
 * There is no initView hook, so subclasses finish their setup in their own onCreate after calling
 * super. currentFragment records the visible fragment between calls to addOrShowFragment.
 * onDestroy closes the loading dialog and detaches the presenter.
 */
package com.peldetro.rent.customer.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.ActionBar;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.utils.TUtil;

import butterknife.ButterKnife;

/**
 * 带 Fragment 切换的页面基类: 布局、ButterKnife 绑定、按泛型参数创建 Presenter 与 Model、标题栏与加载框
 */
public abstract class BaseFragmentActivity<P extends BasePresenter, M extends BaseModel> extends FragmentActivity implements View.OnClickListener {
    public P mPresenter;
    public M mModel;
    public Context context;
    protected ActionBar actionbar;
    protected boolean dialogCancelable = true;
    private ProgressDialog loadingDialog;
    /**
     * Must be set to an already added fragment before the first addOrShowFragment call, since that
     * call always hides it.
     */
    protected Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        context = this;
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
        }
        // Unlike BaseActivity, nothing runs after this.
        initPresenter();
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    /**
     * Needs R.id.actionBar in the layout. The title comes from the activity's title.
     */
    protected void initActionBar() {
        actionbar = (ActionBar) findViewById(R.id.actionBar);
        actionbar.setTitle(getTitle().toString());
    }

    /**
     * Takes effect only after initActionBar.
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
        if (isFinishing()) {
            return;
        }
        // The dialog is made once and reused.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(title);
        // dialogCancelable is read at every show.
        loadingDialog.setCancelable(dialogCancelable);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** 在 R.id.fl_container 中隐藏当前页, 显示(首次时添加) fragment */
    protected void addOrShowFragment(FragmentTransaction transaction, Fragment fragment) {
        // Asking for the fragment that is already current returns early, and the transaction is
        // left uncommitted. A transaction commits only once, so pass a new one on every call.
        if (currentFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) {
            // Example with tabs A and B while A is current: the first switch to B hides A and adds
            // B. A later switch back to A hides B and shows A.
            transaction.hide(currentFragment).add(R.id.fl_container, fragment).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Updated after commit so the next call hides this fragment.
        currentFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_back || v.getId() == R.id.tv_title_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Dialog first, then presenter, then the framework teardown.
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroy();
    }
}

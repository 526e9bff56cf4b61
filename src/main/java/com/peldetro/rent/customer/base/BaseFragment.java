/*
 * Gives every fragment the same setup on each onCreateView: it inflates the layout without
 * attaching it, binds views to it, takes the host activity as context, builds the presenter and
 * model from the type arguments and then calls initPresenter and initView. Because this runs per
 * view, onDestroyView undoes it by closing the loading dialog and detaching the presenter. Unlike
 * the activity bases, this class sets no title and no cancelable flag on the dialog.
 */
package com.peldetro.rent.customer.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.ActionBar;
import com.oblanex.common.base.BaseModel;
import com.oblanex.common.base.BasePresenter;
import com.oblanex.common.utils.TUtil;

import butterknife.ButterKnife;

/**
 * Fragment 基类: 布局、ButterKnife 绑定、按泛型参数创建 Presenter 与 Model、标题栏与加载框
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements View.OnClickListener {
    public P mPresenter;
    public M mModel;
    protected Activity context;
    protected ActionBar actionbar;
    protected View rootView;
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        // The host activity serves both as the presenter's context and as the dialog's context.
        context = getActivity();
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = context;
        }
        initPresenter();
        // The saved state is passed on so subclasses can restore their views.
        initView(savedInstanceState);
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Only finds the bar inside rootView and sets no title, so call it after onCreateView has
     * inflated rootView.
     */
    protected void initActionBar() {
        actionbar = (ActionBar) rootView.findViewById(R.id.actionBar);
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String title) {
        // context is null before the view is created. A finishing host cannot show a dialog.
        if (context == null || context.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
        }
        loadingDialog.setMessage(title);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachVM();
        }
        super.onDestroyView();
    }
}

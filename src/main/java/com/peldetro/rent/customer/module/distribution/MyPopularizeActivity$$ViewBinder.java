/*
 * Binds MyPopularizeActivity's required ll_no_data and lv_popularize views from the layout,
 * casting only the list to PullListView. It returns an unbinder that nulls both fields and throws
 * IllegalStateException if unbind is called a second time.
 */
package com.peldetro.rent.customer.module.distribution;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class MyPopularizeActivity$$ViewBinder<T extends MyPopularizeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Neither view gets a listener, so unbinding only has fields to clear.
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'll_no_data'");
    target.ll_no_data = view;
    view = finder.findRequiredView(source, R.id.lv_popularize, "field 'lv_popularize'");
    target.lv_popularize = finder.castView(view, R.id.lv_popularize, "field 'lv_popularize'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyPopularizeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_no_data = null;
      target.lv_popularize = null;
    }
  }
}

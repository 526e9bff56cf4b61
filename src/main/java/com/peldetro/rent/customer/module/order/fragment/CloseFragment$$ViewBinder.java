/*
 * Connects CloseFragment's lv_order field to the PullListView with id lv_order in the fragment's
 * view, and later releases it. bind looks up the required view, casts it and stores it on the
 * target. It then returns an InnerUnbinder that holds the target until unbind clears the field.
 */
package com.peldetro.rent.customer.module.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class CloseFragment$$ViewBinder<T extends CloseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created through a protected factory, so a subclass can supply its own
    // clearing steps.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lv_order'");
    target.lv_order = (PullListView) finder.castView(view, R.id.lv_order, "field 'lv_order'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CloseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Dropping target after the first call makes any repeated unbind fail here instead of
      // touching a released fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_order = null;
    }
  }
}

/*
 * Connects DispatchOrderFragment's lv_order field to the PullListView with id lv_order and hands
 * back an unbinder that clears the field later. bind looks up the required view, casts it to
 * PullListView and assigns it. InnerUnbinder keeps the target only until the first unbind.
 */
package com.peldetro.rent.customer.module.order.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class DispatchOrderFragment$$ViewBinder<T extends DispatchOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The factory is protected, which lets a subclass replace the unbinder and extend what unbind
    // clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lv_order'");
    target.lv_order = (PullListView) finder.castView(view, R.id.lv_order, "field 'lv_order'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DispatchOrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is set to null after unbinding, so calling unbind a second time throws instead
      // of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_order = null;
    }
  }
}

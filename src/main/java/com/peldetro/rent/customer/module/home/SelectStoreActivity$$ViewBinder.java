/*
 * Binds the store list view into SelectStoreActivity and clears it again. bind looks up
 * lv_select_store, casts it to PullListView and returns an InnerUnbinder holding the activity.
 * unbind sets the field back to null. It throws on a second call, because the first call drops the
 * target reference it checks.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class SelectStoreActivity$$ViewBinder<T extends SelectStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_select_store, "field 'lv_select_store'");
    target.lv_select_store = (PullListView) finder.castView(view, R.id.lv_select_store, "field 'lv_select_store'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectStoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_select_store = null;
    }
  }
}

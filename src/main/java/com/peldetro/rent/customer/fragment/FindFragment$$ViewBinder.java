/*
 * Binds FindFragment's search field and store list to views looked up by id, and requires both to
 * be present. It returns an unbinder that sets both fields back to null.
 */
package com.peldetro.rent.customer.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the view is absent or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.et_search_store, "field 'et_search_store'");
    target.et_search_store = finder.castView(view, R.id.et_search_store, "field 'et_search_store'");
    view = finder.findRequiredView(source, R.id.lv_store, "field 'lv_store'");
    target.lv_store = finder.castView(view, R.id.lv_store, "field 'lv_store'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_search_store = null;
      target.lv_store = null;
    }
  }
}

/*
 * Binds MyHelmetActivity's single list view lv_helmet from the layout and nulls it on unbind; no
 * click handlers are attached, so the unbinder holds only the target.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class MyHelmetActivity$$ViewBinder<T extends MyHelmetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Finder reports this description when lv_helmet is missing from source, so the failure
    // surfaces at bind time.
    view = finder.findRequiredView(source, R.id.lv_helmet, "field 'lv_helmet'");
    target.lv_helmet = finder.castView(view, R.id.lv_helmet, "field 'lv_helmet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyHelmetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_helmet = null;
    }
  }
}

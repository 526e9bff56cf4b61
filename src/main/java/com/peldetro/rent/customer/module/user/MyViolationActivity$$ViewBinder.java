/*
 * Binds MyViolationActivity's list view mLvViolation from the layout and nulls it on unbind; with
 * no click bindings, the unbinder keeps only the target.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class MyViolationActivity$$ViewBinder<T extends MyViolationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This description is what Finder reports if lv_violation is missing from source.
    view = finder.findRequiredView(source, R.id.lv_violation, "field 'mLvViolation'");
    target.mLvViolation = finder.castView(view, R.id.lv_violation, "field 'mLvViolation'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MyViolationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here because target is cleared after the first pass.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mLvViolation = null;
    }
  }
}

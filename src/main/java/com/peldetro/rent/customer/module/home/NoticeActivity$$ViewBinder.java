/*
 * Binds the notice screen's single list view into NoticeActivity and later clears it. bind looks
 * up lv_notice in the source, casts it to PullListView and returns an InnerUnbinder that holds the
 * target. Calling unbind on that object nulls the field. A second call throws, because the first
 * call drops the target reference that unbind checks.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_notice, "field 'lv_notice'");
    target.lv_notice = (PullListView) finder.castView(view, R.id.lv_notice, "field 'lv_notice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NoticeActivity> implements Unbinder {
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
      target.lv_notice = null;
    }
  }
}

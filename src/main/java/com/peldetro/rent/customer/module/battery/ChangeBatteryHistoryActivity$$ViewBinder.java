/*
 * Binds ChangeBatteryHistoryActivity's month and total labels and its PullListView lv_history. It
 * routes clicks on the ll_month container to the activity's onClick through a debouncing listener.
 * The container is kept on the unbinder, which on unbind nulls the three fields and removes that
 * listener; a second unbind throws.
 */
package com.peldetro.rent.customer.module.battery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class ChangeBatteryHistoryActivity$$ViewBinder<T extends ChangeBatteryHistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangeBatteryHistoryActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lv_history'");
    target.lv_history = finder.castView(view, R.id.lv_history, "field 'lv_history'");
    // ll_month is not a field of the activity, so it is remembered here for unbind to detach its
    // listener.
    view = finder.findRequiredView(source, R.id.ll_month, "method 'onClick'");
    unbinder.llMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangeBatteryHistoryActivity> implements Unbinder {
    private T target;

    /**
     * Set once in bind; unbind needs it to be non-null.
     */
    View llMonthView;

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
      target.tv_month = null;
      target.tv_total = null;
      target.lv_history = null;

      // Detaching the listener drops the activity reference captured by the anonymous listener.
      llMonthView.setOnClickListener(null);
    }
  }
}

/*
 * Binds MyOrderActivity's five order tabs, indicator line and pager into the activity's fields
 * when bind runs, and undoes that through the returned unbinder. For each tab text view, bind
 * looks the view up, casts it into the matching field, records the raw view in the unbinder and
 * installs a click listener that forwards to the activity's onClick. The indicator line and pager
 * are only assigned. The unbinder holds the activity until unbind, which clears the listeners and
 * fields once and rejects a second call.
 */
package com.peldetro.rent.customer.module.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each tab view can be recorded in it as soon as it is found,
    // letting unbind later detach the listener from that same view.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a missing
    // tab stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_un_pay, "field 'tv_un_pay' and method 'onClick'");
    target.tv_un_pay = finder.castView(view, R.id.tv_un_pay, "field 'tv_un_pay'");
    unbinder.viewUnPay = view;
    // The debouncing listener drops a click that comes right after another, so quick double taps
    // do not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_un_complete, "field 'tv_un_complete' and method 'onClick'");
    target.tv_un_complete = finder.castView(view, R.id.tv_un_complete, "field 'tv_un_complete'");
    unbinder.viewUnComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_renting, "field 'tv_renting' and method 'onClick'");
    target.tv_renting = finder.castView(view, R.id.tv_renting, "field 'tv_renting'");
    unbinder.viewRenting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'onClick'");
    target.tv_complete = finder.castView(view, R.id.tv_complete, "field 'tv_complete'");
    unbinder.viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tv_close' and method 'onClick'");
    target.tv_close = finder.castView(view, R.id.tv_close, "field 'tv_close'");
    unbinder.viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tab_line gets no cast and no listener; the activity only moves it by animation.
    view = finder.findRequiredView(source, R.id.tab_line, "field 'tab_line'");
    target.tab_line = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyOrderActivity> implements Unbinder {
    private T target;

    View viewUnPay;

    View viewUnComplete;

    View viewRenting;

    View viewComplete;

    View viewClose;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This relies on bind having completed, since every saved view is used without a null check.
     */
    protected void unbind(T target) {
      viewUnPay.setOnClickListener(null);
      target.tv_un_pay = null;
      viewUnComplete.setOnClickListener(null);
      target.tv_un_complete = null;
      viewRenting.setOnClickListener(null);
      target.tv_renting = null;
      viewComplete.setOnClickListener(null);
      target.tv_complete = null;
      viewClose.setOnClickListener(null);
      target.tv_close = null;
      target.tab_line = null;
      target.viewPager = null;
    }
  }
}

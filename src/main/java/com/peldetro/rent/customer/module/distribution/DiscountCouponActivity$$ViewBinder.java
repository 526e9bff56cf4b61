/*
 * Wires DiscountCouponActivity to its layout. bind looks up five required views by id and stores
 * them in the activity's fields. It gives each of the three tab labels a debouncing click listener
 * that calls the activity's onClick. The returned InnerUnbinder keeps those three clickable views
 * so their listeners can be removed later. unbind clears the listeners and nulls every bound
 * field, and it may run only once.
 */
package com.peldetro.rent.customer.module.distribution;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class DiscountCouponActivity$$ViewBinder<T extends DiscountCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so every id
    // named here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    unbinder.view2131624146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_un_use, "field 'tv_un_use' and method 'onClick'");
    target.tv_un_use = finder.castView(view, R.id.tv_un_use, "field 'tv_un_use'");
    unbinder.view2131624147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_used, "field 'tv_used' and method 'onClick'");
    target.tv_used = finder.castView(view, R.id.tv_used, "field 'tv_used'");
    unbinder.view2131624148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tab_line is kept as a plain View, so it needs no cast and gets no listener.
    view = finder.findRequiredView(source, R.id.tab_line, "field 'tab_line'");
    target.tab_line = view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscountCouponActivity> implements Unbinder {
    private T target;

    View view2131624146;

    View view2131624147;

    View view2131624148;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target also serves as a once-only flag: it is nulled after the first unbind, so a second
      // call throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the stored views rather than the activity's fields, because
      // those fields are the ones being cleared.
      view2131624146.setOnClickListener(null);
      target.tv_all = null;
      view2131624147.setOnClickListener(null);
      target.tv_un_use = null;
      view2131624148.setOnClickListener(null);
      target.tv_used = null;
      target.tab_line = null;
      target.viewPager = null;
    }
  }
}

/*
 * Binds DiscountCouponFragment's one required view, lv_discount_coupon, from the layout and
 * returns an unbinder that nulls it again. The unbinder clears its target after the first unbind,
 * so a second unbind throws IllegalStateException.
 */
package com.peldetro.rent.customer.module.distribution;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class DiscountCouponFragment$$ViewBinder<T extends DiscountCouponFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the quoted description if the fragment's layout has no such id.
    view = finder.findRequiredView(source, R.id.lv_discount_coupon, "field 'lv_discount_coupon'");
    target.lv_discount_coupon = finder.castView(view, R.id.lv_discount_coupon, "field 'lv_discount_coupon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DiscountCouponFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.lv_discount_coupon = null;
    }
  }
}

/*
 * Attaches the views of a ViolationDetailActivity layout to its annotated fields and clears them
 * again. bind looks up each view by its resource id through the Finder, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder holding that target, whose
 * unbind nulls the same six fields and drops the target, so a second unbind throws.
 */
package com.peldetro.rent.customer.module.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ViolationDetailActivity$$ViewBinder<T extends ViolationDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is a required one, so every id listed here has to exist in the inflated layout
    // or binding fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_group, "field 'll_group'");
    target.ll_group = finder.castView(view, R.id.ll_group, "field 'll_group'");
    view = finder.findRequiredView(source, R.id.tv_violation_num, "field 'mTvViolationNum'");
    target.mTvViolationNum = finder.castView(view, R.id.tv_violation_num, "field 'mTvViolationNum'");
    view = finder.findRequiredView(source, R.id.tv_violation_type, "field 'mTvViolationType'");
    target.mTvViolationType = finder.castView(view, R.id.tv_violation_type, "field 'mTvViolationType'");
    view = finder.findRequiredView(source, R.id.tv_violation_time, "field 'mTvViolationTime'");
    target.mTvViolationTime = finder.castView(view, R.id.tv_violation_time, "field 'mTvViolationTime'");
    view = finder.findRequiredView(source, R.id.tv_violation_address, "field 'mTvViolationAddress'");
    target.mTvViolationAddress = finder.castView(view, R.id.tv_violation_address, "field 'mTvViolationAddress'");
    return unbinder;
  }

  /**
   * Kept separate and protected so a subclass binder can supply its own InnerUnbinder subtype
   * before the fields are assigned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ViolationDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first call, so unbinding twice is rejected and the unbinder
      // no longer holds the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets exactly the fields that bind assigned; keep both lists in step when a binding is
     * added or removed.
     */
    protected void unbind(T target) {
      target.viewPager = null;
      target.ll_group = null;
      target.mTvViolationNum = null;
      target.mTvViolationType = null;
      target.mTvViolationTime = null;
      target.mTvViolationAddress = null;
    }
  }
}

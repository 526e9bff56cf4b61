/*
 * Connects the views of ElectricBoxDetailActivity's layout to its fields, sends clicks on the
 * navigation view to its onClick, and later undoes both. bind looks up each id in source, casts
 * the view into the matching field, keeps the navigation view in the unbinder and returns that
 * unbinder. Calling unbind on it nulls the same fields and drops the click listener, so unbind
 * must follow bind and may run only once.
 */
package com.peldetro.rent.customer.module.battery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ElectricBoxDetailActivity$$ViewBinder<T extends ElectricBoxDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when an id is absent from source, and the description string names
    // the field in that failure, so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_electric_number, "field 'tv_electric_number'");
    target.tv_electric_number = finder.castView(view, R.id.tv_electric_number, "field 'tv_electric_number'");
    view = finder.findRequiredView(source, R.id.tv_electric_name, "field 'tv_electric_name'");
    target.tv_electric_name = finder.castView(view, R.id.tv_electric_name, "field 'tv_electric_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_battery_total, "field 'tv_battery_total'");
    target.tv_battery_total = finder.castView(view, R.id.tv_battery_total, "field 'tv_battery_total'");
    view = finder.findRequiredView(source, R.id.tv_battery_remain, "field 'tv_battery_remain'");
    target.tv_battery_remain = finder.castView(view, R.id.tv_battery_remain, "field 'tv_battery_remain'");
    view = finder.findRequiredView(source, R.id.gv_electric_box, "field 'gv_electric_box'");
    target.gv_electric_box = finder.castView(view, R.id.gv_electric_box, "field 'gv_electric_box'");
    view = finder.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    // The view is kept so unbind can remove the listener later; otherwise the listener would still
    // hold target after unbinding.
    unbinder.view2131624160 = view;
    // DebouncingOnClickListener filters repeated clicks arriving in quick succession before
    // calling doClick, which then forwards the view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ElectricBoxDetailActivity> implements Unbinder {
    private T target;

    View view2131624160;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching stale
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_electric_number = null;
      target.tv_electric_name = null;
      target.tv_address = null;
      target.tv_phone = null;
      target.tv_name = null;
      target.tv_battery_total = null;
      target.tv_battery_remain = null;
      target.gv_electric_box = null;

      // Clearing the listener releases the anonymous class that captured target.
      view2131624160.setOnClickListener(null);
    }
  }
}

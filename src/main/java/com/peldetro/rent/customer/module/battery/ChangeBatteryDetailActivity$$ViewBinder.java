/*
 * Binds the eight TextView fields of ChangeBatteryDetailActivity (order number, time, pay type,
 * electric number, bike number, old and new battery ids, status) to the views with the same ids.
 * It returns an unbinder that nulls all eight. No click listeners are wired, so the unbinder keeps
 * only the target. bind needs the inflated layout, and unbind may run once.
 */
package com.peldetro.rent.customer.module.battery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ChangeBatteryDetailActivity$$ViewBinder<T extends ChangeBatteryDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangeBatteryDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted description names the field in the error raised when
    // the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = finder.castView(view, R.id.tv_order_no, "field 'tv_order_no'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
    target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
    view = finder.findRequiredView(source, R.id.tv_electric_number, "field 'tv_electric_number'");
    target.tv_electric_number = finder.castView(view, R.id.tv_electric_number, "field 'tv_electric_number'");
    view = finder.findRequiredView(source, R.id.tv_bike_no, "field 'tv_bike_no'");
    target.tv_bike_no = finder.castView(view, R.id.tv_bike_no, "field 'tv_bike_no'");
    view = finder.findRequiredView(source, R.id.tv_old_battery_id, "field 'tv_old_battery_id'");
    target.tv_old_battery_id = finder.castView(view, R.id.tv_old_battery_id, "field 'tv_old_battery_id'");
    view = finder.findRequiredView(source, R.id.tv_new_battery_id, "field 'tv_new_battery_id'");
    target.tv_new_battery_id = finder.castView(view, R.id.tv_new_battery_id, "field 'tv_new_battery_id'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangeBatteryDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws rather than touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the activity stops referencing its views.
     */
    protected void unbind(T target) {
      target.tv_order_no = null;
      target.tv_time = null;
      target.tv_pay_type = null;
      target.tv_electric_number = null;
      target.tv_bike_no = null;
      target.tv_old_battery_id = null;
      target.tv_new_battery_id = null;
      target.tv_status = null;
    }
  }
}

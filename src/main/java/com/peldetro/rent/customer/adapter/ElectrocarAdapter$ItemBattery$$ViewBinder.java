/*
 * Finds the five battery text views in one battery row and stores them in an ItemBattery holder's
 * fields, and can later clear those fields again. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it. It returns an unbinder that holds the same target,
 * and calling unbind on that unbinder nulls all five fields.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ElectrocarAdapter$ItemBattery$$ViewBinder<T extends ElectrocarAdapter.ItemBattery> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws, with the quoted field description, when the id is missing from
    // the source, so a battery layout lacking any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_battery_model, "field 'mTvBatteryModel'");
    target.mTvBatteryModel = finder.castView(view, R.id.tv_battery_model, "field 'mTvBatteryModel'");
    view = finder.findRequiredView(source, R.id.tv_battery_quantity, "field 'mTvBatteryQuantity'");
    target.mTvBatteryQuantity = finder.castView(view, R.id.tv_battery_quantity, "field 'mTvBatteryQuantity'");
    view = finder.findRequiredView(source, R.id.tv_voltage, "field 'tv_voltage'");
    target.tv_voltage = finder.castView(view, R.id.tv_voltage, "field 'tv_voltage'");
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tv_temperature'");
    target.tv_temperature = finder.castView(view, R.id.tv_temperature, "field 'tv_temperature'");
    view = finder.findRequiredView(source, R.id.tv_battery_sn, "field 'tv_battery_sn'");
    target.tv_battery_sn = finder.castView(view, R.id.tv_battery_sn, "field 'tv_battery_sn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ElectrocarAdapter.ItemBattery> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of doing nothing, because the first call drops the
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the holder's references; the views themselves are left as they are.
     */
    protected void unbind(T target) {
      target.mTvBatteryModel = null;
      target.mTvBatteryQuantity = null;
      target.tv_voltage = null;
      target.tv_temperature = null;
      target.tv_battery_sn = null;
    }
  }
}

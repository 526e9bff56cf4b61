/*
 * Binds the four views of one battery row: each required view is found by id in the row's inflated
 * source, cast to its field type and stored on an ItemBattery. The returned unbinder nulls those
 * fields once; a second unbind throws.
 */
package com.peldetro.rent.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * No listeners are bound, so the unbinder stores no views and clearing means only nulling the four
 * fields. A layout missing any of the four ids makes findRequiredView fail during bind.
 */
public class HomePageFragment$ItemBattery$$ViewBinder<T extends HomePageFragment.ItemBattery> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_battery_number, "field 'iv_battery_number'");
    target.iv_battery_number = finder.castView(view, R.id.iv_battery_number, "field 'iv_battery_number'");
    view = finder.findRequiredView(source, R.id.tv_temperature, "field 'tv_temperature'");
    target.tv_temperature = finder.castView(view, R.id.tv_temperature, "field 'tv_temperature'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tv_power'");
    target.tv_power = finder.castView(view, R.id.tv_power, "field 'tv_power'");
    view = finder.findRequiredView(source, R.id.tv_voltage, "field 'tv_voltage'");
    target.tv_voltage = finder.castView(view, R.id.tv_voltage, "field 'tv_voltage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomePageFragment.ItemBattery> implements Unbinder {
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
      target.iv_battery_number = null;
      target.tv_temperature = null;
      target.tv_power = null;
      target.tv_voltage = null;
    }
  }
}

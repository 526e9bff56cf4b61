/*
 * Binds the five text views of one battery row to an ItemBattery holder, and clears them again on
 * unbind. There are no click listeners, so the unbinder holds only the target. This binder is used
 * when the holder's constructor calls ButterKnife.bind with the row's root view.
 */
package com.peldetro.rent.customer.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * Binder for ItemBattery rows. Each inflated battery row gets its own bind call and its own
 * unbinder.
 */
public class DispatchOrderDetailActivity$ItemBattery$$ViewBinder<T extends DispatchOrderDetailActivity.ItemBattery> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the row layout lacks the id, and castView fails if the view is not a
    // TextView.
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

  protected static class InnerUnbinder<T extends DispatchOrderDetailActivity.ItemBattery> implements Unbinder {
    /**
     * Becomes null after unbind(), so a second call throws instead of clearing again.
     */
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

    /**
     * Releases the five row fields. There are no listeners to remove.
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

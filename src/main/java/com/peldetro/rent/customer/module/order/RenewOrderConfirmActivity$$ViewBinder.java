/*
 * Wires the renew-order confirmation screen's views to the activity. bind looks up each required
 * view in source and casts it into the matching TextView field of target, then attaches click
 * listeners to the minus, plus and submit controls, all of which forward to target.onClick. It
 * returns an InnerUnbinder that keeps the three clickable views, so that one later unbind call can
 * null every field and detach those listeners. Calls go in order: bind first, then at most one
 * unbind per returned object.
 */
package com.peldetro.rent.customer.module.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class RenewOrderConfirmActivity$$ViewBinder<T extends RenewOrderConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bearing view can be stored on it as
    // it is found; createUnbinder lets a subclass supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes a description naming the field, which findRequiredView uses in its error
    // when the id is absent from source, so binding stops at the first missing view instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_take_store, "field 'tv_take_store'");
    target.tv_take_store = finder.castView(view, R.id.tv_take_store, "field 'tv_take_store'");
    view = finder.findRequiredView(source, R.id.tv_return_store, "field 'tv_return_store'");
    target.tv_return_store = finder.castView(view, R.id.tv_return_store, "field 'tv_return_store'");
    view = finder.findRequiredView(source, R.id.tv_rent_car, "field 'tv_rent_car'");
    target.tv_rent_car = finder.castView(view, R.id.tv_rent_car, "field 'tv_rent_car'");
    view = finder.findRequiredView(source, R.id.tv_license_number, "field 'tv_license_number'");
    target.tv_license_number = finder.castView(view, R.id.tv_license_number, "field 'tv_license_number'");
    view = finder.findRequiredView(source, R.id.tv_rent_period, "field 'tv_rent_period'");
    target.tv_rent_period = finder.castView(view, R.id.tv_rent_period, "field 'tv_rent_period'");
    view = finder.findRequiredView(source, R.id.tv_original_deposit, "field 'tv_original_deposit'");
    target.tv_original_deposit = finder.castView(view, R.id.tv_original_deposit, "field 'tv_original_deposit'");
    view = finder.findRequiredView(source, R.id.tv_cash_deposit, "field 'tv_cash_deposit'");
    target.tv_cash_deposit = finder.castView(view, R.id.tv_cash_deposit, "field 'tv_cash_deposit'");
    view = finder.findRequiredView(source, R.id.tv_original_fee, "field 'tv_original_fee'");
    target.tv_original_fee = finder.castView(view, R.id.tv_original_fee, "field 'tv_original_fee'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tv_rent_fee'");
    target.tv_rent_fee = finder.castView(view, R.id.tv_rent_fee, "field 'tv_rent_fee'");
    view = finder.findRequiredView(source, R.id.tv_battery_package, "field 'tv_battery_package'");
    target.tv_battery_package = finder.castView(view, R.id.tv_battery_package, "field 'tv_battery_package'");
    view = finder.findRequiredView(source, R.id.tv_battery_cash_deposit, "field 'tv_battery_cash_deposit'");
    target.tv_battery_cash_deposit = finder.castView(view, R.id.tv_battery_cash_deposit, "field 'tv_battery_cash_deposit'");
    view = finder.findRequiredView(source, R.id.tv_original_money, "field 'tv_original_money'");
    target.tv_original_money = finder.castView(view, R.id.tv_original_money, "field 'tv_original_money'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    // The three clickable views are not kept in fields of target, so they are stored on the
    // unbinder, where unbind later needs them to remove the listeners.
    view = finder.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
    unbinder.subView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onClick once. All three listeners share the one handler, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    unbinder.addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_order, "method 'onClick'");
    unbinder.submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound target and the clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends RenewOrderConfirmActivity> implements Unbinder {
    private T target;

    View subView;

    View addView;

    View submitOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target) so the activity is no longer referenced from here.
      target = null;
    }

    /**
     * Nulls every bound text-view field and removes the three click listeners, so the views no
     * longer call back into the activity; subclasses may override it to clear more bindings.
     */
    protected void unbind(T target) {
      target.tv_take_store = null;
      target.tv_return_store = null;
      target.tv_rent_car = null;
      target.tv_license_number = null;
      target.tv_rent_period = null;
      target.tv_original_deposit = null;
      target.tv_cash_deposit = null;
      target.tv_original_fee = null;
      target.tv_rent_fee = null;
      target.tv_battery_package = null;
      target.tv_battery_cash_deposit = null;
      target.tv_original_money = null;
      target.tv_order_money = null;
      subView.setOnClickListener(null);
      addView.setOnClickListener(null);
      submitOrderView.setOnClickListener(null);
    }
  }
}

/*
 * Connects the order confirmation layout to the fields of OrderConfirmActivity and sends clicks on
 * five views to its onClick method, following Butter Knife's ViewBinder and Unbinder contract.
 * bind looks up each view by id, casts it into the matching field, and gives each clickable view a
 * DebouncingOnClickListener. It also records each clickable view in an InnerUnbinder. The returned
 * unbinder later nulls the fields and removes those listeners, and it can be used once only.
 */
package com.peldetro.rent.customer.module.order;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class OrderConfirmActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.order.OrderConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as its listener is set.
    OrderConfirmActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string only labels this binding in Butter Knife's error message if the
    // required view cannot be found.
    view = finder.findRequiredView(source, R.id.tv_take_store, "field 'tv_take_store'");
    target.tv_take_store = finder.castView(view, R.id.tv_take_store, "field 'tv_take_store'");
    // The return-store text view is bound twice: as a field and as a click source, so one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.tv_return_store, "field 'tv_return_store' and method 'onClick'");
    target.tv_return_store = finder.castView(view, R.id.tv_return_store, "field 'tv_return_store'");
    // Kept so that unbind can remove this listener; the field on the activity is nulled
    // separately.
    unbinder.returnStoreView = view;
    // The debouncing listener drops rapid repeat clicks. Each listener captures target, so the
    // views hold the activity until unbind clears them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_car, "field 'tv_rent_car'");
    target.tv_rent_car = finder.castView(view, R.id.tv_rent_car, "field 'tv_rent_car'");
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
    view = finder.findRequiredView(source, R.id.rg_period, "field 'rg_period'");
    target.rg_period = finder.castView(view, R.id.rg_period, "field 'rg_period'");
    // The take-store row only receives clicks and has no field on the activity, so the unbinder is
    // its sole reference here.
    view = finder.findRequiredView(source, R.id.ll_take_store, "method 'onClick'");
    unbinder.llTakeStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
    unbinder.ivSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onClick'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit_order, "method 'onClick'");
    unbinder.submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook that lets a subclass supply its own unbinder; bind uses whatever this
   * returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound activity and the five views that received click listeners, so that unbind can
   * undo exactly what bind did.
   */
  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.order.OrderConfirmActivity> implements Unbinder {
    private T target;

    View returnStoreView;

    View llTakeStoreView;

    View ivSubView;

    View ivAddView;

    View submitOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind throws instead
      // of failing on null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field reset so the check above detects a repeat call.
      target = null;
    }

    /**
     * Nulls every view field on the activity and detaches every click listener, which releases the
     * references to the activity that the anonymous listeners captured.
     */
    protected void unbind(T target) {
      target.tv_take_store = null;
      returnStoreView.setOnClickListener(null);
      target.tv_return_store = null;
      target.tv_rent_car = null;
      target.tv_rent_period = null;
      target.tv_original_deposit = null;
      target.tv_cash_deposit = null;
      target.tv_original_fee = null;
      target.tv_rent_fee = null;
      target.tv_battery_package = null;
      target.tv_battery_cash_deposit = null;
      target.tv_original_money = null;
      target.tv_order_money = null;
      target.rg_period = null;
      llTakeStoreView.setOnClickListener(null);
      ivSubView.setOnClickListener(null);
      ivAddView.setOnClickListener(null);
      submitOrderView.setOnClickListener(null);
    }
  }
}

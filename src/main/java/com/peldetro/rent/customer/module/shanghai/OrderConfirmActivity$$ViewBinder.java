/*
 * Wires OrderConfirmActivity's layout to its fields at bind time. bind() looks up each view by
 * resource id, stores eleven widgets into the target's fields and gives five views debounced click
 * listeners that all forward to target.onClick. The views that got listeners are kept on the
 * returned InnerUnbinder so unbind() can detach them. unbind() clears the fields and listeners
 * once and marks itself spent, so a second call throws.
 */
package com.peldetro.rent.customer.module.shanghai;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * Bounding T by the activity type lets this binder fill the same fields on any subclass of the
 * activity.
 */
public class OrderConfirmActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.shanghai.OrderConfirmActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted text names the
    // member in that failure. castView checks the view's type the same way.
    view = finder.findRequiredView(source, R.id.tv_take_store, "field 'tv_take_store'");
    target.tv_take_store = finder.castView(view, R.id.tv_take_store, "field 'tv_take_store'");
    // tv_return_store is both a field and a click source, so one lookup fills the field and is
    // also kept as returnStoreView for unbinding.
    view = finder.findRequiredView(source, R.id.tv_return_store, "field 'tv_return_store' and method 'onClick'");
    target.tv_return_store = finder.castView(view, R.id.tv_return_store, "field 'tv_return_store'");
    unbinder.returnStoreView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    view = finder.findRequiredView(source, R.id.tv_original_money, "field 'tv_original_money'");
    target.tv_original_money = finder.castView(view, R.id.tv_original_money, "field 'tv_original_money'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.rg_period, "field 'rg_period'");
    target.rg_period = finder.castView(view, R.id.rg_period, "field 'rg_period'");
    // From here on the views are click targets only. No field receives them, so the unbinder keeps
    // its own reference.
    view = finder.findRequiredView(source, R.id.ll_take_store, "method 'onClick'");
    unbinder.takeStoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sub, "method 'onClick'");
    unbinder.subView = view;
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
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder; the target and the held views stay referenced until unbind()
    // runs.
    return unbinder;
  }

  /**
   * Subclass hook for supplying a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.shanghai.OrderConfirmActivity> implements Unbinder {
    /**
     * Non-null until unbind(); null marks the bindings as cleared.
     */
    private T target;

    /**
     * Views with listeners, held only so unbind(T) can remove those listeners.
     */
    View takeStoreLayoutView;

    View returnStoreView;

    View subView;

    View addView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of touching fields that are already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bind() assigned and detaches all five listeners. The order inside does not
     * matter because each view is held separately.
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

      target.tv_original_money = null;

      target.tv_order_money = null;

      target.rg_period = null;

      takeStoreLayoutView.setOnClickListener(null);
      subView.setOnClickListener(null);
      addView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}

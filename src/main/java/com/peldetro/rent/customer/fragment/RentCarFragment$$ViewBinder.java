/*
 * Connects RentCarFragment's annotated fields to views in a layout, and routes clicks on the four
 * filter containers to the fragment's onClick. bind looks up each view by id, casts it to the
 * field's type and records the click containers in an InnerUnbinder. That unbinder later nulls the
 * same fields and removes the listeners, and it can be used only once.
 */
package com.peldetro.rent.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class RentCarFragment$$ViewBinder<T extends RentCarFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails, using the given description, if the id is missing from
   * source, so every one of these ids must exist in the layout. castView then checks that the view
   * fits the field's declared type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_select, "field 'll_select'");
    // ll_select is declared as a plain View, so no cast is needed; the fragment later measures its
    // screen position to place its popups.
    target.ll_select = view;
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.iv_brand, "field 'iv_brand'");
    target.iv_brand = finder.castView(view, R.id.iv_brand, "field 'iv_brand'");
    view = finder.findRequiredView(source, R.id.tv_rent, "field 'tv_rent'");
    target.tv_rent = finder.castView(view, R.id.tv_rent, "field 'tv_rent'");
    view = finder.findRequiredView(source, R.id.iv_rent, "field 'iv_rent'");
    target.iv_rent = finder.castView(view, R.id.iv_rent, "field 'iv_rent'");
    view = finder.findRequiredView(source, R.id.tv_endurance, "field 'tv_endurance'");
    target.tv_endurance = finder.castView(view, R.id.tv_endurance, "field 'tv_endurance'");
    view = finder.findRequiredView(source, R.id.iv_endurance, "field 'iv_endurance'");
    target.iv_endurance = finder.castView(view, R.id.iv_endurance, "field 'iv_endurance'");
    view = finder.findRequiredView(source, R.id.tv_battery, "field 'tv_battery'");
    target.tv_battery = finder.castView(view, R.id.tv_battery, "field 'tv_battery'");
    view = finder.findRequiredView(source, R.id.iv_battery, "field 'iv_battery'");
    target.iv_battery = finder.castView(view, R.id.iv_battery, "field 'iv_battery'");
    view = finder.findRequiredView(source, R.id.lv_select_car, "field 'lv_select_car'");
    target.lv_select_car = finder.castView(view, R.id.lv_select_car, "field 'lv_select_car'");
    // The four filter containers are not stored on the fragment. They are kept on the unbinder
    // only so that unbind can detach their listeners, and all four call the same fragment handler,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.ll_brand, "method 'onClick'");
    unbinder.llBrandView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rent, "method 'onClick'");
    unbinder.llRentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_endurance, "method 'onClick'");
    unbinder.llEnduranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_battery, "method 'onClick'");
    unbinder.llBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RentCarFragment> implements Unbinder {
    /**
     * Non-null until unbind runs; null marks the bindings as already cleared.
     */
    private T target;

    View llBrandView;

    View llRentView;

    View llEnduranceView;

    View llBatteryView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call throws because target is nulled after the first. The method is final, so the
     * check and the reset always wrap the overridable unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_select = null;
      target.tv_brand = null;
      target.iv_brand = null;
      target.tv_rent = null;
      target.iv_rent = null;
      target.tv_endurance = null;
      target.iv_endurance = null;
      target.tv_battery = null;
      target.iv_battery = null;
      target.lv_select_car = null;

      // Clearing the listeners removes the anonymous listeners' references to the fragment, which
      // they reach through target.
      llBrandView.setOnClickListener(null);
      llRentView.setOnClickListener(null);
      llEnduranceView.setOnClickListener(null);
      llBatteryView.setOnClickListener(null);
    }
  }
}

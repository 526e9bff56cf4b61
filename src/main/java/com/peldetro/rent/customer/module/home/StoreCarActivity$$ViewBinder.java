/*
 * Binds StoreCarActivity's views with ButterKnife. bind finds each required view in source, casts
 * it into the matching activity field, and sends clicks on the navigation row to the activity's
 * onClick through a debounced listener. The returned InnerUnbinder keeps that navigation view, so
 * unbind can later null the fields and detach its listener.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class StoreCarActivity$$ViewBinder<T extends StoreCarActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be recorded on it while the lookups
    // run.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.lv_car, "field 'lv_car'");
    target.lv_car = finder.castView(view, R.id.lv_car, "field 'lv_car'");
    view = finder.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    // This is kept on the unbinder because the activity has no field for this view, yet its
    // listener must be cleared on unbind.
    unbinder.llNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StoreCarActivity> implements Unbinder {
    View llNavigation;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws. target is nulled only after the fields are cleared, so unbinding
      // happens once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_store_name = null;
      target.tv_address = null;
      target.tv_distance = null;
      target.lv_car = null;

      llNavigation.setOnClickListener(null);
    }
  }
}

/*
 * Connects ChangeBatteryFragment's map, info panel and two text views to its layout, and routes
 * taps on six other views to the fragment's onClick. bind fetches each required id from source,
 * stores the four field views on the fragment and the six clickable views on the returned
 * unbinder, which later nulls the fields and removes the six listeners.
 */
package com.peldetro.rent.customer.module.battery.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.peldetro.rent.customer.R;

public class ChangeBatteryFragment$$ViewBinder<T extends ChangeBatteryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.ll_battery_info, "field 'll_battery_info'");
    // ll_battery_info is declared as a plain View, so it is stored without the castView step.
    target.ll_battery_info = view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // The clickable view is kept on the unbinder because the fragment has no field for it, and
    // unbind needs it to remove the listener.
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    unbinder.locationView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeated taps; each of the six
    // listeners calls the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    unbinder.refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_battery_scan, "method 'onClick'");
    unbinder.batteryScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    unbinder.navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    unbinder.detailView = view;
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
   * Holds the fragment and the six click views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends ChangeBatteryFragment> implements Unbinder {
    private T target;

    View locationView;

    View refreshView;

    View batteryScanView;

    View cancelView;

    View navigationView;

    View detailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a repeat call throws here rather than touching the views
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mapView = null;
      target.ll_battery_info = null;
      target.tv_num = null;
      target.tv_address = null;

      // Clearing the listeners drops the anonymous classes that hold target, so the views no
      // longer reach the fragment.
      locationView.setOnClickListener(null);
      refreshView.setOnClickListener(null);
      batteryScanView.setOnClickListener(null);
      cancelView.setOnClickListener(null);
      navigationView.setOnClickListener(null);
      detailView.setOnClickListener(null);
    }
  }
}

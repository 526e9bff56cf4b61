/*
 * Connects an ElectricChangeBatteryActivity to its inflated layout and later detaches it. bind
 * looks up each view by resource id and stores four of them (mapView, ll_battery_info, tv_num,
 * tv_address) in the activity's fields. It also wires six clickable views to the activity's single
 * onClick method. The activity has no fields for those six views, so the returned InnerUnbinder
 * keeps its own references to them. unbind can then clear the activity's fields and remove every
 * listener that bind set.
 */
package com.peldetro.rent.customer.module.battery;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.peldetro.rent.customer.R;

public class ElectricChangeBatteryActivity$$ViewBinder<T extends ElectricChangeBatteryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and uses the quoted description in
    // the message. A layout that lacks any of these ten ids therefore fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.ll_battery_info, "field 'll_battery_info'");
    // No castView is needed here because the field is a plain View.
    target.ll_battery_info = view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    unbinder.iv_location = view;
    // All six listeners forward to the same target.onClick, which tells the views apart by id. The
    // debouncing base class drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_refresh, "method 'onClick'");
    unbinder.iv_refresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_battery_scan, "method 'onClick'");
    unbinder.ll_battery_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    unbinder.iv_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    unbinder.ll_navigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    unbinder.ll_detail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ElectricChangeBatteryActivity> implements Unbinder {
    private T target;

    View iv_location;

    View iv_refresh;

    View ll_battery_scan;

    View iv_cancel;

    View ll_navigation;

    View ll_detail;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag. It is nulled after the first unbind, so a second
      // call throws instead of clearing the views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners matters because each anonymous listener captures target, so otherwise
     * the views would keep a reference to the activity.
     */
    protected void unbind(T target) {
      target.mapView = null;
      target.ll_battery_info = null;
      target.tv_num = null;
      target.tv_address = null;
      iv_location.setOnClickListener(null);
      iv_refresh.setOnClickListener(null);
      ll_battery_scan.setOnClickListener(null);
      iv_cancel.setOnClickListener(null);
      ll_navigation.setOnClickListener(null);
      ll_detail.setOnClickListener(null);
    }
  }
}

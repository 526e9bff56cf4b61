/*
 * Binds ChangeBatteryActivity's six tab icon and label fields and routes clicks on the three tab
 * containers ll_change_battery, ll_package and ll_mine to the activity's onClick. bind finds each
 * view by id and casts it into the target's field. For each container it installs a debouncing
 * listener that passes on the clicked view. The containers are kept on the InnerUnbinder so that
 * unbind can remove those listeners while it nulls the six fields.
 */
package com.peldetro.rent.customer.module.battery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ChangeBatteryActivity$$ViewBinder<T extends ChangeBatteryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ChangeBatteryActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_change_battery, "field 'iv_change_battery'");
    target.iv_change_battery = finder.castView(view, R.id.iv_change_battery, "field 'iv_change_battery'");
    view = finder.findRequiredView(source, R.id.tv_change_battery, "field 'tv_change_battery'");
    target.tv_change_battery = finder.castView(view, R.id.tv_change_battery, "field 'tv_change_battery'");
    view = finder.findRequiredView(source, R.id.iv_package, "field 'iv_package'");
    target.iv_package = finder.castView(view, R.id.iv_package, "field 'iv_package'");
    view = finder.findRequiredView(source, R.id.tv_package, "field 'tv_package'");
    target.tv_package = finder.castView(view, R.id.tv_package, "field 'tv_package'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    // Click containers are not fields of the activity, so each one is remembered on the unbinder;
    // without this, unbind could not detach its listener.
    view = finder.findRequiredView(source, R.id.ll_change_battery, "method 'onClick'");
    unbinder.llChangeBatteryView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the clicked view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_package, "method 'onClick'");
    unbinder.llPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    unbinder.llMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangeBatteryActivity> implements Unbinder {
    private T target;

    /**
     * Each of these is set once in bind and held only so unbind can clear its click listener;
     * unbind needs all three to be non-null.
     */
    View llChangeBatteryView;

    View llPackageView;

    View llMineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so repeating the call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_change_battery = null;
      target.tv_change_battery = null;
      target.iv_package = null;
      target.tv_package = null;
      target.iv_mine = null;
      target.tv_mine = null;

      // Removing the listeners drops the anonymous listeners' captured reference to the activity.
      llChangeBatteryView.setOnClickListener(null);
      llPackageView.setOnClickListener(null);
      llMineView.setOnClickListener(null);
    }
  }
}

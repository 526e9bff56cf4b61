/*
 * Binds MainActivity's eight tab icon and label views to its fields and routes clicks on the four
 * tab containers to target.onClick. Each lookup uses findRequiredView, so a missing id fails the
 * bind with the field or method name in the message. The returned InnerUnbinder keeps the
 * container views and the target so unbind() can null the fields and remove the listeners.
 */
package com.peldetro.rent.customer.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class MainActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each container view can be stored on it as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the error raised when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.iv_home_page, "field 'iv_home_page'");
    target.iv_home_page = finder.castView(view, R.id.iv_home_page, "field 'iv_home_page'");
    view = finder.findRequiredView(source, R.id.tv_home_page, "field 'tv_home_page'");
    target.tv_home_page = finder.castView(view, R.id.tv_home_page, "field 'tv_home_page'");
    view = finder.findRequiredView(source, R.id.iv_rent_car, "field 'iv_rent_car'");
    target.iv_rent_car = finder.castView(view, R.id.iv_rent_car, "field 'iv_rent_car'");
    view = finder.findRequiredView(source, R.id.tv_rent_car, "field 'tv_rent_car'");
    target.tv_rent_car = finder.castView(view, R.id.tv_rent_car, "field 'tv_rent_car'");
    view = finder.findRequiredView(source, R.id.iv_find, "field 'iv_find'");
    target.iv_find = finder.castView(view, R.id.iv_find, "field 'iv_find'");
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tv_find'");
    target.tv_find = finder.castView(view, R.id.tv_find, "field 'tv_find'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.tv_mine, "field 'tv_mine'");
    target.tv_mine = finder.castView(view, R.id.tv_mine, "field 'tv_mine'");
    view = finder.findRequiredView(source, R.id.ll_home_page, "method 'onClick'");
    // Kept so unbind can remove this listener later.
    unbinder.llHomePage = view;
    // Repeat clicks that arrive before the previous one has settled are ignored; the rest are
    // forwarded to target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rent_car, "method 'onClick'");
    unbinder.llRentCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_find, "method 'onClick'");
    unbinder.llFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
    unbinder.llMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until the first unbind() and the four container views whose listeners it must
   * clear.
   */
  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.MainActivity> implements Unbinder {
    private T target;

    View llHomePage;

    View llRentCar;

    View llFind;

    View llMine;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind() throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the eight view fields and then the four click listeners; after this, setCurrentTab on
     * the activity would hit null views.
     */
    protected void unbind(T target) {
      target.iv_home_page = null;
      target.tv_home_page = null;
      target.iv_rent_car = null;
      target.tv_rent_car = null;
      target.iv_find = null;
      target.tv_find = null;
      target.iv_mine = null;
      target.tv_mine = null;
      llHomePage.setOnClickListener(null);
      llRentCar.setOnClickListener(null);
      llFind.setOnClickListener(null);
      llMine.setOnClickListener(null);
    }
  }
}

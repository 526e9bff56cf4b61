/*
 * Connects ScannerActiveActivity's activation views to its fields and routes taps on tv_back to
 * the activity's onClick. bind looks up each view by id. It casts the views declared as ImageView,
 * TextView or ProgressBar and assigns the two layout containers as plain View. The returned
 * InnerUnbinder keeps the target and the tv_back view. Its unbind nulls every field, detaches that
 * click listener and may run only once.
 */
package com.peldetro.rent.customer.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ScannerActiveActivity$$ViewBinder<T extends ScannerActiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws instead of returning null when the id is missing, so a layout
    // lacking any of these views fails during bind.
    view = finder.findRequiredView(source, R.id.ll_active_result, "field 'll_active_result'");
    target.ll_active_result = view;
    view = finder.findRequiredView(source, R.id.iv_active_status, "field 'iv_active_status'");
    target.iv_active_status = (ImageView) finder.castView(view, R.id.iv_active_status, "field 'iv_active_status'");
    view = finder.findRequiredView(source, R.id.tv_active_status, "field 'tv_active_status'");
    target.tv_active_status = (TextView) finder.castView(view, R.id.tv_active_status, "field 'tv_active_status'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tv_back' and method 'onClick'");
    target.tv_back = (TextView) finder.castView(view, R.id.tv_back, "field 'tv_back'");
    // Kept in the unbinder so unbind can remove the listener without reading the target's field.
    unbinder.view2131624042 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending,
    // then passes the view on to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_active, "field 'll_active'");
    target.ll_active = view;
    view = finder.findRequiredView(source, R.id.iv_active_bg, "field 'iv_active_bg'");
    target.iv_active_bg = (ImageView) finder.castView(view, R.id.iv_active_bg, "field 'iv_active_bg'");
    view = finder.findRequiredView(source, R.id.iv_active_bg1, "field 'iv_active_bg1'");
    target.iv_active_bg1 = (ImageView) finder.castView(view, R.id.iv_active_bg1, "field 'iv_active_bg1'");
    view = finder.findRequiredView(source, R.id.iv_active_car, "field 'iv_active_car'");
    target.iv_active_car = (ImageView) finder.castView(view, R.id.iv_active_car, "field 'iv_active_car'");
    view = finder.findRequiredView(source, R.id.progress_active, "field 'progress_active'");
    target.progress_active = (ProgressBar) finder.castView(view, R.id.progress_active, "field 'progress_active'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ScannerActiveActivity> implements Unbinder {
    private T target;

    /**
     * Holds the tv_back view between bind and unbind; only unbind reads it.
     */
    View view2131624042;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the already-unbound marker: unbind sets it to null, so a second call
      // reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_active_result = null;
      target.iv_active_status = null;
      target.tv_active_status = null;
      view2131624042.setOnClickListener(null);
      target.tv_back = null;
      target.ll_active = null;
      target.iv_active_bg = null;
      target.iv_active_bg1 = null;
      target.iv_active_car = null;
      target.progress_active = null;
    }
  }
}

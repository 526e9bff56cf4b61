/*
 * Looks up each of the seven views a HelmetAdapter.ViewHolder declares in a row view by resource
 * id and stores them in the holder's fields, then returns an Unbinder that clears those same
 * fields. bind and InnerUnbinder.unbind must name the same fields, so a view added to or removed
 * from the holder has to change both.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class HelmetAdapter$ViewHolder$$ViewBinder<T extends HelmetAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target until unbind
    // runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the row, and the quoted field description goes
    // into that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_chip_id, "field 'tv_chip_id'");
    target.tv_chip_id = finder.castView(view, R.id.tv_chip_id, "field 'tv_chip_id'");
    view = finder.findRequiredView(source, R.id.tv_car_no, "field 'tv_car_no'");
    target.tv_car_no = finder.castView(view, R.id.tv_car_no, "field 'tv_car_no'");
    view = finder.findRequiredView(source, R.id.tv_active_status, "field 'tv_active_status'");
    target.tv_active_status = finder.castView(view, R.id.tv_active_status, "field 'tv_active_status'");
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tv_active'");
    target.tv_active = finder.castView(view, R.id.tv_active, "field 'tv_active'");
    view = finder.findRequiredView(source, R.id.tv_release, "field 'tv_release'");
    target.tv_release = finder.castView(view, R.id.tv_release, "field 'tv_release'");
    // ll_active_time is declared as a plain View, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.ll_active_time, "field 'll_active_time'");
    target.ll_active_time = view;
    view = finder.findRequiredView(source, R.id.tv_active_time, "field 'tv_active_time'");
    target.tv_active_time = finder.castView(view, R.id.tv_active_time, "field 'tv_active_time'");
    return unbinder;
  }

  /**
   * Protected so a subclass can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelmetAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target was set to null at the end of the first
      // one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping each reference means the holder no longer points at the row's views.
     */
    protected void unbind(T target) {
      target.tv_chip_id = null;
      target.tv_car_no = null;
      target.tv_active_status = null;
      target.tv_active = null;
      target.tv_release = null;
      target.ll_active_time = null;
      target.tv_active_time = null;
    }
  }
}

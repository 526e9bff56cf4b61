/*
 * Wires the two text views of an ElectricBoxAdapter row holder to an inflated row and later clears
 * them. bind looks up each required id under source, casts it onto the holder field and returns an
 * unbinder that keeps the holder until its single unbind call.
 */
package com.peldetro.rent.customer.module.battery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ElectricBoxAdapter$ViewHolder$$ViewBinder<T extends ElectricBoxAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.tv_electric_number, "field 'tv_electric_number'");
    target.tv_electric_number = finder.castView(view, R.id.tv_electric_number, "field 'tv_electric_number'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tv_power'");
    target.tv_power = finder.castView(view, R.id.tv_power, "field 'tv_power'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ElectricBoxAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first run, so a second unbind stops here instead of clearing
      // the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_electric_number = null;
      target.tv_power = null;
    }
  }
}

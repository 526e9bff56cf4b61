/*
 * Binds the five row views of SelectCarAdapter.ViewHolder by id and returns an Unbinder that
 * clears them again. bind() finds each id in the source through the Finder, casts it to the
 * field's declared type and stores it on the target. The returned InnerUnbinder keeps that same
 * target until unbind() is called, and it accepts only one unbind per bind.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class SelectCarAdapter$ViewHolder$$ViewBinder<T extends SelectCarAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout lacking any of the five ids fails here instead of
   * leaving a null field; the quoted text names the field in that failure.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
    target.tv_property = finder.castView(view, R.id.tv_property, "field 'tv_property'");
    view = finder.findRequiredView(source, R.id.tv_original_price, "field 'tv_original_price'");
    target.tv_original_price = finder.castView(view, R.id.tv_original_price, "field 'tv_original_price'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    return unbinder;
  }

  /**
   * Protected so a subclass can hand back its own InnerUnbinder, for example one that overrides
   * unbind(T) to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectCarAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after clearing makes a second unbind() throw instead of writing nulls into
      // a holder that may have been bound again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_photo = null;
      target.tv_name = null;
      target.tv_property = null;
      target.tv_original_price = null;
      target.tv_price = null;
    }
  }
}

/*
 * Binds a DispatchOrderAdapter.ViewHolder's view fields from a row and clears them again. bind
 * looks up each id in source through the Finder, casts the view to the field's type and assigns
 * it. It returns an unbinder that holds the target. Calling unbind on that unbinder nulls the same
 * twelve fields, and it can run only once.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class DispatchOrderAdapter$ViewHolder$$ViewBinder<T extends DispatchOrderAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each required lookup throws if the id is absent from source, so a layout missing any of these
   * ids fails here rather than leaving a field null. The unbinder is created first, so it already
   * holds the target.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tv_contacts'");
    target.tv_contacts = finder.castView(view, R.id.tv_contacts, "field 'tv_contacts'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_bicycle_id, "field 'tv_bicycle_id'");
    target.tv_bicycle_id = finder.castView(view, R.id.tv_bicycle_id, "field 'tv_bicycle_id'");
    // ll_scan is declared as a plain View, so the found view is assigned without castView. The
    // other fields are TextViews and go through castView, which names the field if the type does
    // not match.
    view = finder.findRequiredView(source, R.id.ll_scan, "field 'll_scan'");
    target.ll_scan = view;
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'tv_rent_time'");
    target.tv_rent_time = finder.castView(view, R.id.tv_rent_time, "field 'tv_rent_time'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DispatchOrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed. target is nulled after clearing, so a
     * second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields bind assigned; a field added to bind belongs here too.
     */
    protected void unbind(T target) {
      target.tv_order_number = null;
      target.tv_order_status = null;
      target.tv_name = null;
      target.tv_contacts = null;
      target.tv_mobile = null;
      target.tv_bicycle_id = null;
      target.ll_scan = null;
      target.tv_status = null;
      target.tv_operate = null;
      target.tv_rent_time = null;
      target.tv_time = null;
      target.tv_cancel = null;
    }
  }
}

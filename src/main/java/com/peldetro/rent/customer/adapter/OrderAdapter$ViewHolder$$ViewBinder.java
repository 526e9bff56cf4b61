/*
 * Looks up the eleven views of an OrderAdapter.ViewHolder in an order row by resource id, casts
 * each to its field type and stores it in the holder. It then returns an Unbinder that sets the
 * same eleven fields back to null. The field lists in bind and in InnerUnbinder.unbind must match
 * the holder's declarations; a field left out of unbind would stay referenced after unbinding.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and tied to the target; the binder itself has no fields, so one binder
    // instance can serve many holders.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every id is required: a row layout missing any of them makes findRequiredView throw, naming
    // the field from the description string.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = finder.castView(view, R.id.tv_order_status, "field 'tv_order_status'");
    // iv_photo and iv_renew are cast to ImageView because that is their declared type in the
    // holder; castView fails if the view found has another type.
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tv_property'");
    target.tv_property = finder.castView(view, R.id.tv_property, "field 'tv_property'");
    view = finder.findRequiredView(source, R.id.tv_rent_fee, "field 'tv_rent_fee'");
    target.tv_rent_fee = finder.castView(view, R.id.tv_rent_fee, "field 'tv_rent_fee'");
    view = finder.findRequiredView(source, R.id.iv_renew, "field 'iv_renew'");
    target.iv_renew = finder.castView(view, R.id.iv_renew, "field 'iv_renew'");
    view = finder.findRequiredView(source, R.id.tv_rent_period, "field 'tv_rent_period'");
    target.tv_rent_period = finder.castView(view, R.id.tv_rent_period, "field 'tv_rent_period'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'tv_deposit'");
    target.tv_deposit = finder.castView(view, R.id.tv_deposit, "field 'tv_deposit'");
    view = finder.findRequiredView(source, R.id.tv_total_fee, "field 'tv_total_fee'");
    target.tv_total_fee = finder.castView(view, R.id.tv_total_fee, "field 'tv_total_fee'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind, since after the first call target is null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled drops the reference to the holder as well.
      target = null;
    }

    protected void unbind(T target) {
      target.tv_order_number = null;
      target.tv_order_status = null;
      target.iv_photo = null;
      target.tv_name = null;
      target.tv_property = null;
      target.tv_rent_fee = null;
      target.iv_renew = null;
      target.tv_rent_period = null;
      target.tv_deposit = null;
      target.tv_total_fee = null;
      target.tv_operate = null;
    }
  }
}

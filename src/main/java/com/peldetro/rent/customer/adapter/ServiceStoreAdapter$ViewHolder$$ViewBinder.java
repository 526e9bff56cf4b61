/*
 * Binds the six views of ServiceStoreAdapter.ViewHolder by id and returns an Unbinder that nulls
 * them again. Four fields are cast to their image or text types; the rescue and navigation fields
 * are declared as plain View and take the found view without a cast. The InnerUnbinder keeps the
 * target until its single permitted unbind() call.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ServiceStoreAdapter$ViewHolder$$ViewBinder<T extends ServiceStoreAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each id must exist in the source or binding fails at that field, so the item layout has to
   * carry all six ids.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    // The layout id is spelled ll_resucue while the field is ll_rescue; the field name only shows
    // in the failure text.
    view = finder.findRequiredView(source, R.id.ll_resucue, "field 'll_rescue'");
    target.ll_rescue = view;
    view = finder.findRequiredView(source, R.id.ll_navigation, "field 'll_navigation'");
    target.ll_navigation = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Protected and static so a subclass of the binder can return its own unbinder without holding
   * the binder.
   */
  protected static class InnerUnbinder<T extends ServiceStoreAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // After the first call target is null, so a repeated unbind() throws rather than clearing a
      // holder twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_photo = null;
      target.tv_name = null;
      target.tv_address = null;
      target.tv_distance = null;
      target.ll_rescue = null;
      target.ll_navigation = null;
    }
  }
}

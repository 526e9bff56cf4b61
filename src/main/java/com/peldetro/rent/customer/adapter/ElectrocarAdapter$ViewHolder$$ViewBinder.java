/*
 * Fills an ElectrocarAdapter row holder with the nineteen views of one list row, found by id in
 * the source, and can null them again. bind makes the unbinder first, then for each field looks up
 * the required view, casts it to the field's type and assigns it, and finally returns the
 * unbinder. The unbinder keeps the target until unbind clears every field and forgets the target,
 * so unbinding works once per bind.
 */
package com.peldetro.rent.customer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ElectrocarAdapter$ViewHolder$$ViewBinder<T extends ElectrocarAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup, but it is only returned once all nineteen fields are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Lookups run in field order; a missing id throws at that field, leaving earlier fields set
    // and later ones untouched.
    view = finder.findRequiredView(source, R.id.view_binding, "field 'mViewBinding'");
    target.mViewBinding = finder.castView(view, R.id.view_binding, "field 'mViewBinding'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'");
    view = finder.findRequiredView(source, R.id.tv_job_type, "field 'mTvJobType'");
    target.mTvJobType = finder.castView(view, R.id.tv_job_type, "field 'mTvJobType'");
    view = finder.findRequiredView(source, R.id.tv_unbinding, "field 'mTvUnbinding'");
    target.mTvUnbinding = finder.castView(view, R.id.tv_unbinding, "field 'mTvUnbinding'");
    view = finder.findRequiredView(source, R.id.tv_card_no, "field 'mTvCardNo'");
    target.mTvCardNo = finder.castView(view, R.id.tv_card_no, "field 'mTvCardNo'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'");
    target.mIvPhoto = finder.castView(view, R.id.iv_photo, "field 'mIvPhoto'");
    // Field names and ids differ here: mTvName reads tv_electrocar_name, and the next two fields
    // read tv_electrocar_describe and tv_electrocar_rent.
    view = finder.findRequiredView(source, R.id.tv_electrocar_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_electrocar_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_electrocar_describe, "field 'mTvDescribe'");
    target.mTvDescribe = finder.castView(view, R.id.tv_electrocar_describe, "field 'mTvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_electrocar_rent, "field 'mTvRent'");
    target.mTvRent = finder.castView(view, R.id.tv_electrocar_rent, "field 'mTvRent'");
    view = finder.findRequiredView(source, R.id.tv_control_status, "field 'mTvControlStatus'");
    target.mTvControlStatus = finder.castView(view, R.id.tv_control_status, "field 'mTvControlStatus'");
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed'");
    target.mTvSpeed = finder.castView(view, R.id.tv_speed, "field 'mTvSpeed'");
    view = finder.findRequiredView(source, R.id.tv_run_status, "field 'mTvRunStatus'");
    target.mTvRunStatus = finder.castView(view, R.id.tv_run_status, "field 'mTvRunStatus'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'mTvMileage'");
    target.mTvMileage = finder.castView(view, R.id.tv_mileage, "field 'mTvMileage'");
    view = finder.findRequiredView(source, R.id.tv_today_mileage, "field 'tv_today_mileage'");
    target.tv_today_mileage = finder.castView(view, R.id.tv_today_mileage, "field 'tv_today_mileage'");
    view = finder.findRequiredView(source, R.id.ll_group, "field 'll_group'");
    target.ll_group = finder.castView(view, R.id.ll_group, "field 'll_group'");
    // ll_expire_time is declared as a plain View, so it is assigned without a cast and any view
    // type under this id binds.
    view = finder.findRequiredView(source, R.id.ll_expire_time, "field 'll_expire_time'");
    target.ll_expire_time = view;
    view = finder.findRequiredView(source, R.id.tv_activation_time, "field 'mTvActivationTime'");
    target.mTvActivationTime = finder.castView(view, R.id.tv_activation_time, "field 'mTvActivationTime'");
    view = finder.findRequiredView(source, R.id.tv_expire_time, "field 'tv_expire_time'");
    target.tv_expire_time = finder.castView(view, R.id.tv_expire_time, "field 'tv_expire_time'");
    view = finder.findRequiredView(source, R.id.tv_renew, "field 'tv_renew'");
    target.tv_renew = finder.castView(view, R.id.tv_renew, "field 'tv_renew'");
    return unbinder;
  }

  /**
   * Being protected, this lets a subclass return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ElectrocarAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, since the target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all nineteen fields in the same order bind set them, so the holder stops referencing
     * the row's views; the views themselves are not changed.
     */
    protected void unbind(T target) {
      target.mViewBinding = null;
      target.mTvCompany = null;
      target.mTvJobType = null;
      target.mTvUnbinding = null;
      target.mTvCardNo = null;
      target.mIvPhoto = null;
      target.mTvName = null;
      target.mTvDescribe = null;
      target.mTvRent = null;
      target.mTvControlStatus = null;
      target.mTvSpeed = null;
      target.mTvRunStatus = null;
      target.mTvMileage = null;
      target.tv_today_mileage = null;
      target.ll_group = null;
      target.ll_expire_time = null;
      target.mTvActivationTime = null;
      target.tv_expire_time = null;
      target.tv_renew = null;
    }
  }
}

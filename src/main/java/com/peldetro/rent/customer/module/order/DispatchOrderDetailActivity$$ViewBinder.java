/*
 * Wires the detail activity's fields to the views in its layout and routes eight clickable views
 * to the activity's single onClick handler. bind looks up each view by id in source and, where the
 * field type is narrower than View, casts it before assigning it to target. Every click view is
 * also kept in an InnerUnbinder, so a later unbind() can detach the listeners and null the
 * activity's view fields. bind has to run after the layout exists, and unbind() may run only once
 * per bind.
 */
package com.peldetro.rent.customer.module.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * Binder for DispatchOrderDetailActivity and its subclasses; the generic bound lets a subclass
 * reuse the same lookups.
 */
public class DispatchOrderDetailActivity$$ViewBinder<T extends DispatchOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each click view can be recorded in it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted text names the field
    // in that error. ll_top, rl_top, scan_car and ll_car_info are declared as plain View, so they
    // are assigned without castView.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = view;
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    // castView casts to the field's declared type and fails with the same description if the view
    // has a different class.
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    // The description names both a field and a method because this view is stored on the activity
    // and also receives a click listener.
    view = finder.findRequiredView(source, R.id.scan_car, "field 'scan_car' and method 'onClick'");
    target.scan_car = view;
    // Kept in the unbinder because unbind clears this listener through this reference after the
    // activity field has been nulled.
    unbinder.scanCarView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still being
    // debounced. All eight listeners forward the clicked view to target.onClick, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate' and method 'onClick'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    unbinder.operateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
    target.tv_store_name = finder.castView(view, R.id.tv_store_name, "field 'tv_store_name'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.tv_rent_mobile, "field 'tv_rent_mobile'");
    target.tv_rent_mobile = finder.castView(view, R.id.tv_rent_mobile, "field 'tv_rent_mobile'");
    view = finder.findRequiredView(source, R.id.tv_rent_contact, "field 'tv_rent_contact'");
    target.tv_rent_contact = finder.castView(view, R.id.tv_rent_contact, "field 'tv_rent_contact'");
    view = finder.findRequiredView(source, R.id.tv_rent_time, "field 'mTvRentTime'");
    target.mTvRentTime = finder.castView(view, R.id.tv_rent_time, "field 'mTvRentTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'll_time'");
    target.ll_time = finder.castView(view, R.id.ll_time, "field 'll_time'");
    view = finder.findRequiredView(source, R.id.view_delivery_time, "field 'mViewDeliveryTime'");
    target.mViewDeliveryTime = finder.castView(view, R.id.view_delivery_time, "field 'mViewDeliveryTime'");
    view = finder.findRequiredView(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'");
    target.mTvDeliveryTime = finder.castView(view, R.id.tv_delivery_time, "field 'mTvDeliveryTime'");
    view = finder.findRequiredView(source, R.id.view_return_time, "field 'mViewReturnTime'");
    target.mViewReturnTime = finder.castView(view, R.id.view_return_time, "field 'mViewReturnTime'");
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'mTvReturnTime'");
    target.mTvReturnTime = finder.castView(view, R.id.tv_return_time, "field 'mTvReturnTime'");
    view = finder.findRequiredView(source, R.id.view_close_time, "field 'mViewCloseTime'");
    target.mViewCloseTime = finder.castView(view, R.id.view_close_time, "field 'mViewCloseTime'");
    view = finder.findRequiredView(source, R.id.tv_close_time, "field 'mTvCloseTime'");
    target.mTvCloseTime = finder.castView(view, R.id.tv_close_time, "field 'mTvCloseTime'");
    view = finder.findRequiredView(source, R.id.ll_car_info, "field 'll_car_info'");
    target.ll_car_info = view;
    view = finder.findRequiredView(source, R.id.iv_bike_img, "field 'mIvBikeImg'");
    target.mIvBikeImg = finder.castView(view, R.id.iv_bike_img, "field 'mIvBikeImg'");
    view = finder.findRequiredView(source, R.id.tv_electrocar_name, "field 'mTvElectrocarName'");
    target.mTvElectrocarName = finder.castView(view, R.id.tv_electrocar_name, "field 'mTvElectrocarName'");
    view = finder.findRequiredView(source, R.id.tv_electrocar_describe, "field 'mTvElectrocarDescribe'");
    target.mTvElectrocarDescribe = finder.castView(view, R.id.tv_electrocar_describe, "field 'mTvElectrocarDescribe'");
    view = finder.findRequiredView(source, R.id.tv_bicycle_id, "field 'mTvBicycleId'");
    target.mTvBicycleId = finder.castView(view, R.id.tv_bicycle_id, "field 'mTvBicycleId'");
    view = finder.findRequiredView(source, R.id.view_bike_status, "field 'mViewBikeStatus'");
    target.mViewBikeStatus = finder.castView(view, R.id.view_bike_status, "field 'mViewBikeStatus'");
    view = finder.findRequiredView(source, R.id.tv_control_status, "field 'mTvControlStatus'");
    target.mTvControlStatus = finder.castView(view, R.id.tv_control_status, "field 'mTvControlStatus'");
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'mTvSpeed'");
    target.mTvSpeed = finder.castView(view, R.id.tv_speed, "field 'mTvSpeed'");
    view = finder.findRequiredView(source, R.id.tv_run_status, "field 'mTvRunStatus'");
    target.mTvRunStatus = finder.castView(view, R.id.tv_run_status, "field 'mTvRunStatus'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'mTvMileage'");
    target.mTvMileage = finder.castView(view, R.id.tv_mileage, "field 'mTvMileage'");
    view = finder.findRequiredView(source, R.id.tv_today_mileage, "field 'mTvTodayMileage'");
    target.mTvTodayMileage = finder.castView(view, R.id.tv_today_mileage, "field 'mTvTodayMileage'");
    view = finder.findRequiredView(source, R.id.ll_group, "field 'll_group'");
    target.ll_group = finder.castView(view, R.id.ll_group, "field 'll_group'");
    view = finder.findRequiredView(source, R.id.view_submit_order, "field 'mViewOrder'");
    target.mViewOrder = finder.castView(view, R.id.view_submit_order, "field 'mViewOrder'");
    view = finder.findRequiredView(source, R.id.tv_verify_mobile, "field 'mTvVerifyMobile'");
    target.mTvVerifyMobile = finder.castView(view, R.id.tv_verify_mobile, "field 'mTvVerifyMobile'");
    view = finder.findRequiredView(source, R.id.edt_card_no, "field 'mEdtCardNo'");
    target.mEdtCardNo = finder.castView(view, R.id.edt_card_no, "field 'mEdtCardNo'");
    view = finder.findRequiredView(source, R.id.edt_captcha, "field 'mEdtCaptcha'");
    target.mEdtCaptcha = finder.castView(view, R.id.edt_captcha, "field 'mEdtCaptcha'");
    // The field name keeps the spelling mBtnGetCapthca, matching the activity's declaration. The
    // lookup itself uses the id btn_get_captcha.
    view = finder.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCapthca' and method 'onClick'");
    target.mBtnGetCapthca = finder.castView(view, R.id.btn_get_captcha, "field 'mBtnGetCapthca'");
    unbinder.getCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'onClick'");
    target.tv_cancel_order = finder.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and the three after it are bound only for clicks. No activity field receives them,
    // so the unbinder holds the only reference used to clear their listeners.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_scan, "method 'onClick'");
    unbinder.viewScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_navigation, "method 'onClick'");
    unbinder.navigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Returned to the caller, which must keep it in order to call unbind() later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the eight click views until unbind() runs.
   */
  protected static class InnerUnbinder<T extends DispatchOrderDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind(), which is how a second call is detected.
     */
    private T target;

    View scanCarView;

    View getCaptchaView;

    View cancelOrderView;

    View backView;

    View viewScanView;

    View navigationView;

    View submitView;

    View operateView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind() throws here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are released, so the unbinder no longer refers to the activity.
      target = null;
    }

    /**
     * Nulls every view field set in bind and removes each of the eight click listeners. The view
     * references held in this unbinder's own fields are left as they are.
     */
    protected void unbind(T target) {
      target.ll_top = null;
      target.rl_top = null;
      target.mTvOrderStatus = null;
      target.mTvOrderNo = null;
      scanCarView.setOnClickListener(null);
      target.scan_car = null;
      target.tv_status = null;
      operateView.setOnClickListener(null);
      target.tv_operate = null;
      target.tv_store_name = null;
      target.tv_address = null;
      target.tv_rent_mobile = null;
      target.tv_rent_contact = null;
      target.mTvRentTime = null;
      target.ll_time = null;
      target.mViewDeliveryTime = null;
      target.mTvDeliveryTime = null;
      target.mViewReturnTime = null;
      target.mTvReturnTime = null;
      target.mViewCloseTime = null;
      target.mTvCloseTime = null;
      target.ll_car_info = null;
      target.mIvBikeImg = null;
      target.mTvElectrocarName = null;
      target.mTvElectrocarDescribe = null;
      target.mTvBicycleId = null;
      target.mViewBikeStatus = null;
      target.mTvControlStatus = null;
      target.mTvSpeed = null;
      target.mTvRunStatus = null;
      target.mTvMileage = null;
      target.mTvTodayMileage = null;
      target.ll_group = null;
      target.mViewOrder = null;
      target.mTvVerifyMobile = null;
      target.mEdtCardNo = null;
      target.mEdtCaptcha = null;
      getCaptchaView.setOnClickListener(null);
      target.mBtnGetCapthca = null;
      cancelOrderView.setOnClickListener(null);
      target.tv_cancel_order = null;
      backView.setOnClickListener(null);
      viewScanView.setOnClickListener(null);
      navigationView.setOnClickListener(null);
      submitView.setOnClickListener(null);
    }
  }
}

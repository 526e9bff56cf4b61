/*
 * Connects OrderDetailActivity's view fields and its single click handler to the views of an
 * inflated layout, using ButterKnife's Finder and ViewBinder types. bind looks up each required
 * view by id, casts it to the field's type where needed, and stores it on the target. For the
 * eight clickable views it also installs a listener that forwards to target.onClick and records
 * that view in an InnerUnbinder. The returned unbinder later detaches those listeners and nulls
 * every field. It can be run only once per binding, and a second unbind throws.
 */
package com.peldetro.rent.customer.module.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * Binds by field access, so every bound field and onClick in OrderDetailActivity must be visible
 * from this package, and the type bound on T admits subclasses of the activity.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure, so a layout without ll_top stops binding here instead of leaving a
    // null field. Plain View fields such as this one are assigned directly without a cast.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = view;
    // The description mentions both the field and onClick because this view feeds both, and the
    // message shown on a missing view has to cover both uses.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // castView converts the found View to the field's declared type, here ImageView, and uses the
    // description to report a type mismatch.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // The unbinder keeps its own reference because unbind nulls target.mIvBack, and it still needs
    // the view afterwards to remove the listener.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap results in one doClick call and one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener routes to the same target.onClick, which chooses what to do from the id
        // of the clicked view.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mTvOrderNo'");
    target.mTvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'mTvOrderNo'");
    view = finder.findRequiredView(source, R.id.ll_remain_time, "field 'll_remain_time'");
    target.ll_remain_time = view;
    view = finder.findRequiredView(source, R.id.tv_remain_time, "field 'tv_remain_time'");
    target.tv_remain_time = finder.castView(view, R.id.tv_remain_time, "field 'tv_remain_time'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.ll_expire_time, "field 'll_expire_time'");
    target.ll_expire_time = view;
    view = finder.findRequiredView(source, R.id.tv_expire_time, "field 'tv_expire_time'");
    target.tv_expire_time = finder.castView(view, R.id.tv_expire_time, "field 'tv_expire_time'");
    view = finder.findRequiredView(source, R.id.ll_pick_time, "field 'll_pick_time'");
    target.ll_pick_time = view;
    view = finder.findRequiredView(source, R.id.tv_pick_time, "field 'tv_pick_time'");
    target.tv_pick_time = finder.castView(view, R.id.tv_pick_time, "field 'tv_pick_time'");
    view = finder.findRequiredView(source, R.id.ll_return_time, "field 'll_return_time'");
    target.ll_return_time = view;
    view = finder.findRequiredView(source, R.id.tv_return_time, "field 'tv_return_time'");
    target.tv_return_time = finder.castView(view, R.id.tv_return_time, "field 'tv_return_time'");
    view = finder.findRequiredView(source, R.id.ll_close_time, "field 'll_close_time'");
    target.ll_close_time = view;
    view = finder.findRequiredView(source, R.id.tv_close_time, "field 'tv_close_time'");
    target.tv_close_time = finder.castView(view, R.id.tv_close_time, "field 'tv_close_time'");
    view = finder.findRequiredView(source, R.id.tv_rent_period, "field 'mTvRentPeriod'");
    target.mTvRentPeriod = finder.castView(view, R.id.tv_rent_period, "field 'mTvRentPeriod'");
    view = finder.findRequiredView(source, R.id.ll_rent_money, "field 'll_rent_money'");
    target.ll_rent_money = view;
    view = finder.findRequiredView(source, R.id.tv_rent_money, "field 'mTvRentMoney'");
    target.mTvRentMoney = finder.castView(view, R.id.tv_rent_money, "field 'mTvRentMoney'");
    view = finder.findRequiredView(source, R.id.tv_rent_total_money, "field 'mTvRentTotalMoney'");
    target.mTvRentTotalMoney = finder.castView(view, R.id.tv_rent_total_money, "field 'mTvRentTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_rent_deposit, "field 'mTvRentDeposit'");
    target.mTvRentDeposit = finder.castView(view, R.id.tv_rent_deposit, "field 'mTvRentDeposit'");
    view = finder.findRequiredView(source, R.id.tv_package_period, "field 'mTvPackagePeriod'");
    target.mTvPackagePeriod = finder.castView(view, R.id.tv_package_period, "field 'mTvPackagePeriod'");
    view = finder.findRequiredView(source, R.id.tv_package_money, "field 'mTvPackageMoney'");
    target.mTvPackageMoney = finder.castView(view, R.id.tv_package_money, "field 'mTvPackageMoney'");
    view = finder.findRequiredView(source, R.id.tv_package_total_money, "field 'mTvPackageTotalMoney'");
    target.mTvPackageTotalMoney = finder.castView(view, R.id.tv_package_total_money, "field 'mTvPackageTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_battery_deposit, "field 'mTvBatteryDeposit'");
    target.mTvBatteryDeposit = finder.castView(view, R.id.tv_battery_deposit, "field 'mTvBatteryDeposit'");
    view = finder.findRequiredView(source, R.id.ll_battery_package, "field 'll_battery_package'");
    target.ll_battery_package = view;
    view = finder.findRequiredView(source, R.id.ll_batter_deposit, "field 'll_batter_deposit'");
    target.ll_batter_deposit = view;
    view = finder.findRequiredView(source, R.id.tv_rent_cost, "field 'mTvRentCost'");
    target.mTvRentCost = finder.castView(view, R.id.tv_rent_cost, "field 'mTvRentCost'");
    // The cancel button is a TextView field but still gets a listener. Its label and action depend
    // on the order status that the activity sets later.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    view = finder.findRequiredView(source, R.id.tv_electrocar_name, "field 'mTvElectrocarName'");
    target.mTvElectrocarName = finder.castView(view, R.id.tv_electrocar_name, "field 'mTvElectrocarName'");
    view = finder.findRequiredView(source, R.id.tv_electrocar_describe, "field 'mTvElectrocarDescribe'");
    target.mTvElectrocarDescribe = finder.castView(view, R.id.tv_electrocar_describe, "field 'mTvElectrocarDescribe'");
    view = finder.findRequiredView(source, R.id.tv_rent_shop, "field 'mTvRentShop'");
    target.mTvRentShop = finder.castView(view, R.id.tv_rent_shop, "field 'mTvRentShop'");
    view = finder.findRequiredView(source, R.id.tv_rent_address, "field 'mTvRentAddress'");
    target.mTvRentAddress = finder.castView(view, R.id.tv_rent_address, "field 'mTvRentAddress'");
    // The phone number text is clickable so that tapping it can open the dialer dialog in the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_rent_mobile, "field 'mTvRentMobile' and method 'onClick'");
    target.mTvRentMobile = finder.castView(view, R.id.tv_rent_mobile, "field 'mTvRentMobile'");
    unbinder.tvRentMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rent_contact, "field 'mTvRentContact'");
    target.mTvRentContact = finder.castView(view, R.id.tv_rent_contact, "field 'mTvRentContact'");
    // The navigation container is bound as a LinearLayout and is tappable as a whole.
    view = finder.findRequiredView(source, R.id.view_rent_nav, "field 'mViewRentNav' and method 'onClick'");
    target.mViewRentNav = finder.castView(view, R.id.view_rent_nav, "field 'mViewRentNav'");
    unbinder.viewRentNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_shop, "field 'mTvReturnShop'");
    target.mTvReturnShop = finder.castView(view, R.id.tv_return_shop, "field 'mTvReturnShop'");
    view = finder.findRequiredView(source, R.id.tv_return_address, "field 'mTvReturnAddress'");
    target.mTvReturnAddress = finder.castView(view, R.id.tv_return_address, "field 'mTvReturnAddress'");
    view = finder.findRequiredView(source, R.id.tv_return_mobile, "field 'mTvReturnMobile' and method 'onClick'");
    target.mTvReturnMobile = finder.castView(view, R.id.tv_return_mobile, "field 'mTvReturnMobile'");
    unbinder.tvReturnMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_return_contact, "field 'mTvReturnContact'");
    target.mTvReturnContact = finder.castView(view, R.id.tv_return_contact, "field 'mTvReturnContact'");
    view = finder.findRequiredView(source, R.id.view_return_nav, "field 'mViewReturnNav' and method 'onClick'");
    target.mViewReturnNav = finder.castView(view, R.id.view_return_nav, "field 'mViewReturnNav'");
    unbinder.viewReturnNavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR code image is both displayed and tappable, so it needs both the cast field and a
    // recorded listener view.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onClick'");
    target.mIvQrCode = finder.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'");
    unbinder.ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_pay is the last of the eight listener views, which matches the eight View fields held by
    // InnerUnbinder.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    unbinder.tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the views go away, because only this
    // object holds the references needed to detach the listeners.
    return unbinder;
  }

  /**
   * Kept protected and overridable so that a binder for a subclass can return its own
   * InnerUnbinder subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target together with the eight views that carry listeners. The target reference
   * doubles as the flag that says whether unbinding has already happened.
   */
  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind. Null afterwards, which makes any later
     * unbind call fail.
     */
    private T target;

    /**
     * Each of these View fields is set by bind right after its listener is attached, and each is
     * read by unbind(T) to remove that listener.
     */
    View ivBackView;

    View tvRentMobileView;

    View ivQrCodeView;

    View btnCancelView;

    View viewRentNavView;

    View tvReturnMobileView;

    View viewReturnNavView;

    View tvPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running again. Running again would pass null into
      // unbind(T) and fail on the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing is delegated to the overridable method, and the null-check and reset stay
      // in this final method so that subclasses cannot skip them.
      unbind(target);
      // Cleared last, so that unbind(T) still sees a non-null target while it runs.
      target = null;
    }

    /**
     * Clears fields in the same order bind set them. Each listener view has its listener removed
     * before its field is nulled, so a later click cannot call onClick on an activity whose fields
     * are already null.
     */
    protected void unbind(T target) {
      target.ll_top = null;
      // The listener is removed through the stored view rather than target.mIvBack, because that
      // field is about to become null.
      ivBackView.setOnClickListener(null);
      target.mIvBack = null;
      target.mTvOrderStatus = null;
      target.mTvOrderNo = null;
      target.ll_remain_time = null;
      target.tv_remain_time = null;
      target.mTvOrderTime = null;
      target.ll_expire_time = null;
      target.tv_expire_time = null;
      target.ll_pick_time = null;
      target.tv_pick_time = null;
      target.ll_return_time = null;
      target.tv_return_time = null;
      target.ll_close_time = null;
      target.tv_close_time = null;
      target.mTvRentPeriod = null;
      target.ll_rent_money = null;
      target.mTvRentMoney = null;
      target.mTvRentTotalMoney = null;
      target.mTvRentDeposit = null;
      target.mTvPackagePeriod = null;
      target.mTvPackageMoney = null;
      target.mTvPackageTotalMoney = null;
      target.mTvBatteryDeposit = null;
      target.ll_battery_package = null;
      target.ll_batter_deposit = null;
      target.mTvRentCost = null;
      // The same pattern repeats for all eight listener views. Each one needs the stored view
      // reference from bind, otherwise this line would throw.
      btnCancelView.setOnClickListener(null);
      target.mBtnCancel = null;
      target.iv_photo = null;
      target.mTvElectrocarName = null;
      target.mTvElectrocarDescribe = null;
      target.mTvRentShop = null;
      target.mTvRentAddress = null;
      tvRentMobileView.setOnClickListener(null);
      target.mTvRentMobile = null;
      target.mTvRentContact = null;
      viewRentNavView.setOnClickListener(null);
      target.mViewRentNav = null;
      target.mTvReturnShop = null;
      target.mTvReturnAddress = null;
      tvReturnMobileView.setOnClickListener(null);
      target.mTvReturnMobile = null;
      target.mTvReturnContact = null;
      viewReturnNavView.setOnClickListener(null);
      target.mViewReturnNav = null;
      ivQrCodeView.setOnClickListener(null);
      target.mIvQrCode = null;
      tvPayView.setOnClickListener(null);
      // After this point every bound field in the activity is null, so any code touching these
      // views after unbinding would fail.
      target.tv_pay = null;
    }
  }
}

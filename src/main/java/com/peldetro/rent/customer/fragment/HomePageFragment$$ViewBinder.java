/*
 * Binds HomePageFragment's layout views to its fields and its click handler, following the
 * fragment's @BindView and @OnClick annotations. bind looks up each required view in the source by
 * resource id. Where the field type is narrower than View, it casts the view, then writes it into
 * the target field. The 19 clickable views also get a DebouncingOnClickListener that forwards to
 * target.onClick. Those views are kept on the returned InnerUnbinder, and its single unbind call
 * later detaches the listeners and nulls the fields.
 */
package com.peldetro.rent.customer.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.ObservableScrollView;
import com.peldetro.rent.customer.widget.pullableview.PullToRefreshLayout;

/**
 * T is bounded by HomePageFragment, so a subclass of the fragment is bound by this same code. The
 * fields are assigned directly from this class, so they must stay non-private in the fragment's
 * package.
 */
public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. Each step below finishes with it before the next
    // lookup overwrites it.
    View view;
    // The ll_container field is declared as plain View, so no castView check is needed.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    target.ll_container = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'pullToRefreshLayout'");
    // castView checks that the found view really is the field's type. If the layout changes the
    // widget class behind refresh_layout, binding fails here rather than later with a
    // ClassCastException.
    target.pullToRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'pullToRefreshLayout'");
    view = finder.findRequiredView(source, R.id.observableScrollView, "field 'observableScrollView'");
    target.observableScrollView = finder.castView(view, R.id.observableScrollView, "field 'observableScrollView'");
    view = finder.findRequiredView(source, R.id.ll_stick, "field 'll_stick'");
    target.ll_stick = view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = view;
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'");
    target.tv_location = finder.castView(view, R.id.tv_location, "field 'tv_location'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tv_message'");
    target.tv_message = finder.castView(view, R.id.tv_message, "field 'tv_message'");
    // The description names both the field and onClick because this one view feeds both bindings.
    view = finder.findRequiredView(source, R.id.iv_service, "field 'iv_service' and method 'onClick'");
    target.iv_service = finder.castView(view, R.id.iv_service, "field 'iv_service'");
    // Kept on the unbinder so unbind can clear the listener through this reference, independent of
    // the target field it nulls.
    unbinder.ivServiceView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive before its shared enable flag
    // is reset on the next main-thread frame. Double taps therefore reach onClick once. Every
    // debounced view calls the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final bind parameter captured by the listener. The listener keeps the
        // fragment reachable until unbind sets it to null.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scanner, "field 'll_scanner' and method 'onClick'");
    target.ll_scanner = view;
    unbinder.llScannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
    target.ll_tip = view;
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.ll_my_apps, "field 'll_my_apps'");
    target.ll_my_apps = view;
    view = finder.findRequiredView(source, R.id.ll_my_app, "field 'll_my_app'");
    target.ll_my_app = view;
    view = finder.findRequiredView(source, R.id.ll_my_helmet, "field 'll_my_helmet' and method 'onClick'");
    target.ll_my_helmet = view;
    unbinder.llMyHelmetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_helmet, "field 'iv_helmet'");
    target.iv_helmet = finder.castView(view, R.id.iv_helmet, "field 'iv_helmet'");
    view = finder.findRequiredView(source, R.id.ll_guide_mask, "field 'll_guide_mask' and method 'onClick'");
    target.ll_guide_mask = view;
    unbinder.llGuideMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mask, "field 'll_mask'");
    target.ll_mask = view;
    view = finder.findRequiredView(source, R.id.ll_guide_operate, "field 'll_guide_operate' and method 'onClick'");
    target.ll_guide_operate = view;
    unbinder.llGuideOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_operate, "field 'll_operate'");
    target.ll_operate = view;
    view = finder.findRequiredView(source, R.id.tv_operate, "field 'tv_operate'");
    target.tv_operate = finder.castView(view, R.id.tv_operate, "field 'tv_operate'");
    view = finder.findRequiredView(source, R.id.tv_tip_msg, "field 'tv_tip_msg'");
    target.tv_tip_msg = finder.castView(view, R.id.tv_tip_msg, "field 'tv_tip_msg'");
    view = finder.findRequiredView(source, R.id.ll_guide_scan, "field 'll_guide_scan' and method 'onClick'");
    target.ll_guide_scan = view;
    unbinder.llGuideScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scan_operate, "field 'll_scan_operate'");
    target.ll_scan_operate = view;
    view = finder.findRequiredView(source, R.id.ll_no_car, "field 'll_no_car'");
    target.ll_no_car = view;
    view = finder.findRequiredView(source, R.id.ll_car_info, "field 'll_car_info'");
    target.ll_car_info = view;
    view = finder.findRequiredView(source, R.id.iv_ware_status, "field 'iv_ware_status'");
    target.iv_ware_status = finder.castView(view, R.id.iv_ware_status, "field 'iv_ware_status'");
    view = finder.findRequiredView(source, R.id.tv_ware_status, "field 'tv_ware_status'");
    target.tv_ware_status = finder.castView(view, R.id.tv_ware_status, "field 'tv_ware_status'");
    view = finder.findRequiredView(source, R.id.tv_violation_num, "field 'tv_violation_num'");
    target.tv_violation_num = finder.castView(view, R.id.tv_violation_num, "field 'tv_violation_num'");
    view = finder.findRequiredView(source, R.id.ll_no_violation, "field 'll_no_violation'");
    target.ll_no_violation = view;
    view = finder.findRequiredView(source, R.id.ll_violation, "field 'll_violation'");
    target.ll_violation = view;
    view = finder.findRequiredView(source, R.id.tv_violation_type, "field 'tv_violation_type'");
    target.tv_violation_type = finder.castView(view, R.id.tv_violation_type, "field 'tv_violation_type'");
    view = finder.findRequiredView(source, R.id.tv_violation_time, "field 'tv_violation_time'");
    target.tv_violation_time = finder.castView(view, R.id.tv_violation_time, "field 'tv_violation_time'");
    view = finder.findRequiredView(source, R.id.tv_violation_address, "field 'tv_violation_address'");
    target.tv_violation_address = finder.castView(view, R.id.tv_violation_address, "field 'tv_violation_address'");
    view = finder.findRequiredView(source, R.id.tv_bicycle_id, "field 'tv_bicycle_id'");
    target.tv_bicycle_id = finder.castView(view, R.id.tv_bicycle_id, "field 'tv_bicycle_id'");
    view = finder.findRequiredView(source, R.id.tv_control_status, "field 'tv_control_status'");
    target.tv_control_status = finder.castView(view, R.id.tv_control_status, "field 'tv_control_status'");
    view = finder.findRequiredView(source, R.id.tv_speed, "field 'tv_speed'");
    target.tv_speed = finder.castView(view, R.id.tv_speed, "field 'tv_speed'");
    view = finder.findRequiredView(source, R.id.tv_run_status, "field 'tv_run_status'");
    target.tv_run_status = finder.castView(view, R.id.tv_run_status, "field 'tv_run_status'");
    view = finder.findRequiredView(source, R.id.tv_mileage, "field 'tv_mileage'");
    target.tv_mileage = finder.castView(view, R.id.tv_mileage, "field 'tv_mileage'");
    view = finder.findRequiredView(source, R.id.ll_group, "field 'll_group'");
    // ll_group is cast to LinearLayout because the fragment removes and adds battery rows to it
    // directly.
    target.ll_group = finder.castView(view, R.id.ll_group, "field 'll_group'");
    // ll_change_battery is both a field, because initView changes its visibility, and a click
    // source.
    view = finder.findRequiredView(source, R.id.ll_change_battery, "field 'll_change_battery' and method 'onClick'");
    target.ll_change_battery = view;
    unbinder.llChangeBatteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_notice is both a field and a click source. onClick reads noticeInfo when it is tapped.
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice' and method 'onClick'");
    target.ll_notice = view;
    unbinder.llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_origin, "field 'tv_origin'");
    target.tv_origin = finder.castView(view, R.id.tv_origin, "field 'tv_origin'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = finder.castView(view, R.id.iv_photo, "field 'iv_photo'");
    // Only the method binding applies here: the fragment has no field for ll_location. The
    // unbinder holds the sole reference, which it needs to remove the listener.
    view = finder.findRequiredView(source, R.id.ll_location, "method 'onClick'");
    unbinder.llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_message has no field. Its only effect is routing taps to onClick, which opens the message
    // screen.
    view = finder.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    unbinder.rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_status, "method 'onClick'");
    unbinder.llStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_notice, "method 'onClick'");
    unbinder.llMoreNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_ware_status is bound for clicks, but onClick's case for it does nothing.
    view = finder.findRequiredView(source, R.id.ll_ware_status, "method 'onClick'");
    unbinder.llWareStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to the end, each remaining view is click-only with no fragment field, following
    // the same pattern as ll_location.
    view = finder.findRequiredView(source, R.id.ll_car_status, "method 'onClick'");
    unbinder.llCarStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_latest_car, "method 'onClick'");
    unbinder.llLatestCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_near_branch, "method 'onClick'");
    unbinder.llNearBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_violation, "method 'onClick'");
    unbinder.llMyViolationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_canon_study, "method 'onClick'");
    unbinder.llCanonStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_online_repair, "method 'onClick'");
    unbinder.llOnlineRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder and call unbind when the fragment's view goes away.
    // Otherwise the listeners keep the fragment referenced.
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can supply an unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the 19 clickable views between bind and unbind. A non-null target means
   * the bindings are still live.
   */
  protected static class InnerUnbinder<T extends HomePageFragment> implements Unbinder {
    /**
     * Set to null by unbind. The null check there makes a second unbind throw instead of clearing
     * an already cleared target.
     */
    private T target;

    /**
     * Each View field below is set by bind before bind returns, so unbind can dereference all 19
     * without null checks.
     */
    View ivServiceView;

    View llScannerView;

    View llMyHelmetView;

    View llGuideMaskView;

    View llGuideOperateView;

    View llGuideScanView;

    View llChangeBatteryView;

    View llNoticeView;

    View llLocationView;

    View rlMessageView;

    View llStatusView;

    View llMoreNoticeView;

    View llWareStatusView;

    View llCarStatusView;

    View llLatestCarView;

    View llNearBranchView;

    View llMyViolationView;

    View llCanonStudyView;

    View llOnlineRepairView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the bindings through the overridable method first, then drops the reference.
      // Reversing the order would pass null to unbind(T).
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order. Fields are nulled so the fragment no longer holds destroyed
     * views, and listeners are set to null so the views no longer hold the fragment.
     */
    protected void unbind(T target) {
      target.ll_container = null;
      target.pullToRefreshLayout = null;
      target.observableScrollView = null;
      target.ll_stick = null;
      target.ll_top = null;
      target.tv_location = null;
      target.tv_message = null;
      // The listener is removed via the saved reference, because the target field is nulled on the
      // next line.
      ivServiceView.setOnClickListener(null);
      target.iv_service = null;
      llScannerView.setOnClickListener(null);
      target.ll_scanner = null;
      target.viewPager = null;
      target.ll_tip = null;
      target.tv_msg = null;
      target.tv_status = null;
      target.ll_my_apps = null;
      target.ll_my_app = null;
      llMyHelmetView.setOnClickListener(null);
      target.ll_my_helmet = null;
      target.iv_helmet = null;
      llGuideMaskView.setOnClickListener(null);
      target.ll_guide_mask = null;
      target.ll_mask = null;
      llGuideOperateView.setOnClickListener(null);
      target.ll_guide_operate = null;
      target.ll_operate = null;
      target.tv_operate = null;
      target.tv_tip_msg = null;
      llGuideScanView.setOnClickListener(null);
      target.ll_guide_scan = null;
      target.ll_scan_operate = null;
      target.ll_no_car = null;
      target.ll_car_info = null;
      target.iv_ware_status = null;
      target.tv_ware_status = null;
      target.tv_violation_num = null;
      target.ll_no_violation = null;
      target.ll_violation = null;
      target.tv_violation_type = null;
      target.tv_violation_time = null;
      target.tv_violation_address = null;
      target.tv_bicycle_id = null;
      target.tv_control_status = null;
      target.tv_speed = null;
      target.tv_run_status = null;
      target.tv_mileage = null;
      target.ll_group = null;
      llChangeBatteryView.setOnClickListener(null);
      target.ll_change_battery = null;
      llNoticeView.setOnClickListener(null);
      target.ll_notice = null;
      target.tv_title = null;
      target.tv_origin = null;
      target.tv_time = null;
      target.iv_photo = null;
      // The views below have no target fields, so the only clean-up is detaching their listeners.
      llLocationView.setOnClickListener(null);
      rlMessageView.setOnClickListener(null);
      llStatusView.setOnClickListener(null);
      llMoreNoticeView.setOnClickListener(null);
      llWareStatusView.setOnClickListener(null);
      llCarStatusView.setOnClickListener(null);
      llLatestCarView.setOnClickListener(null);
      llNearBranchView.setOnClickListener(null);
      llMyViolationView.setOnClickListener(null);
      llCanonStudyView.setOnClickListener(null);
      llOnlineRepairView.setOnClickListener(null);
    }
  }
}

/*
 * Connects MineFragment's view fields and its onClick handler to the views of a layout, and
 * returns an object that later undoes those connections. bind looks up each view by id through the
 * Finder and casts it when the field has a narrower type. For views tied to onClick, bind installs
 * a DebouncingOnClickListener that forwards the click to target.onClick. Every view that gets a
 * listener is also stored in an InnerUnbinder field, so unbind can remove each listener. bind must
 * run before unbind, and unbind may run only once.
 */
package com.peldetro.rent.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

/**
 * T is bounded by MineFragment so bind can write the fragment's package-private view fields
 * directly and call its onClick.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded in it as
    // binding goes on.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source; the last
    // argument is the description it reports, naming the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'iv_head_portrait' and method 'onClick'");
    // castView narrows the found View to the field's declared type, ImageView here, and reports
    // the same description if the view is of another type.
    target.iv_head_portrait = finder.castView(view, R.id.iv_head_portrait, "field 'iv_head_portrait'");
    // The unbinder keeps its own reference to every view that got a listener, because views bound
    // only for their click, such as iv_edit below, have no field in the fragment.
    unbinder.view2131624314 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on the avatar
    // reaches onClick once; doClick is the hook it calls for a click it lets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    // ll_dispatch_order, ll_company and line are declared as plain View in the fragment, so they
    // are assigned without castView.
    view = finder.findRequiredView(source, R.id.ll_dispatch_order, "field 'll_dispatch_order'");
    target.ll_dispatch_order = view;
    // tv_apply_order is both a field and a click source, so it is cast, stored in the fragment,
    // recorded in the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.tv_apply_order, "field 'tv_apply_order' and method 'onClick'");
    target.tv_apply_order = finder.castView(view, R.id.tv_apply_order, "field 'tv_apply_order'");
    unbinder.view2131624572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_count, "field 'tv_bind_count'");
    target.tv_bind_count = finder.castView(view, R.id.tv_bind_count, "field 'tv_bind_count'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.tv_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'll_company'");
    target.ll_company = view;
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    view = finder.findRequiredView(source, R.id.tv_company_site, "field 'tv_company_site'");
    target.tv_company_site = finder.castView(view, R.id.tv_company_site, "field 'tv_company_site'");
    view = finder.findRequiredView(source, R.id.tv_binding, "field 'tv_binding'");
    target.tv_binding = finder.castView(view, R.id.tv_binding, "field 'tv_binding'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    // From iv_edit on, views are found only for their click listener: nothing is written to the
    // fragment, and the unbinder field is the only place the view is kept.
    view = finder.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
    unbinder.view2131624561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_all_order and the five order rows after it all forward to the same onClick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_all_order, "method 'onClick'");
    unbinder.view2131624565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_unpay, "method 'onClick'");
    unbinder.view2131624566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_uncomplete, "method 'onClick'");
    unbinder.view2131624567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_renting, "method 'onClick'");
    unbinder.view2131624568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_complete, "method 'onClick'");
    unbinder.view2131624569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_close, "method 'onClick'");
    unbinder.view2131624570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_car, "method 'onClick'");
    unbinder.view2131624577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_helmet, "method 'onClick'");
    unbinder.view2131624541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_break_rules, "method 'onClick'");
    unbinder.view2131624579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_my_company, "method 'onClick'");
    unbinder.view2131624581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four dispatch-order rows follow the same pattern; their views are inside
    // ll_dispatch_order, whose visibility the fragment switches at run time.
    view = finder.findRequiredView(source, R.id.ll_dispatch_all_order, "method 'onClick'");
    unbinder.view2131624573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dispatch_order_uncomplete, "method 'onClick'");
    unbinder.view2131624574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dispatch_order_complete, "method 'onClick'");
    unbinder.view2131624575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_dispatch_order_un_return, "method 'onClick'");
    unbinder.view2131624576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_study_photo, "method 'onClick'");
    unbinder.view2131624586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    unbinder.view2131624587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_popularize, "method 'onClick'");
    unbinder.view2131624562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    unbinder.view2131624563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_discount_coupon, "method 'onClick'");
    unbinder.view2131624564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the only handle for undoing these bindings, so the caller has to
    // keep it until the views go away.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an InnerUnbinder subclass that clears extra
   * bindings in its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment plus one field per view that got a click listener, named by numbers that
   * are used as they stand; these fields are the only way unbind can reach views the fragment has
   * no field for.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Non-null while bindings are active and set to null after unbind, which is how a second
     * unbind call is detected.
     */
    private T target;

    View view2131624314;

    View view2131624572;

    View view2131624561;

    View view2131624565;

    View view2131624566;

    View view2131624567;

    View view2131624568;

    View view2131624569;

    View view2131624570;

    View view2131624577;

    View view2131624541;

    View view2131624579;

    View view2131624581;

    View view2131624573;

    View view2131624574;

    View view2131624575;

    View view2131624576;

    View view2131624586;

    View view2131624587;

    View view2131624562;

    View view2131624563;

    View view2131624564;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of running again, since target has already been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Bindings are cleared before target is nulled, because unbind(T) writes through the target
      // reference.
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order: listeners are removed and each fragment view field is set to
     * null. The view fields of this unbinder are not cleared and still refer to the views
     * afterwards.
     */
    protected void unbind(T target) {
      // Each listener is an anonymous class that captures target, so while it stays on a view that
      // view keeps the fragment reachable; removing it breaks that link.
      view2131624314.setOnClickListener(null);
      target.iv_head_portrait = null;
      target.tv_nick_name = null;
      target.ll_dispatch_order = null;
      view2131624572.setOnClickListener(null);
      target.tv_apply_order = null;
      target.tv_bind_count = null;
      target.tv_count = null;
      target.ll_company = null;
      target.tv_company = null;
      target.line = null;
      target.tv_company_site = null;
      target.tv_binding = null;
      target.tv_status = null;
      view2131624561.setOnClickListener(null);
      view2131624565.setOnClickListener(null);
      view2131624566.setOnClickListener(null);
      view2131624567.setOnClickListener(null);
      view2131624568.setOnClickListener(null);
      view2131624569.setOnClickListener(null);
      view2131624570.setOnClickListener(null);
      view2131624577.setOnClickListener(null);
      view2131624541.setOnClickListener(null);
      view2131624579.setOnClickListener(null);
      view2131624581.setOnClickListener(null);
      view2131624573.setOnClickListener(null);
      view2131624574.setOnClickListener(null);
      view2131624575.setOnClickListener(null);
      view2131624576.setOnClickListener(null);
      view2131624586.setOnClickListener(null);
      view2131624587.setOnClickListener(null);
      view2131624562.setOnClickListener(null);
      view2131624563.setOnClickListener(null);
      view2131624564.setOnClickListener(null);
    }
  }
}

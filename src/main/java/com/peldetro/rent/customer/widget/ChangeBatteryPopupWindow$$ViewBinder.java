/*
 * Wires a ChangeBatteryPopupWindow to the views in its content view. Seven fields are assigned,
 * and six views get click handlers that forward to the window's onClick. ll_mask is both a field
 * and a click target; the other five click targets are kept only in the unbinder so their
 * listeners can be removed later. unbind clears those listeners and nulls the fields, and it works
 * only once.
 */
package com.peldetro.rent.customer.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ChangeBatteryPopupWindow$$ViewBinder<T extends ChangeBatteryPopupWindow> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_mask, "field 'll_mask' and method 'onClick'");
    target.ll_mask = view;
    // The unbinder keeps its own reference to the mask view, so removing its listener does not
    // depend on the target's field.
    unbinder.llMaskView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // rapid double tap on the mask reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_unlimited, "field 'tv_unlimited'");
    target.tv_unlimited = finder.castView(view, R.id.tv_unlimited, "field 'tv_unlimited'");
    view = finder.findRequiredView(source, R.id.iv_unlimited, "field 'iv_unlimited'");
    target.iv_unlimited = finder.castView(view, R.id.iv_unlimited, "field 'iv_unlimited'");
    view = finder.findRequiredView(source, R.id.tv_support, "field 'tv_support'");
    target.tv_support = finder.castView(view, R.id.tv_support, "field 'tv_support'");
    view = finder.findRequiredView(source, R.id.iv_support, "field 'iv_support'");
    target.iv_support = finder.castView(view, R.id.iv_support, "field 'iv_support'");
    view = finder.findRequiredView(source, R.id.tv_un_support, "field 'tv_un_support'");
    target.tv_un_support = finder.castView(view, R.id.tv_un_support, "field 'tv_un_support'");
    view = finder.findRequiredView(source, R.id.iv_un_support, "field 'iv_un_support'");
    target.iv_un_support = finder.castView(view, R.id.iv_un_support, "field 'iv_un_support'");
    // ll_container has no field in the window. Its listener only routes to onClick, where no case
    // matches its id, so a tap on it is taken by this listener and then ignored.
    view = finder.findRequiredView(source, R.id.ll_container, "method 'onClick'");
    unbinder.llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unlimited, "method 'onClick'");
    unbinder.llUnlimitedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_support, "method 'onClick'");
    unbinder.llSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_un_support, "method 'onClick'");
    unbinder.llUnSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_sure is the confirm button. Its click reports the current choice to the window's listener
    // and then dismisses the window.
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    unbinder.tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChangeBatteryPopupWindow> implements Unbinder {
    private T target;

    View llMaskView;

    View llContainerView;

    View llUnlimitedView;

    View llSupportView;

    View llUnSupportView;

    View tvSureView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The null check together with the nulling below make unbind single-use; a second call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is set to null through the views held here, which removes the link from those
     * views back to the window's onClick.
     */
    protected void unbind(T target) {
      llMaskView.setOnClickListener(null);
      target.ll_mask = null;
      target.tv_unlimited = null;
      target.iv_unlimited = null;
      target.tv_support = null;
      target.iv_support = null;
      target.tv_un_support = null;
      target.iv_un_support = null;
      llContainerView.setOnClickListener(null);
      llUnlimitedView.setOnClickListener(null);
      llSupportView.setOnClickListener(null);
      llUnSupportView.setOnClickListener(null);
      tvSureView.setOnClickListener(null);
    }
  }
}

/*
 * Binds the withdraw dialog's views from a source through the Finder, storing the layout and
 * ImageView references on the target and sending clicks on five views to the target's onClick
 * through debouncing listeners. The returned unbinder keeps its own references to the clickable
 * views so it can detach their listeners later. Its unbind clears those listeners and the target's
 * fields, and it can run only once.
 */
package com.peldetro.rent.customer.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class WithdrawWayDialog$$ViewBinder<T extends WithdrawWayDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the description string is used in that
    // failure message.
    view = finder.findRequiredView(source, R.id.ll_alipay_remit, "field 'll_alipay_remint' and method 'onClick'");
    target.ll_alipay_remint = view;
    // Kept on the unbinder because unbind needs the view itself to remove its listener.
    unbinder.alipayRemitView = view;
    // A debouncing listener drops rapid repeat clicks. All five handlers call the same
    // target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alipay_remit, "field 'iv_alipay_remit'");
    target.iv_alipay_remit = (ImageView) finder.castView(view, R.id.iv_alipay_remit, "field 'iv_alipay_remit'");
    view = finder.findRequiredView(source, R.id.ll_wechat_remit, "field 'll_wechat_remit' and method 'onClick'");
    target.ll_wechat_remit = view;
    unbinder.wechatRemitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechat_remit, "field 'iv_wechat_remit'");
    target.iv_wechat_remit = (ImageView) finder.castView(view, R.id.iv_wechat_remit, "field 'iv_wechat_remit'");
    // Close, confirm and problem have no field on the target, so only the unbinder holds them.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_problem, "method 'onClick'");
    unbinder.problemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WithdrawWayDialog> implements Unbinder {
    private T target;

    View closeView;

    View alipayRemitView;

    View wechatRemitView;

    View confirmView;

    View problemView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran. Nulling it after clearing makes a second call
      // throw instead of touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The image views never got listeners, so only their target fields are cleared.
     */
    protected void unbind(T target) {
      alipayRemitView.setOnClickListener(null);
      target.ll_alipay_remint = null;
      target.iv_alipay_remit = null;

      wechatRemitView.setOnClickListener(null);
      target.ll_wechat_remit = null;
      target.iv_wechat_remit = null;

      closeView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      problemView.setOnClickListener(null);
    }
  }
}

/*
 * Binds the wallet screen's views into a MyWalletActivity and sends clicks on three of them to its
 * onClick. It returns an unbinder that undoes both steps. bind looks up each required view by id
 * from source. Plain views are stored directly, and typed ones are cast first. The clickable views
 * are also kept on the unbinder so their listeners can be cleared later.
 */
package com.peldetro.rent.customer.module.distribution;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;
import com.peldetro.rent.customer.widget.pullview.PullListView;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click view can be saved on it as soon as it is
    // wired. createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.lv_wallet, "field 'lv_wallet'");
    target.lv_wallet = finder.castView(view, R.id.lv_wallet, "field 'lv_wallet'");
    // The back, withdraw and invite views are not fields of the activity, so only the unbinder
    // holds them. The description string names the bound method and appears in the error raised
    // when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBack = view;
    // The debouncing listener ignores clicks until it re-enables itself after the first one, so a
    // rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_withdraw_deposit, "method 'onClick'");
    unbinder.tvWithdrawDeposit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    unbinder.tvInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    View ivBack;

    View tvWithdrawDeposit;

    View tvInvite;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check stops any repeat call and bindings
      // are released exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ll_top = null;
      target.tv_money = null;
      target.tv_total = null;
      target.lv_wallet = null;
      // Removing the listeners drops the references that the anonymous listener classes hold to
      // the activity.
      ivBack.setOnClickListener(null);
      tvWithdrawDeposit.setOnClickListener(null);
      tvInvite.setOnClickListener(null);
    }
  }
}

/*
 * Connects UserInfoActivity's layout to its fields and click handler. bind looks up two text views
 * and assigns them to the activity. It then gives six rows debounced listeners that all call the
 * activity's onClick, and records each row on an InnerUnbinder. The returned unbinder undoes this
 * once: it clears the two fields and the six listeners, and it refuses a second call.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable row can be recorded on it
    // as soon as its listener is set; unbind later dereferences all six recorded views.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so a
    // layout without tv_auth stops binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_auth, "field 'tv_auth'");
    target.tv_auth = finder.castView(view, R.id.tv_auth, "field 'tv_auth'");
    view = finder.findRequiredView(source, R.id.tv_bind, "field 'tv_bind'");
    target.tv_bind = finder.castView(view, R.id.tv_bind, "field 'tv_bind'");

    // The six rows share one handler, and the activity tells them apart by view id.
    view = finder.findRequiredView(source, R.id.view_person_info, "method 'onClick'");
    unbinder.viewPersonInfo = view;
    // The debouncing base drops clicks that arrive before the re-enable step it posts to the main
    // thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_emergency_contact, "method 'onClick'");
    unbinder.viewEmergencyContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_auth, "method 'onClick'");
    unbinder.viewAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_bind_wechat, "method 'onClick'");
    unbinder.viewBindWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_change_mobile, "method 'onClick'");
    unbinder.viewChangeMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_reset_pwd, "method 'onClick'");
    unbinder.viewResetPwd = view;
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

  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    View viewPersonInfo;

    View viewEmergencyContact;

    View viewAuth;

    View viewBindWechat;

    View viewChangeMobile;

    View viewResetPwd;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching the views again; the null target set below is
      // what marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_auth = null;
      target.tv_bind = null;

      // Each listener is an anonymous class that captured target, so clearing them stops the rows
      // from keeping the activity reachable.
      viewPersonInfo.setOnClickListener(null);
      viewEmergencyContact.setOnClickListener(null);
      viewAuth.setOnClickListener(null);
      viewBindWechat.setOnClickListener(null);
      viewChangeMobile.setOnClickListener(null);
      viewResetPwd.setOnClickListener(null);
    }
  }
}

/*
 * Binds ResetPwdActivity's three input fields and two buttons by id, and routes clicks on both
 * buttons to target.onClick through debouncing listeners. The returned unbinder holds the two
 * clickable views so that unbind can remove their listeners before nulling the activity's fields.
 * It refuses a second call.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The edit fields are bound as fields only; the activity adds their text watchers itself.
    view = finder.findRequiredView(source, R.id.edt_mobile, "field 'mEdtMobile'");
    target.mEdtMobile = finder.castView(view, R.id.edt_mobile, "field 'mEdtMobile'");
    view = finder.findRequiredView(source, R.id.edt_captcha, "field 'mEdtCaptcha'");
    target.mEdtCaptcha = finder.castView(view, R.id.edt_captcha, "field 'mEdtCaptcha'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edt_pwd, "field 'mEdtPwd'");
    view = finder.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCaptcha' and method 'onClick'");
    target.mBtnGetCaptcha = finder.castView(view, R.id.btn_get_captcha, "field 'mBtnGetCaptcha'");
    // Kept in the unbinder because the listener must later be cleared from this exact view.
    unbinder.btnGetCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onClick'");
    target.mBtnFinish = finder.castView(view, R.id.btn_finish, "field 'mBtnFinish'");
    unbinder.btnFinishView = view;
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

  protected static class InnerUnbinder<T extends ResetPwdActivity> implements Unbinder {
    private T target;

    View btnGetCaptchaView;

    View btnFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is nulled below, any further unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEdtMobile = null;
      target.mEdtCaptcha = null;
      target.mEdtPwd = null;
      btnGetCaptchaView.setOnClickListener(null);
      target.mBtnGetCaptcha = null;
      btnFinishView.setOnClickListener(null);
      target.mBtnFinish = null;
    }
  }
}

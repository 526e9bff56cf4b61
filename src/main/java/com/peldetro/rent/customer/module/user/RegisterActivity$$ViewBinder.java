/*
 * Wires RegisterActivity's views to its fields and click handler, and returns an unbinder that
 * undoes both. bind looks up each view by id in source, assigns the fields, and routes clicks on
 * the back icon, captcha button, register button, check icon and protocol text to target.onClick
 * through debouncing listeners. The unbinder keeps its own references to those five clickable
 * views so it can clear their listeners later, and then nulls the activity's fields.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as
    // that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a missing
    // view shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    unbinder.ivBackView = view;
    // Every listener calls the same target.onClick, which tells the views apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_top is typed as a plain View, so it is assigned without a cast and gets no listener or
    // unbinder slot.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = view;
    view = finder.findRequiredView(source, R.id.edt_register_mobile, "field 'mEdtMobile'");
    target.mEdtMobile = finder.castView(view, R.id.edt_register_mobile, "field 'mEdtMobile'");
    view = finder.findRequiredView(source, R.id.edt_register_captcha, "field 'mEdtCaptcha'");
    target.mEdtCaptcha = finder.castView(view, R.id.edt_register_captcha, "field 'mEdtCaptcha'");
    view = finder.findRequiredView(source, R.id.edt_register_pwd, "field 'mEdtPwd'");
    target.mEdtPwd = finder.castView(view, R.id.edt_register_pwd, "field 'mEdtPwd'");
    view = finder.findRequiredView(source, R.id.btn_register_get_captcha, "field 'mBtnGetCaptcha' and method 'onClick'");
    target.mBtnGetCaptcha = finder.castView(view, R.id.btn_register_get_captcha, "field 'mBtnGetCaptcha'");
    unbinder.btnGetCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, R.id.btn_register, "field 'mBtnRegister'");
    unbinder.btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_check, "field 'iv_check' and method 'onClick'");
    target.iv_check = finder.castView(view, R.id.iv_check, "field 'iv_check'");
    unbinder.ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_protocol has no field on the activity; only its click listener is bound, so only the
    // unbinder holds this view.
    view = finder.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    unbinder.protocolView = view;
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

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View btnGetCaptchaView;

    View btnRegisterView;

    View ivCheckView;

    View protocolView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: once it is nulled below, a second unbind throws instead
      // of touching an activity that was already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed from the view the unbinder kept, so a cleared view no longer
      // calls back into the activity.
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      target.rl_top = null;
      target.mEdtMobile = null;
      target.mEdtCaptcha = null;
      target.mEdtPwd = null;
      btnGetCaptchaView.setOnClickListener(null);
      target.mBtnGetCaptcha = null;
      btnRegisterView.setOnClickListener(null);
      target.mBtnRegister = null;
      ivCheckView.setOnClickListener(null);
      target.iv_check = null;
      protocolView.setOnClickListener(null);
    }
  }
}

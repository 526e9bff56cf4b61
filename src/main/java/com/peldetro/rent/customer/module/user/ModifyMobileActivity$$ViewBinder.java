/*
 * Wires ModifyMobileActivity's views to its fields and click handler through ButterKnife's Finder,
 * and undoes that wiring on request. bind looks up each required view by id and casts it into the
 * matching target field. For the two buttons it also installs a debouncing listener that forwards
 * to target.onClick. Those two views are kept in the returned InnerUnbinder so unbind can detach
 * the listeners later.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class ModifyMobileActivity$$ViewBinder<T extends ModifyMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can collect the button views as they are
    // bound; subclasses can override createUnbinder to supply their own.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the error Finder reports when the id is absent from
    // source, so a layout missing any of these ids fails at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.edt_modify_mobile, "field 'mEdtMobile'");
    target.mEdtMobile = finder.castView(view, R.id.edt_modify_mobile, "field 'mEdtMobile'");
    view = finder.findRequiredView(source, R.id.edt_modify_captcha, "field 'mEdtCaptcha'");
    target.mEdtCaptcha = finder.castView(view, R.id.edt_modify_captcha, "field 'mEdtCaptcha'");
    view = finder.findRequiredView(source, R.id.edt_modify_new_mobile, "field 'mEdtNewMobile'");
    target.mEdtNewMobile = finder.castView(view, R.id.edt_modify_new_mobile, "field 'mEdtNewMobile'");
    view = finder.findRequiredView(source, R.id.btn_modify_get_captcha, "field 'mBtnGetCaptcha' and method 'onClick'");
    target.mBtnGetCaptcha = finder.castView(view, R.id.btn_modify_get_captcha, "field 'mBtnGetCaptcha'");
    // The raw view is kept so that unbind can clear the listener even after the target field has
    // been nulled.
    unbinder.viewBtnGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verification, "field 'mBtnVerification' and method 'onClick'");
    target.mBtnVerification = finder.castView(view, R.id.btn_verification, "field 'mBtnVerification'");
    unbinder.viewBtnVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ModifyMobileActivity> implements Unbinder {
    private T target;

    View viewBtnGetCaptcha;

    View viewBtnVerification;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind reaches this check because target is nulled just below, so each unbinder
      // can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEdtMobile = null;
      target.mEdtCaptcha = null;
      target.mEdtNewMobile = null;
      viewBtnGetCaptcha.setOnClickListener(null);
      target.mBtnGetCaptcha = null;
      viewBtnVerification.setOnClickListener(null);
      target.mBtnVerification = null;
    }
  }
}

/*
 * Connects VerificationMobileActivity's layout. A mobile label and the captcha input are assigned
 * as fields. The two buttons are assigned as fields and also get debounced listeners that call the
 * activity's onClick. The returned InnerUnbinder keeps both button views, clears the listeners and
 * fields on its single allowed unbind, and throws on a repeat.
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

public class VerificationMobileActivity$$ViewBinder<T extends VerificationMobileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.edt_captcha, "field 'mEdtCaptcha'");
    target.mEdtCaptcha = finder.castView(view, R.id.edt_captcha, "field 'mEdtCaptcha'");
    view = finder.findRequiredView(source, R.id.btn_get_captcha, "field 'mBtnGetCaptcha' and method 'onClick'");
    // The activity declares this field as a TextView, so castView checks the found view against
    // that type; the same lookup feeds both the field and the listener.
    target.mBtnGetCaptcha = finder.castView(view, R.id.btn_get_captcha, "field 'mBtnGetCaptcha'");
    // Kept on the unbinder so unbind can reach the view to remove its listener without going
    // through the activity field.
    unbinder.btnGetCaptcha = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verification, "field 'mBtnVerification' and method 'onClick'");
    target.mBtnVerification = finder.castView(view, R.id.btn_verification, "field 'mBtnVerification'");
    unbinder.btnVerification = view;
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

  protected static class InnerUnbinder<T extends VerificationMobileActivity> implements Unbinder {
    private T target;

    View btnGetCaptcha;

    View btnVerification;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeat call; target becomes null only after the first unbind completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvMobile = null;
      target.mEdtCaptcha = null;
      // Each listener captured target, so it is removed here before the matching field is cleared.
      btnGetCaptcha.setOnClickListener(null);
      target.mBtnGetCaptcha = null;
      btnVerification.setOnClickListener(null);
      target.mBtnVerification = null;
    }
  }
}

/*
 * Binds the bind-account screen's views for ButterKnife. bind looks up five required views by id
 * and stores them in the activity's fields. It also attaches one debounced click listener to the
 * captcha and next buttons, and both listeners forward to the activity's onClick. The returned
 * InnerUnbinder keeps those two clicked views so that a single unbind call can detach their
 * listeners and null every field.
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

public class BindWechatActivity$$ViewBinder<T extends com.peldetro.rent.customer.module.user.BindWechatActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it while it is
    // being wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is missing from the layout, and castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = (EditText) finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_message_code, "field 'et_message_code'");
    target.et_message_code = (EditText) finder.castView(view, R.id.et_message_code, "field 'et_message_code'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (EditText) finder.castView(view, R.id.et_password, "field 'et_password'");
    // The captcha button's id fills the TextView field tv_message_code and also gets a click
    // handler, so the view is saved on the unbinder for later detaching.
    view = finder.findRequiredView(source, R.id.btn_login_get_captcha, "field 'tv_message_code' and method 'onClick'");
    target.tv_message_code = (TextView) finder.castView(view, R.id.btn_login_get_captcha, "field 'tv_message_code'");
    unbinder.btnLoginGetCaptchaView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then hands the view to target.onClick,
    // where both buttons share one switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = (Button) finder.castView(view, R.id.btn_next, "field 'btn_next'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory that lets a subclass binder return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.peldetro.rent.customer.module.user.BindWechatActivity> implements Unbinder {
    private T target;

    View btnLoginGetCaptchaView;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind target is null, so a second call throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.et_phone = null;
      target.et_message_code = null;
      target.et_password = null;
      // Listeners are cleared on the saved views as well, because each anonymous listener holds
      // the activity as target.
      btnLoginGetCaptchaView.setOnClickListener(null);
      target.tv_message_code = null;
      btnNextView.setOnClickListener(null);
      target.btn_next = null;
    }
  }
}

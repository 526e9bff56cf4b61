/*
 * Binds PersonEmailActivity's email edit text from the given source and routes clicks on the
 * modify button to the activity's onClick through a debouncing listener. The returned unbinder
 * keeps the button so unbind can remove its listener and null the email field. Unbinding works
 * once; a second call throws IllegalStateException.
 */
package com.peldetro.rent.customer.module.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.peldetro.rent.customer.R;

public class PersonEmailActivity$$ViewBinder<T extends PersonEmailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_email, "field 'mEdtEmail'");
    target.mEdtEmail = finder.castView(view, R.id.edt_email, "field 'mEdtEmail'");
    // The modify button has no field on the activity, so only the unbinder's reference lets its
    // listener be cleared later.
    view = finder.findRequiredView(source, R.id.btn_modify, "method 'onClick'");
    unbinder.btnModifyView = view;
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

  protected static class InnerUnbinder<T extends PersonEmailActivity> implements Unbinder {
    private T target;

    View btnModifyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so a repeat call is caught here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.mEdtEmail = null;
      btnModifyView.setOnClickListener(null);
    }
  }
}
